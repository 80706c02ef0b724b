package app.ads;

import java.util.TimerTask;

/**
 * Timer task that posts a ConfigTimerCancelA, built from the splash activity and this task, onto
 * the activity's UI thread.
 */
public final class ActivityTimerTask extends TimerTask {
    public final SplashActivity activity;

    public ActivityTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ConfigTimerCancelA(this.activity, this));
    }


}
