/*
 * Holds the search screen's state: favorite and title search results, an empty flag, and a short
 * search history kept as JSON in a key-value store. getDataSearch swaps the one query feeding the
 * result LiveData on each text change, and the observer it attaches publishes the rows and the
 * empty flag. saveHistory adds a term to the in-memory history, trims it and writes it under the
 * given key; loadHistory reads it back and mirrors it as Addon rows in addonLiveData.
 */
package app.ui.search.listener;

import android.util.Log;

import com.google.gson.Gson;

import com.melriza.app.model.entity.Addon;
import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Toltal;

import app.ads.json.JsonUtils;
import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.ModDao;
import app.ui.base.BaseViewModel;
import app.prefs.KeyValueStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchFavoriteViewModel extends BaseViewModel {
    public KeyValueStore prefHelper;
    public MediatorLiveData<List<Favorite>> favoriteLiveData;
    public MediatorLiveData<List<Toltal>> totalLiveData;
    /**
     * Filled by loadHistory with one Addon per history entry, in history order, so it lines up
     * index for index with historyLiveData.
     */
    public MediatorLiveData<List<Toltal>> addonLiveData;
    /**
     * True while the query is empty or the last search returned no rows.
     */
    public MediatorLiveData<Boolean> emptyLiveData;
    public MediatorLiveData<ArrayList<String>> historyLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public final FavoriteDao roomFavorite;
    public final ModDao roomMod;
    public final AddonDao roomAddon;
    /**
     * The query now feeding favoriteLiveData or totalLiveData; the next search removes it.
     */
    public LiveData searchSource;

    /**
     * Adds item unless already present, drops the oldest entry when over five, and stores the list
     * as JSON under key.
     */
    public final void saveHistory(String key, String item) {
        Integer found = null;
        ArrayList<String> list = null;
        if (this.historyLiveData.getValue() != null) {
            list = this.historyLiveData.getValue();
            found = list.indexOf(item);
        }

        Integer index = found;

        // -1 means the term is new; a term already in the history is neither added again nor
        // moved.
        if (index != null && index.intValue() == -1) {
            ArrayList<String> current = this.historyLiveData.getValue();
            if (current != null) {
                current.add(item);
            }
        }

        // With five entries and a new term, the list grows to six and index 0, the oldest, is
        // removed, back to five; one entry goes per call.
        if (this.historyLiveData.getValue().size() > 5) {
            this.historyLiveData.getValue().remove(0);
        }

        // The whole list is written as a JSON array, replacing what was stored under key.
        String json = JsonUtils.gson.toJson(Objects.requireNonNull(this.historyLiveData.getValue()));
        this.prefHelper.putString(key, json);
    }

    /**
     * Reads the JSON history stored under key and publishes it twice: as strings, and as Addon
     * rows whose title is each entry. An empty stored value gives an empty history.
     */
    public final void loadHistory(String key) {
        try {

            String saved = this.prefHelper.getString(key).toString();

            if (!"".equals(saved) && saved != null) {

                Type type = (new HistoryTypeToken()).getType();

                Log.e("xxxxx aaaaaa", saved + " xxxx");

                ArrayList<String> parsed = Objects.requireNonNull("".equals(saved) ? new ArrayList<String>()
                        : new Gson().<ArrayList<String>>fromJson(saved, type));
                this.historyLiveData.setValue(parsed);

                MutableLiveData addonData = this.addonLiveData;

                ArrayList<String> history = this.historyLiveData.getValue();

                // Sized to the history so each entry maps to exactly one Addon row.
                ArrayList addons = new ArrayList(history.size());

                for (String title : history) {
                    Addon addon = new Addon("", new ArrayList(), new ArrayList(), "", title);
                    addons.add(addon);
                }

                addonData.setValue(addons);

                Log.e("prefHelper", this.prefHelper.getString(key).toString());
                int count = this.historyLiveData.getValue().size();
                Log.e("getDataSearchHistory", String.valueOf(count));
            } else {
                // Nothing stored under this key: an empty history, not the previous key's.
                this.historyLiveData.setValue(new ArrayList<>());
                this.addonLiveData.setValue(new ArrayList<>());
            }
        } catch (Exception ignored) {
            // an unreadable stored history gives an empty history, as an empty value does
            this.historyLiveData.setValue(new ArrayList<>());
            this.addonLiveData.setValue(new ArrayList<>());
        }

    }

    /**
     * Searches by title as the user types: favorites for "FAVORITE", addons for "maps", mods for
     * any other tag, at most 20 rows. The observers publish the rows and clear emptyLiveData; an
     * empty query only sets emptyLiveData, so the history shows again.
     */
    public final void getDataSearch(String tag, String query) {
        // Removing from both mediators is harmless for the one that never had this source, and it
        // stops an older query from overwriting newer results.
        if (this.searchSource != null) {
            this.favoriteLiveData.removeSource(this.searchSource);
            this.totalLiveData.removeSource(this.searchSource);
            this.searchSource = null;
        }
        // Returns after the old source is gone, so no rows from the previous query arrive while
        // the history is shown.
        if ("".equals(query)) {
            this.emptyLiveData.setValue(true);
            return;
        }
        if ("FAVORITE".equals(tag)) {
            // The query is wrapped as a pattern, so "car" becomes "%car%".
            this.searchSource = this.roomFavorite.searchFavorites("%" + query + "%");
            this.favoriteLiveData.addSource(this.searchSource, new SearchResultObserver(this));
        } else if ("maps".equals(tag)) {
            // Addon and mod searches pass 20 as a second argument; the favorites search takes only
            // the pattern.
            this.searchSource = this.roomAddon.searchAddonsByTitle("%" + query + "%", 20);
            this.totalLiveData.addSource(this.searchSource, new SearchTitleObserver(this));
        } else {
            this.searchSource = this.roomMod.searchMods("%" + query + "%", 20);
            this.totalLiveData.addSource(this.searchSource, new SearchDateObserver(this));
        }
    }

    public SearchFavoriteViewModel(KeyValueStore prefHelper, FavoriteDao roomFavorite,
                                   ModDao roomMod, AddonDao roomAddon) {
        super();
        this.prefHelper = prefHelper;
        this.roomFavorite = roomFavorite;
        this.roomMod = roomMod;
        this.roomAddon = roomAddon;
        this.favoriteLiveData = new MediatorLiveData<>();
        this.totalLiveData = new MediatorLiveData<>();
        addonLiveData = new MediatorLiveData<>();
        this.emptyLiveData = new MediatorLiveData<>();
        historyLiveData = new MediatorLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        // Starting true and with an empty history list puts the screen in its empty state and
        // gives saveHistory a list to add to.
        this.emptyLiveData.setValue(true);
        this.historyLiveData.setValue(new ArrayList<>());
    }
}
