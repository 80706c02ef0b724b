/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written from the calls
 * this project makes. Firebase is not served here and there is no Firebase backend here: the
 * "fetch" reads a local JSON object file (key -> value) named by the system property
 * mods.remoteConfig; with the property unset or the file missing/unreadable the fetch fails, as
 * offline. Tasks come from the served play-services-tasks.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One instance. fetchAndActivate reads the file off the main thread (on every call: a local file
 * has no fetch quota) and activates its values; the getters read the activated values, "" / 0 /
 * false when a key is absent (no defaults are set).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private volatile FirebaseRemoteConfigSettings settings;
    private volatile Map<String, String> activated = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            // The fetch interval is stored but never applied here; Firebase throttles fetches by
            // it.
            this.settings = settings;
            return null;
        });
    }

    /** Succeeds with true when the activated values changed, false when they were already active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            Map<String, String> fetched = fetch();
            boolean changed = !fetched.equals(activated);
            activated = fetched;
            return changed;
        });
    }

    /** Values as the console gives them: strings as they are, numbers and booleans as their text. */
    private static Map<String, String> fetch() throws IOException {
        String path = System.getProperty("mods.remoteConfig");
        if (path == null) {
            throw new IOException("mods.remoteConfig is not set: no config source (offline)");
        }
        JsonObject json;
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            json = new JsonParser().parse(reader).getAsJsonObject();
        }
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return values;
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case is true here; Firebase also accepts 1, t, yes, y and on.
        return Boolean.parseBoolean(getString(key).trim());
    }
}
