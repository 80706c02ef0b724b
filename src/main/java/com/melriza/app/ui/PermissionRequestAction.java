/*
 * A Function0 that MainActivity builds around a storage-permission request. When invoked, it makes
 * DetailFragment's current view model reload the current data and keytag into the receiver, which
 * it casts to MainActivity.
 */
package com.melriza.app.ui;

import com.melriza.app.nav.detail.DetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda implements Function0 {
    /**
     * Only 0 and 1 are handled, and any other value makes invoke throw a NullPointerException.
     */
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The receiver must be a MainActivity, or the cast throws ClassCastException.
                DetailFragment.getCurrentViewModel().loadDetail((MainActivity) this.receiver, DetailFragment.getCurrentData(), DetailFragment.getCurrentKeytag());
                return Unit.INSTANCE;
            case 1:
                DetailFragment.getCurrentViewModel().loadDetail((MainActivity) this.receiver, DetailFragment.getCurrentData(), DetailFragment.getCurrentKeytag());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PermissionRequestAction(int variant, Object receiver) {
        super(0);
        this.variant = variant;
        this.receiver = receiver;
    }
}
