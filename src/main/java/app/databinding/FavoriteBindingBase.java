/*
 * Gives favorite item bindings a public image view and the bound Favorite. The concrete binding
 * implements setFavorite, and getFavorite returns whatever that setter last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melriza.app.model.entity.Favorite;

public abstract class FavoriteBindingBase extends ViewDataBinding {

    public Favorite favorite;

    public final ImageView image;

    public FavoriteBindingBase(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
    }

    public abstract void setFavorite(Favorite favorite);

    public Favorite getFavorite() {
        return favorite;
    }
}
