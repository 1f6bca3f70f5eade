/*
 * Touch listener for the numpad that, on ACTION_UP, logs and clears the inflater's isVisibleFlag.
 * Delete callbacks already scheduled by NumpadLongClickListener then find the flag false and do
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class NumpadTouchReleaseListener implements View.OnTouchListener {

    public final CustomNumpadKeyboardInflater inflater;

    public NumpadTouchReleaseListener(CustomNumpadKeyboardInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            LogUtil.d(StringTable.get(1749), StringTable.get(1750));

            if(inflater.isVisibleFlag)
                inflater.isVisibleFlag = false;
        }

        // Returning false leaves the event for the view's own click and long-click handling.
        return false;
    }
}
