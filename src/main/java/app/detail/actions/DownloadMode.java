package app.detail.actions;

/**
 * How a download was granted: FREE when no in-app id is configured, PURCHASED when INAPP_OK is set.
 */
public enum DownloadMode {
    /**
     * FREE has ordinal 0 and PURCHASED has ordinal 1.
     */
    FREE, PURCHASED
}
