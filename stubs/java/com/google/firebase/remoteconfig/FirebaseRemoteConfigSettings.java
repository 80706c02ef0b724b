/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written from the calls
 * this project makes. Firebase is not served here and there is no Firebase backend here: the
 * "fetch" reads a local JSON object file (key -> value) named by the system property
 * mods.remoteConfig; with the property unset or the file missing/unreadable the fetch fails, as
 * offline. Tasks come from the served play-services-tasks.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    @Override
    public String toString() {
        return "FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds=" + minimumFetchIntervalInSeconds + ")";
    }

    public static class Builder {
        /**
         * The interval defaults to 0 here; Firebase defaults to 12 hours (43200 s).
         */
        private long minimumFetchIntervalInSeconds;

        public Builder() {
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
