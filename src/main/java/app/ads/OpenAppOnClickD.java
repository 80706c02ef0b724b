package app.ads;

import android.app.Activity;
import android.view.View;

// Opens the store page of the promoted app at the given position.
public final class OpenAppOnClickD implements View.OnClickListener {

    public final Activity activity;
    public final int index;

    public OpenAppOnClickD(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int index = this.index;
        // The index is read at click time, so a config replaced after binding may hold a different
        // app there or throw if shorter.
        AppUtilsKt.openStore(activity, AdConfig.config.adsMeList.get(index).idApp);
    }
}
