/*
 * Shows the policy page in a WebView loaded from a fixed address, and hands the back image a
 * FinishPolycuListener bound to this activity.
 */
package com.melriza.app.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ui.click.FinishPolycuListener;

public final class PolycuAc extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the WebView and back lookups below find their
        // views.
        setContentView(R.layout.activity_polycu);
        ((WebView) findViewById(R.id.webview)).loadUrl("https://policy.example/view/app-policy");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new FinishPolycuListener(this));
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
