/*
 * Touch listener that, on ACTION_UP, logs and clears the keyboard inflater's isLongPressing flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class KeyboardTouchReleaseListener implements View.OnTouchListener {
    public final CustomKeyboardInflater inflater;

    public KeyboardTouchReleaseListener(CustomKeyboardInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            LogUtil.d(StringTable.get(724), StringTable.get(725));

            if(this.inflater.isLongPressing){
                this.inflater.isLongPressing = false;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still receive it.
        return false;
    }
}
