/*
 * Holds the home screen's DAO queries as LiveData, all created once in the constructor, and loads
 * a bitmap for the top pager. performSearch reads topAddons' current value, so it only works after
 * that query has emitted.
 */
package app.home;

import android.app.Activity;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.net.mods.ModsApi;
import app.ui.base.BaseViewModel;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Addon;
import com.melriza.app.model.entity.Mod;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeDataViewModel extends BaseViewModel {
    public AddonDao addonRepo;
    public final ModsApi api;
    public LiveData<List<Addon>> rangedAddons;
    public LiveData<List<Mod>> rangedMods;
    public LiveData<List<Addon>> recentAddons;
    public LiveData<List<Mod>> recentMods;
    public LiveData<List<Addon>> topAddons;
    public ModDao modRepo;
    public LiveData<List<Mod>> topMods;

    public HomeDataViewModel(ModsApi modsApi, ModDao modDao, AddonDao addonDao) {
        super();
        Intrinsics.checkNotNullParameter(modsApi, "API");
        Intrinsics.checkNotNullParameter(modDao, "romMod");
        Intrinsics.checkNotNullParameter(addonDao, "romAddon");
        this.api = modsApi;
        this.modRepo = modDao;
        this.addonRepo = addonDao;
        // Limits 15, 10 and 7 are passed to the DAOs; topMods and recentMods are separate queries
        // built from the same method.
        this.topMods = this.modRepo.getRandomMods(15);
        ModDao modsByTitle = this.modRepo;
        AppConfig config = AppConfig.instance;
        // modRange and addonRange must each hold at least two entries; their first two values
        // become the two int arguments of the title queries.
        this.rangedMods = modsByTitle.getModsByTitle(AppConfig.modRange.get(0).intValue(), AppConfig.modRange.get(1).intValue());
        AddonDao addonsByTitle = this.addonRepo;
        this.rangedAddons = addonsByTitle.getAddonsByTitle(AppConfig.addonRange.get(0).intValue(), AppConfig.addonRange.get(1).intValue());
        this.recentAddons = this.addonRepo.getRandomAddons(10);
        this.recentMods = this.modRepo.getRandomMods(10);
        this.topAddons = this.addonRepo.getRandomAddons(7);
    }

    /**
     * Loads the first image of the map shown at position in the top pager as a bitmap;
     * BlurBitmapTarget hands its palette colour to blurView. Nothing is searched, despite the name.
     */
    public final void performSearch(int position, Activity activity, ImageView blurView) {
        // getValue() is null until topAddons has delivered, and position must be below the list
        // size, or this line throws.
        Addon addon = this.topAddons.getValue().get(position);
        // For an addon with id 42 whose first image url is "a.png", this builds baseUrl +
        // "maps/42/a.png"; getI() must be non-empty.
        String url = AppConfig.baseUrl + "maps" + '/' + addon.getId() + '/' + addon.getI().get(0).getUrl();
        Glide.with(activity).asBitmap().load(url).into(new BlurBitmapTarget(activity, blurView));
    }
}
