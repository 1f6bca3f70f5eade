/*
 * Long-click listener for the numpad. It sets the inflater's isVisibleFlag and schedules
 * one-character deletions before the cursor. NumpadTouchReleaseListener stops these deletions by
 * clearing that flag on release.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class NumpadLongClickListener implements View.OnLongClickListener {
    public final CustomNumpadKeyboardInflater inflater;

    public NumpadLongClickListener(CustomNumpadKeyboardInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public boolean onLongClick(View v) {
        this.inflater.isVisibleFlag = true;

        // getSelectionStart gives -1 when there is no selection, in which case the loop schedules
        // nothing.
        int cursorPosition = inflater.editText.getSelectionStart();

        LogUtil.d(StringTable.get(1410), StringTable.get(1409) + cursorPosition);

        // Deletes one character every 100 ms while the key is still held
        for(int i=0; i<=cursorPosition; i++)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked when each callback fires, so callbacks still pending
                    // after release do nothing. With the cursor at 3, the loop posts four
                    // callbacks, at 100, 200, 300 and 400 ms.
                    if(NumpadLongClickListener.this.inflater.isVisibleFlag)
                        NumpadLongClickListener.this.inflater.mInputConnection.deleteSurroundingText(1, 0);
                }
            }, 100+i*100);

        // Returning true consumes the long click, so no ordinary click follows.
        return true;
    }
}
