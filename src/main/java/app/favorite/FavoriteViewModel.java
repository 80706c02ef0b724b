package app.favorite;

import android.util.Log;

import app.data.dao.FavoriteDao;
import app.ui.dialog2.AppConfig;
import app.ui.base.BaseViewModel;

import com.melriza.app.model.entity.Favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the favorites list, an empty flag and a loading flag for the favorites screen.
 */
public final class FavoriteViewModel extends BaseViewModel {
    public FavoriteDao dao;
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public MediatorLiveData<List<Favorite>> favorites = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The query now feeding favorites; the next loadSorted removes it.
     */
    public LiveData<List<Favorite>> source;

    public FavoriteViewModel(FavoriteDao dao) {
        super();
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
        Log.e("FavoriteViewModel", "init");
        // Starts as empty so the empty state shows until a non-empty list arrives.
        this.empty.setValue(true);
    }

    /**
     * Attaches a DAO query to favorites chosen by key: "ID", "TITLE", or anything else (including
     * null) for the 10 most recent. Each call replaces the earlier source, which would otherwise
     * re-emit on every Favorite change and reorder the list.
     */
    public final void loadSorted(String str) {
        MediatorLiveData<List<Favorite>> target = this.favorites;
        AppConfig config = AppConfig.instance;
        if (this.source != null) {
            target.removeSource(this.source);
        }
        if (Intrinsics.areEqual(str, "ID")) {
            Log.e("FavoriteViewModel", "getdao 1");
            target = this.favorites;
            target.addSource(this.source = this.dao.getAllOrderById(), new IdSortObserver(this));
        } else if (Intrinsics.areEqual(str, "TITLE")) {
            Log.e("FavoriteViewModel", "getdao 2");
            target = this.favorites;
            target.addSource(this.source = this.dao.getAllOrderByTitle(), new TitleSortObserver(this));
        } else {
            Log.e("FavoriteViewModel", "getdao 3");
            target = this.favorites;
            target.addSource(this.source = this.dao.getRecentFavorites(10), new AllFavoritesObserver(this));
        }
    }
}
