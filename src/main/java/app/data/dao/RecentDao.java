/*
 * Declares a paged observable Recent read and clearAll; loadData only forwards to clearAll, so
 * both names do identical work.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.melriza.app.model.entity.Recent;

import java.util.List;

public interface RecentDao extends app.cache.data.Dao<Recent> {

    LiveData<List<Recent>> getRecentPage(int limit, int offset);

    void clearAll();

    // ClearCacheTask's name for clearing the table.
    default void loadData() {
        clearAll();
    }
}
