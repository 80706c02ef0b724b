/*
 * View model with no state; construction only logs an "init" entry.
 */
package app.home;

import android.util.Log;

import app.ui.base.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {

    public HomeViewModel() {
        Log.e("init", "init");
    }
}
