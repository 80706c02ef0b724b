/*
 * Adds four observable Mod reads to the shared Dao contract: title and id pages taking limit and
 * offset, a limited title search, and random picks.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.melriza.app.model.entity.Mod;

import java.util.List;

public interface ModDao extends app.cache.data.Dao<Mod> {

    LiveData<List<Mod>> getModsByTitle(int limit,
            int offset);


    LiveData<List<Mod>> getModsByIdDesc(int limit,
            int offset);


    LiveData<List<Mod>> searchMods(String title,int limit);
    
    LiveData<List<Mod>> getRandomMods(int limit);


  
}
