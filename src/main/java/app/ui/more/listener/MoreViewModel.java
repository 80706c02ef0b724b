package app.ui.more.listener;

import androidx.lifecycle.LiveData;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.ui.base.BaseViewModel;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Toltal;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

public final class MoreViewModel extends BaseViewModel {
    public ModDao roomMod;

    public AddonDao roomAddon;

    public MediatorLiveData<List<Toltal>> totalLiveData = new MediatorLiveData<>();
    public boolean loaded = true;
    public int pageOffset = 0;
    /**
     * The sort in force, as last passed to loadData, so loadMore keeps it.
     */
    public String currentSort = "";
    /**
     * The page query now feeding totalLiveData; the next loadData removes it.
     */
    public LiveData source;

    public MoreViewModel(ModDao roomMod, AddonDao roomAddon) {
        super();
        this.roomMod = roomMod;
        this.roomAddon = roomAddon;
        ArrayList l = new ArrayList();
    }

    /**
     * Adds a page query as a source of totalLiveData. The tag "maps" reads addons and any other
     * tag reads mods. "TITLE" orders by title and any other sort by id, newest first. The first
     * argument is the first pageRange entry plus pageOffset; the second is the second pageRange
     * entry.
     */
    public final void loadData(String tag, String sort, final ArrayList<Toltal> l) {
        this.currentSort = sort;
        if (this.source != null) {
            this.totalLiveData.removeSource(this.source);
        }

        if ("maps".equals(tag)) {
            if ("TITLE".equals(sort)) {
                LiveData source = this.roomAddon.getAddonsByTitle(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
                this.source = source;
                // Each call replaces the source of the same LiveData, so earlier queries stop
                // feeding their own lists.
                this.totalLiveData.addSource(source, new MapsTitleObserver(this, l));
            } else {
                LiveData source = this.roomAddon.getAddonsByIdDesc(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
                this.source = source;
                this.totalLiveData.addSource(source, new MapsDateObserver(this, l));
            }
        } else if ("TITLE".equals(sort)) {
            LiveData source = this.roomMod.getModsByTitle(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
            this.source = source;
            this.totalLiveData.addSource(source, new TitleObserver(this, l));
        } else {
            LiveData source = this.roomMod.getModsByIdDesc(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
            this.source = source;
            this.totalLiveData.addSource(source, new DateObserver(this, l));
        }

    }

    /**
     * Next page: the limit grows by one page, and the query returns the whole bigger range, so it
     * is read into a fresh list (the shown one would get its rows twice). The sort in force is
     * kept; the observers set loaded back.
     */
    public final void loadMore(String tag) {
        this.pageOffset += ((Number) AppConfig.pageRange.get(0)).intValue();
        loadData(tag, this.currentSort, new ArrayList<>());
    }
}
