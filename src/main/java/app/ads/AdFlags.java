/*
 * Holds one static flag, which the remote config key showHuaw sets.
 */
package app.ads;

public final class AdFlags {
    public static boolean showHuawei;
}
