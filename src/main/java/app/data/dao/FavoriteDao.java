package app.data.dao;

import androidx.lifecycle.LiveData;

import app.ui.base.cache.data.BaseDao;

import com.melriza.app.model.entity.Favorite;

import java.util.List;

/**
 * countFavorites is the only query returning a plain value. The others return LiveData.
 */
public interface FavoriteDao extends BaseDao<Favorite> {
    LiveData<List<Favorite>> getAllFavorites();

    int countFavorites(String type);

    LiveData<List<Favorite>> getFavoritesPage(int page);

    LiveData<List<Favorite>> getFavoritesSorted();

    LiveData<List<Favorite>> getFavoritesByType(String type);
}
