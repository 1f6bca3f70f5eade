/*
 * Timer task that drives AccurateCountDownTimer ticks. The first run, or a run after
 * restartPending, records its scheduled time in pausedTimestamp and reports the full duration.
 * Later runs report duration minus the elapsed scheduled time. For example, a duration of 10000
 * started at 5000 gives onTick(3000) at 12000. At 15000 the task cancels itself, resets
 * pausedTimestamp to -1 and calls onFinished, with no final tick.
 */
package unnamed;

import com.velbefen.qr.biz.util.AccurateCountDownTimer;

import java.util.TimerTask;

public class CountDownTask extends TimerTask {
    public final AccurateCountDownTimer timer;
    public final long duration;

    public CountDownTask(AccurateCountDownTimer timer, long duration) {
        this.timer = timer;
        this.duration = duration;
    }

    @Override
    public void run() {
        long timeLeft;

        if (timer.pausedTimestamp >= 0 && !timer.restartPending) {
            timeLeft = duration - (scheduledExecutionTime() - timer.pausedTimestamp);

            if (timeLeft <= 0) {
                cancel();

                timer.pausedTimestamp = -1;
                timer.onFinished();

                return;
            }
        } else {
            timeLeft = duration;
            timer.pausedTimestamp = scheduledExecutionTime();
            timer.restartPending = false;
        }

        timer.onTick(timeLeft);
    }
}
