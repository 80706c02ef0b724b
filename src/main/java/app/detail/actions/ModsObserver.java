/*
 * Observes a list and forwards it to the detail fragment's mod adapter value after logging its
 * size; apart from its log tag it matches AddonsObserver.
 */
package app.detail.actions;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModsObserver implements Observer {

    public final DetailFragment fragment;

    public ModsObserver(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DetailFragment fragment = this.fragment;
        // A null or non-List value throws here or at size(), and the adapter is left unchanged.
        List it = (List) value;
        Toltal data = DetailFragment.currentData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(it.size()));
        Log.e("mods.observe detail", sb.toString());
        fragment.getAdapterMod().setValue(it);
    }
}
