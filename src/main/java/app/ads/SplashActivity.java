/*
 * Abstract splash screen that shows the splash layout and applies Remote Config settings. It then
 * starts fetchAndActivate and hands completion to a RemoteConfigFetchListener that holds both the
 * config instance and this activity. Concrete subclasses supply onSplashFinished.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplashActivity extends Activity {

    /**
     * The listener is registered with this activity as its first argument, which ties the callback
     * to the activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ac);

        FirebaseRemoteConfig firebase_remote_config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebase_remote_config, "FirebaseRemoteConfig.getInstance()");

        // Remote config settings with a one hour minimum fetch interval
        var builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(3600L);
        var build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");

        firebase_remote_config.setConfigSettingsAsync(build);

        // Fetch and activate the remote config, then notify the listener
        firebase_remote_config.fetchAndActivate()
                .addOnCompleteListener(this, new RemoteConfigFetchListener(firebase_remote_config, this));

    }

    /**
     * Implemented by each concrete splash screen; this class never calls it itself.
     */
    public abstract void onSplashFinished();

}
