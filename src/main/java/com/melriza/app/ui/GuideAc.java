/*
 * Shows the guide layout and hands its back image a FinishGuideListener bound to this activity.
 */
package com.melriza.app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ui.click.FinishGuideListener;

public final class GuideAc extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new FinishGuideListener(this));
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
