/*
 * Holds app-wide static settings: the API base URL, read from Keys when the class is first loaded,
 * and several fixed integer lists.
 */
package app.ui.dialog2;

import com.melriza.Keys;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    // LongA's and DeleteFavoritesTask's name for instance.
    public static final AppConfig INSTANCE = instance;
    // DetailFragment's name for baseUrl.
    public static String imageBaseUrl;
    public static String baseUrl;
    public static List<Integer> modRange;
    public static List<Integer> pageRange;
    public static List<Integer> addonRange;
    public static List<Integer> spanCounts;

    static {
        spanCounts = CollectionsKt.listOf(new Integer[]{10, 4});
        addonRange = CollectionsKt.listOf(new Integer[]{3, 0});
        modRange = CollectionsKt.listOf(new Integer[]{10, 0});
        pageRange = CollectionsKt.listOf(new Integer[]{10, 0});
        spanCounts.get(0).intValue();
        spanCounts.get(1).intValue();
        // baseApi() is called once, at class initialization; URLs built from baseUrl afterwards
        // use that value unless the field is reassigned.
        baseUrl = Keys.INSTANCE.baseApi();
        // imageBaseUrl copies the value now, so assigning baseUrl later does not change
        // imageBaseUrl.
        imageBaseUrl = baseUrl;
    }
}
