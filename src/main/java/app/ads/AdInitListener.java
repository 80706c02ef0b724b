/*
 * Singleton callback for Mobile Ads SDK initialization. On completion it only reads App.tag into a
 * local and ignores the status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.soltevik.gg_ads.App;

public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        String tag = App.tag;
    }
}
