/*
 * KeyValueStore backed by a private SharedPreferences file named after the app_name string
 * resource. One editor is created in the constructor and reused for every write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

/**
 * @see KeyValueStore Сохранить и вытащить строку
 */

public final class SharedPrefsStore implements KeyValueStore {
    public Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SharedPrefsStore(Context context) {
        this.context = context;
        // The file name comes from a resource, so every instance built with the same app opens the
        // same file.
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public String getString(String key) {
        // A key that was never written reads as an empty string.
        return String.valueOf(prefs.getString(key, ""));
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk synchronously, so putString blocks the calling thread until the
        // write finishes.
        editor.commit();
    }
}
