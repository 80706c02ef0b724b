package app.ui.recent.observer;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.data.dao.RecentDao;
import app.ui.base.BaseViewModel;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Recent;
import com.melriza.app.model.entity.Toltal;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecentViewModel extends BaseViewModel {
    public RecentDao roomRecent;

    public MediatorLiveData<List<Recent>> recentLiveData;
    public boolean loaded;
    public MutableLiveData<Boolean> emptyLiveData;
    public int pageOffset;
    public LiveData<List<Recent>> currentPage;

    /**
     * The limit is the first pageRange entry plus pageOffset and the offset is the second entry.
     * Each call replaces the previous page source of recentLiveData: an older, shorter page would
     * otherwise re-emit whenever Recent changes and replace the longer one.
     */
    public final void loadData() {
        Log.e("DataMod", "setData");
        RecentDao dao = this.roomRecent;
        LiveData page = dao.getRecentPage(((Number) AppConfig.pageRange.get(0)).intValue() + this.pageOffset, ((Number) AppConfig.pageRange.get(1)).intValue());
        if (this.currentPage != null) {
            this.recentLiveData.removeSource(this.currentPage);
        }
        this.currentPage = page;
        this.recentLiveData.addSource(page, new RecentDataObserver(this));
    }

    /**
     * Next page: the limit grows by one page and the bigger range replaces the list.
     */
    public final void loadMore() {
        this.pageOffset += ((Number) AppConfig.pageRange.get(0)).intValue();
        loadData();
    }

    /**
     * Records an opened item, stamped now, through RecentDao off the main thread (see
     * AddRecentCoroutine.kt).
     */
    public final void addRecent(Toltal data, String tag) {
        Recent recent = new Recent(data.getId(), data.getD(), data.getI(), data.getText(), data.getTitle(), new Date(), tag);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AddRecentCoroutineKt.addRecent(this, recent, cont));
    }

    public RecentViewModel(RecentDao roomRecent) {
        super();
        this.pageOffset = 0;
        this.roomRecent = roomRecent;
        this.recentLiveData = new MediatorLiveData<>();
        this.loaded = true;
        this.emptyLiveData = new MutableLiveData<>();
        Log.e("DataMod", "init");
    }
}
