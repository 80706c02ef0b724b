/*
 * Describes one in-house promoted app, built by the remote-config adsme parser or by Gson using
 * the SerializedName keys. Equality and hashing cover all six fields, so two items with the same
 * values count as one in sets and maps. The JSON key for the percentage is spelled percen, and
 * toString prints it under that name.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import app.ads.json.ConfigMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppItem implements ConfigMarker, Serializable {
    @SerializedName("appName")
    public String appName;
    @SerializedName("banner")
    public String banner;
    @SerializedName("desc")
    public String desc;
    @SerializedName("icon")
    public String icon;
    @SerializedName("idApp")
    public String idApp;
    /**
     * Chance in percent that a failed banner falls back to this app. BannerAdListener compares it
     * with a draw from 1 to 99, so 100 always passes and 0 never does.
     */
    @SerializedName("percen")
    public int percent;

    public AppItem(String idApp, String appName, String desc, String icon, String banner, int percent) {
        this.idApp = idApp;
        this.appName = appName;
        this.desc = desc;
        this.icon = icon;
        this.banner = banner;
        this.percent = percent;
    }

    /**
     * The deep link a promo click opens. The remote config gives none, so this is empty and a click
     * opens the installed app itself.
     */
    public String getLinkOpen() {
        return "";
    }

    /**
     * The promoted app's package name, which idApp holds.
     */
    public String getPackageName() {
        return idApp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppItem)) {
            return false;
        }
        AppItem appItem = (AppItem) obj;
        // Null-safe comparison: two null fields count as equal, matching the hashCode treatment of
        // nulls.
        if (!Intrinsics.areEqual(this.idApp, appItem.idApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, appItem.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, appItem.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, appItem.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, appItem.banner)) {
            return false;
        }
        return this.percent == appItem.percent;
    }

    @Override
    public int hashCode() {
        // A null string field hashes as 0, as equals accepts nulls.
        return ((((((Objects.hashCode(this.idApp) * 31 + Objects.hashCode(this.appName)) * 31 + Objects.hashCode(this.desc)) * 31 + Objects.hashCode(this.icon)) * 31) + Objects.hashCode(this.banner)) * 31) + this.percent;
    }

    @Override
    public String toString() {
        return "OBJ(idApp=" + this.idApp + ", appName=" + this.appName + ", desc=" + this.desc + ", icon=" + this.icon + ", banner=" + this.banner + ", percen=" + this.percent + ')';
    }
}
