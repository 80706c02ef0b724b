package com.soltevik.gg_ads;

import d.s.h_2;
import d.s.i_2;
import d.s.n_2;
import d.s.t;

public class App_LifecycleAdapter implements h_2 {

    public final App app;

    public App_LifecycleAdapter(App app) {
      this.app = app;
    }

    @Override
    public void a(n_2 owner, i_2.a event, boolean onAny, t logger) {
      boolean hasLogger = logger != null;

      // The catch-all pass is ignored; only the ON_START event is handled.
      if (onAny) {
        return;
      }

      if (event == i_2.a.ON_START) {
        if (hasLogger) {
          // Call the method only once per logger
          Integer calls = logger.a.get("onMoveToForeground");
          int mask = calls != null ? calls : 0;
          // Bit 1 of the stored mask records an earlier call through this logger, so a repeated
          // ON_START delivery is dropped.
          boolean wasCalled = (mask & 1) != 0;
          logger.a.put("onMoveToForeground", mask | 1);
          if (wasCalled) {
            return;
          }
        }
        this.app.onMoveToForeground();
      }
    }
}
