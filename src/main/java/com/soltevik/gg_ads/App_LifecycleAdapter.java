package com.soltevik.gg_ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {

    public final App app;

    public App_LifecycleAdapter(App app) {
      this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;

      // The catch-all pass is ignored; only the ON_START event is handled.
      if (onAny) {
        return;
      }

      if (event == Lifecycle.Event.ON_START) {
        if (hasLogger) {
          // Call the method only once per logger
          // Bit 1 of the stored mask records an earlier call through this logger, so a repeated
          // ON_START delivery is dropped.
          boolean wasCalled = !logger.approveCall("onMoveToForeground", 1);
          if (wasCalled) {
            return;
          }
        }
        this.app.onMoveToForeground();
      }
    }
}
