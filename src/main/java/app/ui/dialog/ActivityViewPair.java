package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.palette.graphics.Palette;

/**
 * Keeps an activity and a view together for one callback.
 */
public final class ActivityViewPair implements Palette.PaletteAsyncListener {

  public final Activity activity;
  public final View view;

  public ActivityViewPair(Activity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  /**
   * Puts the image's dominant colour on the view; black when the palette found none.
   */
  @Override
  public void onGenerated(Palette palette) {
    view.setBackgroundColor(palette.getDominantColor(Color.BLACK));
  }
}
