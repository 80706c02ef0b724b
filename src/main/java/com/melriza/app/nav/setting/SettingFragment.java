/*
 * Settings screen whose layout is named by ItemLayout. initView fills in the version label, flips
 * the selected state of three rows, and attaches listeners for deleting data, resetting data and
 * opening the policy, each given the fragment itself. The two view models are resolved from Koin
 * on first access rather than in the constructor. Each resume also sets IdHolder.cachedId back to
 * 0.
 */
package com.melriza.app.nav.setting;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ui.annotation.ItemLayout;
import app.ui.base.BaseFragment;
import app.ui.click.IdHolder;
import app.ui.recent.observer.RecentViewModel;
import app.ui.search.listener.SearchFavoriteViewModel;
import app.setting.action.DeleteDataListener;
import app.setting.action.LaunchPolycuListener;
import app.setting.action.ResetDataListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@ItemLayout(R.layout.setting_fragment)
public final class SettingFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public final Lazy<SearchFavoriteViewModel> configService;
    public final Lazy<RecentViewModel> storageService;

    @Override
    public void initView() {
        // Every lookup below goes through getView(), so this must run only once the fragment's
        // view exists. Each row's selected flag is inverted rather than set: a row that starts
        // unselected ends up selected, and a second call would clear it again.
        Log.e("initView", "SettingFragment");

        ((TextView) (getView()==null?null:getView().findViewById(R.id.version))).setText("7.0.3");
        ((LinearLayout) (getView()==null?null:getView().findViewById(R.id.txt1))).setSelected(!((LinearLayout) (getView()==null?null:getView().findViewById(R.id.txt1))).isSelected());
        ((LinearLayout)(getView()==null?null:getView().findViewById(R.id.txt2))).setSelected(!((LinearLayout) (getView()==null?null:getView().findViewById(R.id.txt2))).isSelected());
        ((TextView) (getView()==null?null:getView().findViewById(R.id.txt3))).setSelected(!((TextView) (getView()==null?null:getView().findViewById(R.id.txt3))).isSelected());


        ((LinearLayout) (getView()==null?null:getView().findViewById(R.id.txt1))).setOnClickListener(new DeleteDataListener(this));

        ((LinearLayout) (getView()==null?null:getView().findViewById(R.id.policy))).setOnClickListener(new LaunchPolycuListener(this));
        ((LinearLayout) (getView()==null?null:getView().findViewById(R.id.txt2))).setOnClickListener(new ResetDataListener(this));
    }

    @Override
    public void onResume() {

        super.onResume();
        // The assignment inside the log call resets the shared id to 0, and the log then prints
        // "0".
        Log.e("onResume setting",String.valueOf(IdHolder.cachedId=0));

    }



    public SettingFragment() {
        // A SYNCHRONIZED lazy runs each resolver at most once, on the first access to its value,
        // even when several threads ask at the same time.
        Lazy<SearchFavoriteViewModel> lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SearchFavoriteResolver(this, null, null));
        this.configService = lazy;
        Lazy<RecentViewModel> lazy2 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RecentResolver(this, null, null));
        this.storageService = lazy2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }

}
