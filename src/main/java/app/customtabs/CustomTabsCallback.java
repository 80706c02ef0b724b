package app.customtabs;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder interface of a Custom Tabs session callback, as CustomTabsService.newSession sends it.
 */
public interface CustomTabsCallback extends IInterface {

    /**
     * Local binder endpoint of the callback; newSession writes it as the strong binder.
     */
    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
    }
}
