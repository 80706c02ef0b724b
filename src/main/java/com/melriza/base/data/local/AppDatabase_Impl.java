/*
 * createOpenHelper opens the SQLite file through the configured factory with a version 1 callback
 * that creates the four tables on first open and starts change tracking on every open.
 * createInvalidationTracker names the same four tables, so Room can tell observers when one
 * changes. Each DAO accessor builds its impl lazily, once per database, passing this database in,
 * and the DAOs then run their SQL through it.
 */
package com.melriza.base.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AddonDao;
import app.data.dao.AddonDaoImpl;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.ModDao;
import app.data.dao.ModDaoImpl;
import app.data.dao.RecentDao;
import app.data.dao.RecentDaoImpl;

import java.util.HashMap;

/**
 * Written by hand in the shape Room's annotation processor would generate (no processor runs
 * here); Room.databaseBuilder loads it by name (AppDatabase_Impl). The schema is the one the
 * DAO impls' SQL implies: id is the primary key, d and i hold JSON text, Recent.time epoch millis.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field is set at most once under the lock and then read without it; volatile makes the
     * published impl visible to other threads.
     */
    private volatile AddonDao _addonDao;
    private volatile ModDao _modDao;
    private volatile FavoriteDao _favoriteDao;
    private volatile RecentDao _recentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version the helper stores in the file; onCreate runs only when the file
        // is new.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Addon and Mod share one column set, Favorite adds a nullable type and Recent a
                // required time and type; all are keyed by the text id, so inserting an existing
                // id is a conflict the insert's conflict strategy decides.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Addon` (`id` TEXT NOT NULL, `d` TEXT NOT NULL, `i` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Mod` (`id` TEXT NOT NULL, `d` TEXT NOT NULL, `i` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`type` TEXT, `id` TEXT NOT NULL, `d` TEXT NOT NULL, `i` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`time` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `d` TEXT NOT NULL, `i` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            // Runs on every open, after onCreate on the first one.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;   // isOpen() reads it: without it the invalidation tracker never runs
                internalInitInvalidationTracker(db);
            }
        };
        // config.name is the file name given to the builder, AppDatabase.DATABASE_NAME when built
        // through getInstance.
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; the names must match the CREATE TABLE
        // names, or writes to a table would not notify queries on it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Addon", "Mod", "Favorite", "Recent");
    }

    @Override
    public void clearAllTables() {
        // getWritableDatabase opens the file first if needed, which runs onCreate and onOpen; only
        // rows are deleted, so the tables and the stored version stay.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `Addon`");
        db.execSQL("DELETE FROM `Mod`");
        db.execSQL("DELETE FROM `Favorite`");
        db.execSQL("DELETE FROM `Recent`");
    }

    /**
     * The unlocked read serves the usual case; checking again under the lock stops two threads
     * from each building an AddonDaoImpl.
     */
    @Override
    public AddonDao addonDao() {
        if (_addonDao != null) {
            return _addonDao;
        }
        synchronized (this) {
            if (_addonDao == null) {
                _addonDao = new AddonDaoImpl(this);
            }
            return _addonDao;
        }
    }

    /**
     * The same once-only pattern as addonDao, for ModDaoImpl.
     */
    @Override
    public ModDao modDao() {
        if (_modDao != null) {
            return _modDao;
        }
        synchronized (this) {
            if (_modDao == null) {
                _modDao = new ModDaoImpl(this);
            }
            return _modDao;
        }
    }

    /**
     * The same once-only pattern, for FavoriteDaoImpl.
     */
    @Override
    public FavoriteDao favoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDaoImpl(this);
            }
            return _favoriteDao;
        }
    }

    /**
     * The same once-only pattern, for RecentDaoImpl.
     */
    @Override
    public RecentDao recentDao() {
        if (_recentDao != null) {
            return _recentDao;
        }
        synchronized (this) {
            if (_recentDao == null) {
                _recentDao = new RecentDaoImpl(this);
            }
            return _recentDao;
        }
    }
}
