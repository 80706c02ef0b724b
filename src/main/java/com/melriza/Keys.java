package com.melriza;

/**
 * Settings, not secrets: the API key and the server base URL come from Java system properties,
 * read here and nowhere else. The default base URL points at this machine and ends in "/".
 */
public final class Keys {
    public static final Keys INSTANCE = new Keys();
    public static final Keys Companion = INSTANCE;

    private Keys() {
    }

    public final String apiKey() {
        // An unset property yields an empty string, never null.
        return System.getProperty("mods.apiKey", "");
    }

    public final String baseApi() {
        // Each call reads the property again, so a later System.setProperty takes effect.
        return System.getProperty("mods.baseUrl", "http://localhost:8080/");
    }
}
