package app.ui;

import android.os.CountDownTimer;

/**
 * Ticks once a second for practically unlimited time. Each tick queues a task
 * on the task manager, refreshes the user info and, while fewer than 7 tasks
 * are counted, requests the task data again.
 */
public final class CalviVelTimer extends CountDownTimer {

    public final EarnFragment host;

    public CalviVelTimer(EarnFragment host) {
        super(2147483647L, 1000L);
        this.host = host;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TaskManager taskManager = TaskManager.getInstance();
        taskManager.syncLock.execute(new TaskRunnable(taskManager, 1));
        // A pending click resets the task count.
        if (host.checkClicked.get()) {
            host.checkClicked.set(false);
            host.taskCount.set(0);
        }

        host.loadUserInfo();
        boolean checkPending = host.taskCount.get() < 7;
        if (checkPending) {
            host.requestTaskData();
        }
    }

    @Override
    public final void onFinish() {
    }
}
