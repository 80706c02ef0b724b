/*
 * Do-nothing Kotlin function returning Unit, passed as the load continuation after an app-open ad
 * fails to show.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppOpenFailAction extends Lambda implements Function0 {
    public static final AppOpenFailAction INSTANCE = new AppOpenFailAction();

    public AppOpenFailAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
