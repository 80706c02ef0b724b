/*
 * Handles a remote-config fetch result for the splash screen. On success it writes inAppId, subKey
 * and the showHuaw flag at once. When the percent key is non-empty, it also parses the percent and
 * banner index lists and the adsme JSON array, then replaces AdConfig.config with a new AdsConfig.
 * Either way it then schedules an ActivityTimerTask with no delay on a new Timer. A failed fetch
 * instead schedules an ActivityDelayTask.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashActivity splashActivity;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, SplashActivity splashActivity) {
        this.remoteConfig = remoteConfig;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        SplashActivity splashActivity = this.splashActivity;
        if (task.isSuccessful()) {
            String bannerSetting = remoteConfig.getString("banner_setting");
            String inAppId = remoteConfig.getString("inapp_id1");
            String subKey = remoteConfig.getString("sub_key");
            AdConfig.inAppId = inAppId;
            AdConfig.subKey = subKey;
            String bannerMain = remoteConfig.getString("banner_main");
            String interSetting = remoteConfig.getString("inter_setting");
            String interMain = remoteConfig.getString("inter_main");
            // The long is narrowed to int, so a value outside the int range wraps.
            int timeShow = (int) remoteConfig.getLong("timeShow");
            boolean isShowAds = remoteConfig.getBoolean("isShowAds");
            String percent = remoteConfig.getString("percent");
            String openAds = remoteConfig.getString("openAds");
            String indexBanner = remoteConfig.getString("indexBanner");
            boolean isShowAdsMe = remoteConfig.getBoolean("isShowADSme");
            String adsMe = remoteConfig.getString("adsme");
            // An empty indexBanner becomes [0], matching the AdConfig default, so banner fallback
            // then looks at promoted app 0.
            if (Intrinsics.areEqual(indexBanner, "")) {
                indexBanner = "[0]";
            }
            AdFlags.showHuawei = remoteConfig.getBoolean("showHuaw");
            Log.e("xxxx banner", timeShow + " " + percent + " " + isShowAds + "xxxx " + AdFlags.showHuawei);
            Log.d("xxxx banner", bannerMain + " " + interMain + " " + openAds + "xxxx");
            Boolean result = task.getResult();
            // With an empty percent none of the parsing below runs, and AdConfig.config keeps its
            // previous value, including the ids and lists it already had.
            if (!Intrinsics.areEqual(percent, "")) {
                // Number lists arrive as text such as "[1, 2, 3]".
                ArrayList<Integer> percentList = new ArrayList<>();
                // Brackets are stripped and the rest split on commas: "[10, 20]" gives "10" and "
                // 20", which trimming turns into 10 and 20.
                List<String> percentParts = StringsKt.split(StringsKt.replace(StringsKt.replace(percent, "[", "", false), "]", "", false), new String[]{","}, false, 0);
                ArrayList<Boolean> addResults = new ArrayList<>(percentParts.size());
                try {
                for (String part : percentParts) {
                    // An entry that is not an integer, such as the empty one of "[]", ends the
                    // list there, and the splash timer below is still scheduled.
                    addResults.add(Boolean.valueOf(percentList.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) part).toString())))));
                }
                } catch (NumberFormatException e) {
                }
                ArrayList<Integer> indexList = new ArrayList<>();
                ArrayList<AppItem> adsMeList = new ArrayList<>();
                try {
                    // Same parsing for indexBanner, but empty pieces are skipped, so "[]" yields
                    // an empty list. A non-numeric piece jumps to the outer catch, which also
                    // skips the adsme parsing.
                    List<String> indexParts = StringsKt.split(StringsKt.replace(StringsKt.replace(indexBanner, "[", "", false), "]", "", false), new String[]{","}, false, 0);
                    ArrayList<Unit> indexResults = new ArrayList<>(indexParts.size());
                    for (String part : indexParts) {
                        if (!Intrinsics.areEqual(part, "")) {
                            indexList.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) part).toString())));
                        }
                        indexResults.add(Unit.INSTANCE);
                    }
                    // An adsme value that is not a JSON array throws here, leaving adsMeList
                    // empty; the config below is still built.
                    JSONArray jsonArray = new JSONArray(adsMe);
                    int length = jsonArray.length();
                    if (length > 0) {
                        int index = 0;
                        // Items are read in order. The first one missing a key or with an
                        // unreadable percen stops the loop, and only the items before it are kept.
                        while (true) {
                            int next = index + 1;
                            try {
                                JSONObject item = jsonArray.getJSONObject(index);
                                String idApp = item.getString("idApp");
                                String appName = item.getString("appName");
                                String desc = item.getString("desc");
                                String icon = item.getString("icon");
                                String banner = item.getString("banner");
                                int itemPercent = item.getInt("percen");
                                adsMeList.add(new AppItem(idApp, appName, desc, icon, banner, itemPercent));
                                if (next >= length) {
                                    break;
                                }
                                index = next;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                } catch (Exception e2) {
                }
                // Every key read above goes into the new config; inAppId and subKey were already
                // stored separately.
                AdsConfig adsConfig = new AdsConfig(bannerSetting, bannerMain, interSetting, interMain, openAds, isShowAds, timeShow, percentList, indexList, isShowAdsMe, adsMeList, new ArrayList());
                AdConfig.config = adsConfig;
            }
            Log.e("xxxxx succces", AdConfig.config.toString());
            // A zero delay runs the task at once, on the Timer's own background thread rather than
            // the main thread.
            new Timer().schedule(new ActivityTimerTask(splashActivity), 0);
            return;
        }
        Log.e("   onError", "anError");
        // A failed fetch leaves AdConfig and AdFlags unchanged and hands over to
        // ActivityDelayTask.
        new Timer().schedule(new ActivityDelayTask(splashActivity), 0);
    }
}
