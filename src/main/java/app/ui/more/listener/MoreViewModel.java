package app.ui.more.listener;

import androidx.lifecycle.LiveData;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.model.base.ui.BaseViewModel;
import app.ui.config.AppConfig;

import com.melriza.app.model.entity.Toltal;

import d.s.s;
import d.s.v;

import java.util.ArrayList;
import java.util.List;

public final class MoreViewModel extends BaseViewModel {
    public ModDao roomMod;

    public AddonDao roomAddon;

    public s<List<Toltal>> totalLiveData = new s<>();
    public boolean loaded = true;
    public int pageOffset = 0;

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

        if ("maps".equals(tag)) {
            if ("TITLE".equals(sort)) {
                s<List<Toltal>> liveData = this.totalLiveData;
                LiveData source = this.roomAddon.getAddonsByTitle(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
                v observer = new MapsTitleObserver(this, l);
                // Each call adds another source to the same LiveData, so earlier queries keep
                // feeding their own lists.
                liveData.m(source, observer);
            } else {
                s<List<Toltal>> liveData = this.totalLiveData;
                LiveData source = this.roomAddon.getAddonsByIdDesc(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
                v observer = new DateObserver(this, l);
                liveData.m(source, observer);
            }
        } else if ("TITLE".equals(sort)) {
            s<List<Toltal>> liveData = this.totalLiveData;
            LiveData source = this.roomMod.getModsByTitle(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
            v observer = new TitleObserver(this, l);
            liveData.m(source, observer);
        } else {
            s<List<Toltal>> liveData = this.totalLiveData;
            LiveData source = this.roomMod.getModsByIdDesc(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
            v observer = new MapsDateObserver(this, l);
            liveData.m(source, observer);
        }

    }
}
