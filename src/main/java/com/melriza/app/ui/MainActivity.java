/*
 * Hosts the navigation fragment and reloads the current DetailFragment data after activity results
 * and storage-permission results. A denied permission is asked for again. On API 30 and above this
 * happens at most three times, and after that a dialog leads to the app settings. Back first tries
 * to go up the navigation graph, and it opens BackAc when the graph is already at its start.
 */
package com.melriza.app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ads.AdManager;
import app.ui.UiHelper;
import app.ui.click.IdHolder;
import app.ui.click.OpenAppSettingsListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onCreate; getAds throws if it is called before then.
     */
    public AdManager ads;
    /**
     * Counts permission re-requests on API 30 and above; the shown code only increments it.
     */
    public int permissionRetries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ads = new AdManager();
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so request 111 reloads the detail whether the user
        // accepted or cancelled.
        if (requestCode == 111) {
            DetailFragment.getCurrentViewModel().loadDetail(this, DetailFragment.getCurrentData(), DetailFragment.getCurrentKeytag());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("xxxxx onRequestPesult", "onRequestPermissionsResult");
        // Only the first grant result is checked. An empty array, as after a cancelled request,
        // goes to the else branch and reloads the detail.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Log.e("xxxxxx 1", "3");
            Function0 fallback;
            if (Build.VERSION.SDK_INT >= 30) {
                // Example: denials with the count at 0, 1 and 2 each raise it and ask again. A
                // fourth denial finds 3, shows the dialog and returns without reloading.
                if (this.permissionRetries >= 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Functionality limited");
                    builder.setMessage("Since EXTERNAL STORAGE has not been enabled, this application will not be able to download configuration files. Please go to Settings -> Apps -> Permissions and grant EXTERNAL STORAGE for this app.");
                    builder.setPositiveButton(android.R.string.ok, null);
                    // The dismiss listener runs on any dismissal, including the OK tap, so closing
                    // the dialog always reaches OpenAppSettingsListener.
                    builder.setOnDismissListener(new OpenAppSettingsListener(this));
                    builder.show();
                    return;
                }

                ++this.permissionRetries;
                // Both variants reload the detail when invoked; only the value passed to the
                // constructor differs between the two branches.
                fallback = (Function0) (new PermissionRequestAction(0, this));
            } else {
                fallback = (Function0) (new PermissionRequestAction(1, this));
            }

            // Requests READ_EXTERNAL_STORAGE again under code 123, which routes the next result
            // back into this method.
            UiHelper.requestPermission(this, "android.permission.READ_EXTERNAL_STORAGE", 123, fallback);
        } else {
            DetailFragment.getCurrentViewModel().loadDetail(this, DetailFragment.getCurrentData(), DetailFragment.getCurrentKeytag());
            Log.e("xxxxx setData", "else " + DetailFragment.getCurrentData());
        }

    }

    public final AdManager getAds() {
        // Throws UninitializedPropertyAccessException instead of returning null when onCreate has
        // not run.
        AdManager adManager = this.ads;
        if (adManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ads");
            throw null;
        }
        return adManager;
    }

    @Override
    public void onBackPressed() {
        Log.e("onBackPressed", String.valueOf(IdHolder.cachedId));
        View view;
        // requireViewById exists only from API 28 and throws on its own; the older branch throws
        // the same message by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            view = requireViewById(R.id.fragment);
        } else {
            view = findViewById(R.id.fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walks up the view tree and takes the first attached navigation controller.
        NavController navController = Navigation.findNavController(view);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296507");
        }
        // navigateUp returns false at the start destination, and only then does the exit screen
        // open.
        if (!navController.navigateUp()) {
            this.startActivity(new Intent(this, BackAc.class));
        }

    }

    static {
        DEFAULT_VALUE = 0;
    }
}
