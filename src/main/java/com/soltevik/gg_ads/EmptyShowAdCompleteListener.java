/*
 * Completion listener whose onShowAdComplete does nothing when called.
 */
package com.soltevik.gg_ads;

public final class EmptyShowAdCompleteListener implements App.OnShowAdCompleteListener {
    @Override
    public void onShowAdComplete() {

    }
}
