package com.melriza.base.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.ModDao;
import app.data.dao.RecentDao;

/**
 * The app's Room database over the Addon, Mod, Favorite and Recent tables. Room.databaseBuilder
 * finds the hand-written AppDatabase_Impl by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "app_database";
    public static final Companion Companion = new Companion();
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built database to other
     * threads.
     */
    private static volatile AppDatabase INSTANCE;

    public abstract AddonDao addonDao();

    public abstract ModDao modDao();

    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * One database per process. Main-thread queries are allowed because FavoriteDao.countById
         * and RecentDao.clearAll are called on the main thread.
         */
        public final AppDatabase getInstance(Context context) {
            AppDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    instance = INSTANCE;
                    if (instance == null) {
                        // The application context keeps no Activity alive for the process
                        // lifetime. Destructive fallback drops the data instead of failing when no
                        // migration is found.
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build();
                        INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
    }
}
