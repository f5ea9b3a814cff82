/*
 * Builds the pieces Room needs at runtime for the shortcut database. createOpenHelper hands SQLite
 * a RoomOpenHelper whose delegate creates or drops the tables. The helper checks the schema
 * version and identity hash and forwards create, open and destructive-migration events to
 * registered callbacks. On open it starts invalidation tracking on both tables. clearAllTables
 * empties them in one transaction and compacts the file, and the DAO is created once, on first
 * request.
 */
package com.quaroria.shortcutmaker.datalayers.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ShortcutDatabase (schema version 2), loaded by Room.databaseBuilder
 * through reflection. It creates shortcut_detail_table and collection_detail_table and hands out
 * one ShortcutDetailsDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShortcutDatabase_Impl extends ShortcutDatabase {
    // volatile, so a DAO published by one thread is seen fully built by other threads reading
    // without the lock.
    private volatile ShortcutDetailsDao _shortcutDetailsDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 2 is the schema version. An existing file at another version goes through the configured
        // migrations, or, if destructive fallback is allowed, dropAllTables then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // AUTOINCREMENT stops SQLite from reusing ids of deleted rows. Every column is NOT
                // NULL, so each insert needs a value for all of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_detail_table` (`shortcutId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueIdOfHomeScreenShortcut` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `shortcutIntentInString` TEXT NOT NULL, `isCollection` INTEGER NOT NULL, `shortcutImage` BLOB NOT NULL, `isSelect` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_detail_table` (`collectionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `shortcutIntentInString` TEXT NOT NULL, `shortcutImage` BLOB NOT NULL, `isAdd` INTEGER NOT NULL)");
                // room_master_table keeps one row whose hash RoomOpenHelper compares with the
                // expected hash on every open; a mismatch makes Room refuse the file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b45bcdd81d130b6a8cda82832beae687')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `shortcut_detail_table`");
                db.execSQL("DROP TABLE IF EXISTS `collection_detail_table`");
                // Read once into a local so the null check and the loop see the same list; the
                // callbacks run after both tables are gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                // The tracker is set up on this connection before user onOpen callbacks, so it
                // already watches both tables when they run.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any full-text-search sync triggers before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b45bcdd81d130b6a8cda82832beae687", "589c3f0a5ee4484caba0ddec72f88634");
        // config.name names the file; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are observed; observers of a table missing from this list would
        // not be notified of changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shortcut_detail_table", "collection_detail_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shortcut_detail_table`");
            _db.execSQL("DELETE FROM `collection_detail_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The checkpoint moves write-ahead-log pages into the
            // main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converter classes it needs; Room checks these against the converters
        // given to the builder.
        _typeConvertersMap.put(ShortcutDetailsDao.class, ShortcutDetailsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public ShortcutDetailsDao shortcutDetailsDao() {
        // Double-checked locking: the unlocked read serves later calls, and the locked second
        // check keeps two threads from building two DAOs.
        if (this._shortcutDetailsDao != null) {
            return this._shortcutDetailsDao;
        }
        synchronized (this) {
            if (this._shortcutDetailsDao == null) {
                this._shortcutDetailsDao = new ShortcutDetailsDao_Impl(this);
            }
            return this._shortcutDetailsDao;
        }
    }
}
