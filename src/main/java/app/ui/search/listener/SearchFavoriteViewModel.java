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
import app.model.base.ui.BaseViewModel;
import app.prefs.KeyValueStore;

import d.s.s;
import d.s.u;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchFavoriteViewModel extends BaseViewModel {
    public KeyValueStore prefHelper;
    public s<List<Favorite>> favoriteLiveData;
    public s<List<Toltal>> totalLiveData;
    public s<List<Toltal>> addonLiveData;
    public s<Boolean> emptyLiveData;
    public s<ArrayList<String>> historyLiveData;
    public u<Boolean> loadingLiveData;
    public final FavoriteDao roomFavorite;
    public final ModDao roomMod;
    public final AddonDao roomAddon;

    /**
     * Adds item only when it is not already present and keeps at most five entries by dropping the
     * oldest. Adding a sixth entry removes index 0. The whole list is then stored as JSON under
     * key.
     */
    public final void saveHistory(String key, String item) {
        Integer found = null;
        ArrayList<String> list = null;
        if (this.historyLiveData.d() != null) {
            list = this.historyLiveData.d();
            found = list.indexOf(item);
        }

        Integer index = found;

        // found stays null when there is no history list, so nothing is added then.
        if (index != null && index.intValue() == -1) {
            ArrayList<String> current = this.historyLiveData.d();
            if (current != null) {
                current.add(item);
            }
        }

        // Only one entry is removed per call, so the limit holds because each call adds at most
        // one entry.
        if (this.historyLiveData.d().size() > 5) {
            this.historyLiveData.d().remove(0);
        }

        String json = JsonUtils.gson.toJson(Objects.requireNonNull(this.historyLiveData.d()));
        this.prefHelper.putString(key, json);
    }

    /**
     * Reads the JSON history stored under key and publishes it twice: as strings, and as Addon
     * rows whose title is each entry. An empty stored value changes nothing.
     */
    public final void loadHistory(String key) {
        try {

            String saved = this.prefHelper.getString(key).toString();

            if (!"".equals(saved) && saved != null) {

                u historyData = this.historyLiveData;
                Type type = (new HistoryTypeToken()).getType();

                Log.e("xxxxx aaaaaa", saved + " xxxx");

                ArrayList<String> parsed = Objects.requireNonNull("".equals(saved) ? new ArrayList<String>()
                        : new Gson().<ArrayList<String>>fromJson(saved, type));
                historyData.l(parsed);

                u addonData = this.addonLiveData;

                ArrayList<String> history = this.historyLiveData.d();

                ArrayList addons = new ArrayList(history.size());

                for (String title : history) {
                    // Only the title is set; every other field is left empty.
                    Addon addon = new Addon("", new ArrayList(), new ArrayList(), "", title);
                    addons.add(addon);
                }

                addonData.l(addons);

                Log.e("prefHelper", this.prefHelper.getString(key).toString());
                int count = this.historyLiveData.d().size();
                Log.e("getDataSearchHistory", String.valueOf(count));
            }
        } catch (Exception ignored) {
            // an unreadable stored history leaves the current one as it is
        }

    }

    public SearchFavoriteViewModel(KeyValueStore prefHelper, FavoriteDao roomFavorite,
                                   ModDao roomMod, AddonDao roomAddon) {
        super();
        this.prefHelper = prefHelper;
        this.roomFavorite = roomFavorite;
        this.roomMod = roomMod;
        this.roomAddon = roomAddon;
        this.favoriteLiveData = new s<>();
        this.totalLiveData = new s<>();
        addonLiveData = new s<>();
        this.emptyLiveData = new s<>();
        historyLiveData = new s<>();
        loadingLiveData = new u<>();
        // Search starts in the empty state with an empty history, so saveHistory has a list to add
        // to.
        this.emptyLiveData.l(true);
        this.historyLiveData.l(new ArrayList<>());
    }
}
