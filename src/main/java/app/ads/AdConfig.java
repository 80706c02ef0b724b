/*
 * Holds process-wide ad settings as mutable statics. The config defaults to empty ids, ads shown,
 * a show time of 10, and banner index list [0] until the remote config replaces it.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdConfig {
    public static String inAppId = "";
    public static AdsConfig config = new AdsConfig("", "", "", "", "", true, 10, new ArrayList<Integer>(), new ArrayList<>(Arrays.asList(0)), true, new ArrayList<AppItem>(), new ArrayList());
    public static boolean bannerEnabled = true;
    public static boolean interstitialEnabled = true;
    public static String subKey = "";
    public static final AdConfig INSTANCE = new AdConfig();
}
