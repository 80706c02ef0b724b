/*
 * Timer task that posts a ConfigTimerCancelB, built from the splash activity and this task, onto
 * the activity's UI thread.
 */
package app.ads;

import java.util.TimerTask;

public final class ActivityDelayTask extends TimerTask {
    public ActivityDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;

    @Override
    public void run() {
        this.activity.runOnUiThread(new ConfigTimerCancelB(this.activity, this));
    }


}
