/*
 * Value object for ad settings: banner and interstitial identifiers, an open-ads string, two show
 * flags, a timing value, percent and banner-index lists, and two lists for the app's own entries.
 * The SerializedName annotations tie each field to a JSON key, so Gson can fill it from JSON. It
 * is Serializable, so it can be passed whole. The constructor rejects null for every reference
 * argument. That is what lets equals, hashCode and toString read each field without null checks,
 * and equals and hashCode cover the same twelve fields in the same order.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AdsConfig implements Serializable {

    /**
     * Each reference argument must be non-null. Intrinsics throws using the JSON key as the name,
     * so a null adsMeList is reported as "adsme" and a null adsMeExtra as "adsme1".
     */
    public AdsConfig(String banner_setting, String banner_main, String inter_setting, String inter_main, String openAds, boolean showAds, int timeShow, List<Integer> percent, ArrayList<Integer> indexBanner, boolean showAdsMe, ArrayList<AppItem> adsMeList, ArrayList<?> adsMeExtra) {
        Intrinsics.checkNotNullParameter(banner_setting, "banner_setting");
        Intrinsics.checkNotNullParameter(banner_main, "banner_main");
        Intrinsics.checkNotNullParameter(inter_setting, "inter_setting");
        Intrinsics.checkNotNullParameter(inter_main, "inter_main");
        Intrinsics.checkNotNullParameter(openAds, "openAds");
        Intrinsics.checkNotNullParameter(percent, "percent");
        Intrinsics.checkNotNullParameter(indexBanner, "indexBanner");
        Intrinsics.checkNotNullParameter(adsMeList, "adsme");
        Intrinsics.checkNotNullParameter(adsMeExtra, "adsme1");

        this.bannerSetting = banner_setting;
        this.bannerMain = banner_main;
        this.interSetting = inter_setting;
        this.interMain = inter_main;
        this.openAds = openAds;
        this.showAds = showAds;
        this.timeShow = timeShow;
        this.percent = percent;
        this.indexBanner = indexBanner;
        this.showAdsMe = showAdsMe;
        this.adsMeList = adsMeList;
        this.adsMeExtra = adsMeExtra;
    }

    @SerializedName("banner_setting")
    public final String bannerSetting;

    @SerializedName("banner_main")
    public final String bannerMain;

    @SerializedName("inter_setting")
    public final String interSetting;

    @SerializedName("inter_main")
    public final String interMain;

    @SerializedName("openAds")
    public final String openAds;

    /**
     * Not final, unlike most fields, so the show decision can be switched off after the object is
     * built.
     */
    @SerializedName("isShowAds")
    public boolean showAds;

    @SerializedName("timeShow")
    public final int timeShow;

    @SerializedName("percent")
    public final List<Integer> percent;

    @SerializedName("indexBanner")
    public final ArrayList<Integer> indexBanner;

    /**
     * Public and not final, so it can be replaced later; hashCode assumes it stays non-null.
     */
    @SerializedName("adsme")
    public ArrayList<AppItem> adsMeList;

    /**
     * The element type is left open; equals and hashCode still include it through the list's own
     * equality.
     */
    @SerializedName("adsme1")
    public ArrayList<?> adsMeExtra;

    @SerializedName("isShowADSme")
    public boolean showAdsMe;

    /**
     * Checks identity first, then type, then each field in turn, returning false at the first
     * difference. Intrinsics.areEqual treats two nulls as equal, and lists compare element by
     * element.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdsConfig)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.bannerSetting, ((AdsConfig)other).bannerSetting)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bannerMain, ((AdsConfig)other).bannerMain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.interSetting, ((AdsConfig)other).interSetting)) {
                return false;
            } else if (!Intrinsics.areEqual(this.interMain, ((AdsConfig)other).interMain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.openAds, ((AdsConfig)other).openAds)) {
                return false;
            } else if (this.showAds != ((AdsConfig)other).showAds) {
                return false;
            } else if (this.timeShow != ((AdsConfig)other).timeShow) {
                return false;
            } else if (!Intrinsics.areEqual(this.percent, ((AdsConfig)other).percent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexBanner, ((AdsConfig)other).indexBanner)) {
                return false;
            } else if (this.showAdsMe != ((AdsConfig)other).showAdsMe) {
                return false;
            } else if (!Intrinsics.areEqual(this.adsMeList, ((AdsConfig)other).adsMeList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.adsMeExtra, ((AdsConfig)other).adsMeExtra);
            }
        }
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, with booleans as 1 or 0.
     * For example, bannerSetting hash 1 and bannerMain hash 2 give 1*31+2 = 33 before the next
     * field. Overflow wraps silently. Unlike equals, it calls hashCode on each reference field
     * directly, so it relies on those fields being non-null.
     */
    @Override
    public int hashCode() {
        var result = this.bannerSetting.hashCode();
        result = (((((result * 31 + this.bannerMain.hashCode()) * 31 + this.interSetting.hashCode()) * 31 + this.interMain.hashCode()) * 31 + this.openAds.hashCode()) * 31 + (showAds?1:0) ) * 31 + this.timeShow;
        result = (result * 31 + this.percent.hashCode()) * 31 + this.indexBanner.hashCode();
        result = (result * 31 + (showAdsMe?1:0)) * 31 + this.adsMeList.hashCode();
        return result * 31 + this.adsMeExtra.hashCode();
    }

    /**
     * Labels each value with its JSON key rather than its field name, so the output lines up with
     * the source JSON. Lists print through their own toString.
     */
    @Override
    public String toString() {
        var stringBuilder = new StringBuilder();
        stringBuilder.append("OConfig(banner_setting=");
        stringBuilder.append(this.bannerSetting);
        stringBuilder.append(", banner_main=");
        stringBuilder.append(this.bannerMain);
        stringBuilder.append(", inter_setting=");
        stringBuilder.append(this.interSetting);
        stringBuilder.append(", inter_main=");
        stringBuilder.append(this.interMain);
        stringBuilder.append(", openAds=");
        stringBuilder.append(this.openAds);
        stringBuilder.append(", isShowAds=");
        stringBuilder.append(this.showAds);
        stringBuilder.append(", timeShow=");
        stringBuilder.append(this.timeShow);
        stringBuilder.append(", percent=");
        stringBuilder.append(this.percent);
        stringBuilder.append(", indexBanner=");
        stringBuilder.append(this.indexBanner);
        stringBuilder.append(", isShowADSme=");
        stringBuilder.append(this.showAdsMe);
        stringBuilder.append(", adsme=");
        stringBuilder.append(this.adsMeList);
        stringBuilder.append(", adsme1=");
        stringBuilder.append(this.adsMeExtra);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }


}
