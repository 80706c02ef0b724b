package app.favorite;

import android.util.Log;

import app.config.AppConfig;
import app.data.dao.FavoriteDao;
import app.model.base.ui.BaseViewModel;

import com.melriza.app.model.entity.Favorite;

import d.s.s;
import d.s.u;

import java.util.List;

import h.t.b.g_2;

/**
 * Holds the favorites list, an empty flag and a loading flag for the favorites screen.
 */
public final class FavoriteViewModel extends BaseViewModel {
    public FavoriteDao dao;
    public u<Boolean> empty = new u<>();
    public d.s.s<List<Favorite>> favorites = new s<>();
    public u<Boolean> loading = new u<>();

    public FavoriteViewModel(FavoriteDao dao) {
        super();
        g_2.e(dao, "dao");
        this.dao = dao;
        Log.e("FavoriteViewModel", "init");
        // Starts as empty so the empty state shows until a non-empty list arrives.
        this.empty.l(true);
    }

    /**
     * Attaches a DAO query to favorites chosen by key: "ID", "TITLE", or anything else (including
     * null) for the 10 most recent. Each call adds another source and never removes earlier ones.
     */
    public final void loadSorted(String str) {
        d.s.s<List<Favorite>> target = this.favorites;
        AppConfig config = AppConfig.instance;
        if (g_2.a(str, "ID")) {
            Log.e("FavoriteViewModel", "getdao 1");
            target = this.favorites;
            target.m(this.dao.getAllOrderById(), new IdSortObserver(this));
        } else if (g_2.a(str, "TITLE")) {
            Log.e("FavoriteViewModel", "getdao 2");
            target = this.favorites;
            target.m(this.dao.getAllOrderByTitle(), new TitleSortObserver(this));
        } else {
            Log.e("FavoriteViewModel", "getdao 3");
            target = this.favorites;
            target.m(this.dao.getRecentFavorites(10), new AllFavoritesObserver(this));
        }
    }
}
