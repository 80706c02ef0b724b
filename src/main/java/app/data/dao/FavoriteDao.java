package app.data.dao;

import androidx.lifecycle.LiveData;

import app.cache.data.Dao;

import com.melriza.app.model.entity.Favorite;

import java.util.List;

/**
 * countById is the only query returning a plain value. The others return LiveData.
 */
public interface FavoriteDao extends Dao<Favorite> {
    LiveData<List<Favorite>> getAllOrderById();

    int countById(String id);

    LiveData<List<Favorite>> getRecentFavorites(int limit);

    LiveData<List<Favorite>> getAllOrderByTitle();

    LiveData<List<Favorite>> searchFavorites(String title);
}
