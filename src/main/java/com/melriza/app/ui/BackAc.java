/*
 * Shows a screen with a banner ad and two buttons: yes gets a FinishAppListener and no gets a
 * FinishActivityListener, each bound to this activity. MainActivity opens it when the navigation
 * controller cannot go up.
 */
package com.melriza.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ads.AdManager;
import app.ui.click.FinishActivityListener;
import app.ui.click.FinishAppListener;

import kotlin.jvm.internal.Intrinsics;

public final class BackAc extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_back);
        AdManager adManager = new AdManager();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rlAds);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rlAds");
        // The banner goes into rlAds, with the size and setting keys passed as strings, and
        // ReturnUnitAction as a completion callback that does nothing.
        adManager.loadBanner(this, linearLayout, "BANNER_SIZE_300_250", "BANNER_SETTING", 100, ReturnUnitAction.INSTANCE);
        ((Button) findViewById(R.id.yes)).setOnClickListener(new FinishAppListener(this));
        ((Button) findViewById(R.id.no)).setOnClickListener(new FinishActivityListener(this));
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
