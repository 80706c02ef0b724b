/*
 * Timer task that runs on the Timer thread and restores AdConfig.bannerEnabled to true.
 */
package app.ads

import java.util.TimerTask

class ResetShowFlagTask : TimerTask() {
    override fun run() {
        AdConfig.bannerEnabled = true
    }
}
