package app.ui.dialog2;

import com.melriza.Keys;

import h.p.g_2;

import java.util.List;

/**
 * Holds static settings. baseUrl is the prefix every item adapter puts before its image paths.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static String baseUrl;
    public static List<Integer> colSizes;
    public static List<Integer> padSizes;
    public static List<Integer> rowSizes;
    public static List<Integer> spanCounts;

    static {
        spanCounts = g_2.p(new Integer[]{10, 4});
        rowSizes = g_2.p(new Integer[]{3, 0});
        colSizes = g_2.p(new Integer[]{10, 0});
        padSizes = g_2.p(new Integer[]{10, 0});
        spanCounts.get(0).intValue();
        spanCounts.get(1).intValue();
        // Read once, when the class is first loaded, from Keys.INSTANCE.baseApi().
        baseUrl = Keys.INSTANCE.baseApi();
    }
}
