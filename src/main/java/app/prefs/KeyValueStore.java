package app.prefs;

/**
 * Сохранить и вытащить строку
 */
public interface KeyValueStore {
    void putString(String key, String value);

    /**
     * SharedPrefsStore returns an empty string, not null, when the key is absent.
     */
    String getString(String key);
}
