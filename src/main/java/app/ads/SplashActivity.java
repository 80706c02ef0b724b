package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ac);

        e.g.d.h_2 firebaseApp = e.g.d.h_2.b();
        firebaseApp.a();
        e.g.d.w.j_2 firebase_remote_config = firebaseApp.g.a(e.g.d.w.p.class).c();
        Intrinsics.checkNotNullExpressionValue(firebase_remote_config, "FirebaseRemoteConfig.getInstance()");

        // Remote config settings with a one hour minimum fetch interval
        var builder = new e.g.d.w.o_2.b();
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        builder.a = 3600L;
        var build = new e.g.d.w.o_2(builder, null);
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");

        e.g.b.b.d.a.c(firebase_remote_config.b, new e.g.d.w.a(firebase_remote_config, build));

        // Fetch and activate the remote config, then notify the listener
        e.g.d.w.q.l_2 fetchHandler = firebase_remote_config.f;

        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", e.g.d.w.q.l_2.a_4);

        fetchHandler.g.b().i(fetchHandler.e_4, new e.g.d.w.q.d_2(fetchHandler, minimumFetchInterval)).o(e.g.d.w.b.a_4)
                .p(firebase_remote_config.b, new e.g.d.w.c_2(firebase_remote_config))
                .b(this, new RemoteConfigFetchListener(firebase_remote_config, this));

    }

    public abstract void onSplashFinished();

}
