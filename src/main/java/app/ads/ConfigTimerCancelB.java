/*
 * Runnable that ends the splash by calling onSplashFinished, then cancels the ActivityDelayTask it
 * was given. That task belongs to the failed-fetch path.
 */
package app.ads;

import java.util.TimerTask;

public final class ConfigTimerCancelB implements Runnable {

    public final SplashActivity splashActivity;
    public final ActivityDelayTask task;

    public ConfigTimerCancelB(SplashActivity splashActivity, ActivityDelayTask task) {
        this.splashActivity = splashActivity;
        this.task = task;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        TimerTask task = this.task;
        splashActivity.onSplashFinished();
        task.cancel();
    }
}
