package unnamed;

import com.velbefen.qr.biz.pbqr_modules.base.ExtendedActivity;
import com.velbefen.qr.biz.util.OnMemoryTrimListener;

// On memory trim level 20, restart the activity's countdown timer if there is one.
public class CountdownRestartOnTrim implements OnMemoryTrimListener
{
    public final ExtendedActivity activity;

    public CountdownRestartOnTrim(ExtendedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTrimMemoryLevel20()
    {
        // timeoutTimer may be null; then a level 20 trim does nothing.
        if (activity.timeoutTimer != null)
        {
            activity.timeoutTimer.restart();
        }
    }
}
