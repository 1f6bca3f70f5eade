/*
 * Declares a timer that runs a CountDownTask on its own timer thread at a fixed rate, with onTick
 * and onFinished left for subclasses. start schedules the current task and stop cancels it.
 * restart either starts, schedules a fresh task after a stop, or only sets restartPending while
 * running. A fresh task is needed because a cancelled TimerTask can never be scheduled again.
 */
package com.velbefen.qr.biz.util;

import java.util.Timer;
import java.util.TimerTask;

import stringres.StringTable;
import unnamed.CountDownTask;

/**
 * Count down timer with stop/start/restart support.
 */
public abstract class AccurateCountDownTimer extends Timer {

    public TimerTask tickTask;
    public long initialDelay;
    public long tickInterval;
    public long millisInFuture;

    public long pausedTimestamp = -1;
    public boolean restartPending = false;
    public boolean stopped = false;
    public boolean started = false;

    public AccurateCountDownTimer(long millisInFuture, long countDownInterval) {

        this(millisInFuture, countDownInterval, 0);
    }

    public AccurateCountDownTimer(long millisInFuture, long countDownInterval, long initialDelay) {

        // The true argument makes the timer thread a daemon, so it does not keep the process
        // alive.
        super(StringTable.get(2304), true);
        this.initialDelay = initialDelay;
        this.tickInterval = countDownInterval;
        this.millisInFuture = millisInFuture;
        tickTask = new CountDownTask(this, millisInFuture);
    }

    public abstract void onFinished();

    public abstract void onTick(long timestampInMilli);

    /**
     * cancel ends the timer thread for good and purge drops cancelled tasks from the queue. After
     * this, start throws IllegalStateException.
     */
    public void dispose() {
        cancel();
        purge();
    }

    public void restart() {

        if (!started) {
            start();
        } else {
            if (stopped) {
                stopped = false;
                tickTask = new CountDownTask(this, millisInFuture);
                start();
            } else {
                restartPending = true;
            }
        }
    }

    /**
     * Calling start twice without a stop in between throws IllegalStateException, because the same
     * task is already scheduled.
     */
    public void start() {
        started = true;
        scheduleAtFixedRate(tickTask, initialDelay, tickInterval);
    }

    public void stop() {

        stopped = true;
        tickTask.cancel();
    }
}
