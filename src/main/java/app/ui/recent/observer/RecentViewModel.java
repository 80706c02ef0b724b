package app.ui.recent.observer;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.data.dao.RecentDao;
import app.model.base.ui.BaseViewModel;
import app.ui.config.AppConfig;

import com.melriza.app.model.entity.Recent;

import d.s.s;
import d.s.u;
import d.s.v;

import java.util.List;

public final class RecentViewModel extends BaseViewModel {
    public RecentDao roomRecent;

    public s<List<Recent>> recentLiveData;
    public boolean loaded;
    public u<Boolean> emptyLiveData;
    public int pageOffset;

    /**
     * The offset is the first pageRange entry plus pageOffset and the limit is the second entry.
     * Each call adds one more source to recentLiveData.
     */
    public final void loadData() {
        Log.e("DataMod", "setData");
        s<List<Recent>> liveData = this.recentLiveData;
        RecentDao dao = this.roomRecent;
        LiveData page = dao.getRecentPage(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
        v observer = new RecentDataObserver(this);
        liveData.m(page, observer);
    }

    public RecentViewModel(RecentDao roomRecent) {
        super();
        this.pageOffset = 0;
        this.roomRecent = roomRecent;
        this.recentLiveData = new s<>();
        this.loaded = true;
        this.emptyLiveData = new u<>();
        Log.e("DataMod", "init");
    }
}
