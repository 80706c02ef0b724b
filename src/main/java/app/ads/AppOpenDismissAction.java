/*
 * Shared no-argument Kotlin function that does nothing and returns Unit. It is passed as the load
 * continuation after an app-open ad is dismissed.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppOpenDismissAction extends Lambda implements Function0 {
    public static final AppOpenDismissAction INSTANCE = new AppOpenDismissAction();

    public AppOpenDismissAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
