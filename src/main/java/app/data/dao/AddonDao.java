/*
 * Declares four Addon read queries on top of the inherited Dao contract; each returns an
 * observable LiveData list capped by a limit argument.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.cache.data.Dao;

import com.melriza.app.model.entity.Addon;

import java.util.List;

public interface AddonDao extends Dao<Addon> {
    LiveData<List<Addon>> getAddonsByIdDesc(int limit, int offset);
    LiveData<List<Addon>> getAddonsByTitle(int limit, int offset);
    LiveData<List<Addon>> getRandomAddons(int limit);
    LiveData<List<Addon>> searchAddonsByTitle(String query, int limit);
}
