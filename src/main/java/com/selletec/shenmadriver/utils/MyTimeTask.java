/*
 * Runs one TimerTask repeatedly on a daemon Timer thread created by start; stop cancels that Timer
 * and with it the schedule.
 */
package com.selletec.shenmadriver.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务：start后每period毫秒执行一次（第一次在period之后），stop停止。
 */
public class MyTimeTask {

    private long period;
    private TimerTask task;
    private Timer timer;

    public MyTimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        timer = new Timer(true);
        // Fixed-rate scheduling catches up after delays by running late executions back to back.
        timer.scheduleAtFixedRate(task, period, period);
    }

    public void stop() {
        timer.cancel();
    }
}
