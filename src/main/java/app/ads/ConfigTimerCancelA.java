/*
 * Runnable that ends the splash by calling onSplashFinished, then cancels the ActivityTimerTask it
 * was given. That task belongs to the successful-fetch path.
 */
package app.ads;

import java.util.TimerTask;

public final class ConfigTimerCancelA implements Runnable {

    public final SplashActivity splashActivity;
    public final ActivityTimerTask task;

    public ConfigTimerCancelA(SplashActivity splashActivity, ActivityTimerTask task) {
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
