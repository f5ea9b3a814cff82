/*
 * Stores and reads app shortcuts in `shortcut_detail_table` and their collection entries in
 * `collection_detail_table` through Room. The constructor builds one insert, update or delete
 * adapter or shared statement per write operation, each tied to the same database. Write methods
 * wrap their statement in a transaction. Read methods run a pooled query and map each cursor row,
 * by column name, into a `ShortcutDetailModel` or `CollectionDetailsModel`. Every public call
 * first runs `assertNotSuspendingTransaction`, so all of them do their work on the calling thread.
 */
package com.quaroria.shortcutmaker.datalayers.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state beyond the adapters and shared statements below, which Room reuses
 * across calls so each SQL string is compiled once rather than on every call.
 */
public final class ShortcutDetailsDao_Impl implements ShortcutDetailsDao {
    private final RoomDatabase __db;
    /**
     * Writes `CollectionDetailsModel` rows. Its `id` column is the value that `getCollection` and
     * `deleteCollections` filter on.
     */
    private final EntityInsertionAdapter<CollectionDetailsModel> __insertionAdapterOfCollectionDetailsModel;
    private final EntityInsertionAdapter<ShortcutDetailModel> __insertionAdapterOfShortcutDetailModel;
    /**
     * Deletes a shortcut row keyed only by `shortcutId`, so the model's other fields play no part
     * in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ShortcutDetailModel> __deletionAdapterOfShortcutDetailModel;
    /**
     * Rewrites every column of the shortcut row whose `shortcutId` matches the model's own id.
     */
    private final EntityDeletionOrUpdateAdapter<ShortcutDetailModel> __updateAdapterOfShortcutDetailModel;
    /**
     * Shared statements are taken with `acquire` and must go back through `release`, which the
     * delete methods do in an outer `finally`.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupShortcut;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCollections;

    public ShortcutDetailsDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Each `bind` must fill the placeholders in the same order as the column list in
        // `createQuery`. Swapping two binds would silently store values in the wrong columns.
        this.__insertionAdapterOfShortcutDetailModel = new EntityInsertionAdapter<ShortcutDetailModel>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, ShortcutDetailModel value) {
                // The query wraps this value in `nullif(?, 0)`, so an id of 0 is stored as NULL
                // and SQLite supplies the key. Any other id is inserted as given, and a key
                // conflict aborts the statement under OR ABORT.
                statement.bindLong(1, value.getShortcutId());
                statement.bindLong(2, value.getUniqueIdOfHomeScreenShortcut());
                // Nullable text goes through `bindNull` instead of `bindString`. The read methods
                // mirror this with `isNull` checks, so a null name round-trips as null rather than
                // as an empty string.
                if (value.getShortcutName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getShortcutName());
                }
                if (value.getShortcutIntentInString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShortcutIntentInString());
                }
                // Booleans are stored as the integers 1 and 0. The readers treat any non-zero
                // value as true.
                statement.bindLong(5, value.isCollection() ? 1L : 0L);
                // The image is stored as a raw byte blob. A null image becomes SQL NULL and reads
                // back as a null array.
                if (value.getShortcutImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, value.getShortcutImage());
                }
                statement.bindLong(7, value.isSelect() ? 1L : 0L);
            }

            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `shortcut_detail_table` (`shortcutId`,`uniqueIdOfHomeScreenShortcut`,`shortcutName`,`shortcutIntentInString`,`isCollection`,`shortcutImage`,`isSelect`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        // Same pattern as the shortcut adapter but with six columns. Position 1, the
        // `collectionId`, also passes through `nullif(?, 0)`, so a model built with `collectionId`
        // 0 gets a database-assigned key.
        this.__insertionAdapterOfCollectionDetailsModel = new EntityInsertionAdapter<CollectionDetailsModel>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, CollectionDetailsModel value) {
                statement.bindLong(1, value.getCollectionId());
                statement.bindLong(2, value.getId());
                if (value.getShortcutName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getShortcutName());
                }
                if (value.getShortcutIntentInString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShortcutIntentInString());
                }
                if (value.getShortcutImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, value.getShortcutImage());
                }
                // The `isAdd` flag is stored as 1 or 0, like the shortcut flags.
                statement.bindLong(6, value.isAdd() ? 1L : 0L);
            }

            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `collection_detail_table` (`collectionId`,`id`,`shortcutName`,`shortcutIntentInString`,`shortcutImage`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Only placeholder 1, the key, is bound. If no row has that `shortcutId`, the delete
        // affects nothing and no error is raised.
        this.__deletionAdapterOfShortcutDetailModel = new EntityDeletionOrUpdateAdapter<ShortcutDetailModel>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, ShortcutDetailModel value) {
                statement.bindLong(1, value.getShortcutId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `shortcut_detail_table` WHERE `shortcutId` = ?";
            }
        };
        // Binds eight placeholders. The first seven are the new column values and the eighth is
        // the WHERE key, both taken from `getShortcutId`. For example, a model with id 5 rewrites
        // row 5 and keeps its key at 5. If no row 5 exists, nothing is written.
        this.__updateAdapterOfShortcutDetailModel = new EntityDeletionOrUpdateAdapter<ShortcutDetailModel>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, ShortcutDetailModel value) {
                statement.bindLong(1, value.getShortcutId());
                statement.bindLong(2, value.getUniqueIdOfHomeScreenShortcut());
                if (value.getShortcutName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getShortcutName());
                }
                if (value.getShortcutIntentInString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShortcutIntentInString());
                }
                statement.bindLong(5, value.isCollection() ? 1L : 0L);
                if (value.getShortcutImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, value.getShortcutImage());
                }
                statement.bindLong(7, value.isSelect() ? 1L : 0L);
                // Reusing the same id in the WHERE clause means this adapter can never move a row
                // to a different key.
                statement.bindLong(8, value.getShortcutId());
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `shortcut_detail_table` SET `shortcutId` = ?,`uniqueIdOfHomeScreenShortcut` = ?,`shortcutName` = ?,`shortcutIntentInString` = ?,`isCollection` = ?,`shortcutImage` = ?,`isSelect` = ? WHERE `shortcutId` = ?";
            }
        };
        // Deletes by a bare id rather than a model, with the same effect as the deletion adapter.
        this.__preparedStmtOfDeleteGroupShortcut = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM shortcut_detail_table WHERE shortcutId=?";
            }
        };
        // Removes every collection row whose `id` equals the bound value, which can be zero, one
        // or many rows.
        this.__preparedStmtOfDeleteCollections = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM collection_detail_table WHERE id=?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to an int, boolean, String or byte array, so
     * no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertShortcut(ShortcutDetailModel shortcutDetailModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        long insertedId;
        try {
            // `insertAndReturnId` returns the row id SQLite assigned. For example, a model with
            // `shortcutId` 0 in a table whose highest key is 11 would typically get 12 back.
            // `setTransactionSuccessful` is reached only if the insert did not throw, and
            // `endTransaction` then commits. On a failure it rolls back and the exception
            // propagates.
            insertedId = this.__insertionAdapterOfShortcutDetailModel.insertAndReturnId(shortcutDetailModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return insertedId;
    }

    @Override
    public void insertCollectionDetail(CollectionDetailsModel collectionDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Unlike `insertShortcut`, the new `collectionId` is not returned, so a caller that
            // needs it must read the row back through `getCollection`.
            this.__insertionAdapterOfCollectionDetailsModel.insert(collectionDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteShortcut(ShortcutDetailModel shortcutDetailModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // `handle` runs the keyed DELETE. The number of affected rows is discarded, so
            // deleting an absent shortcut looks the same as a successful delete.
            this.__deletionAdapterOfShortcutDetailModel.handle(shortcutDetailModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateGroupShortcut(ShortcutDetailModel shortcutDetailModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from `handle` is ignored here too, so an update of a missing
            // id succeeds silently.
            this.__updateAdapterOfShortcutDetailModel.handle(shortcutDetailModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteGroupShortcut(int shortcutId) {
        this.__db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction starts. The outer `finally` returns the
        // statement to its pool even when the delete throws; skipping that step would make later
        // calls compile a fresh statement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteGroupShortcut.acquire();
        acquire.bindLong(1, shortcutId);
        try {
            this.__db.beginTransaction();
            try {
                // `executeUpdateDelete` returns the number of rows removed, but this method does
                // not use it.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteGroupShortcut.release(acquire);
        }
    }

    @Override
    public void deleteCollections(int shortcutId) {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release sequence as `deleteGroupShortcut`, applied
        // to the collection table. It removes all collection entries linked to the given id in one
        // statement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteCollections.acquire();
        acquire.bindLong(1, shortcutId);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteCollections.release(acquire);
        }
    }

    @Override
    public List<ShortcutDetailModel> getAllShortcut() {
        // `RoomSQLiteQuery` objects come from a pool sized by their argument count, here 0. The
        // `finally` block below must release this one after the cursor closes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *  FROM shortcut_detail_table", 0);
        this.__db.assertNotSuspendingTransaction();
        // Passing `false` uses the cursor directly rather than copying it, and `null` means the
        // query cannot be cancelled.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order that `SELECT *` returns. A missing column throws
            // before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "shortcutId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uniqueIdOfHomeScreenShortcut");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shortcutName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "shortcutIntentInString");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isCollection");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "shortcutImage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            // The list is presized to the row count. An empty table yields an empty list, not
            // null.
            ArrayList<ShortcutDetailModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                int homeScreenId = query.getInt(columnIndexOrThrow2);
                String shortcutName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String shortcutIntent = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                boolean isCollection = query.getInt(columnIndexOrThrow5) != 0;
                byte[] blob = query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6);
                // Starting at true and clearing it on 0 gives the same result as `!= 0`: any
                // non-zero stored value reads as selected.
                boolean isSelect = true;
                if (query.getInt(columnIndexOrThrow7) == 0) {
                    isSelect = false;
                }
                arrayList.add(new ShortcutDetailModel(id, homeScreenId, shortcutName, shortcutIntent, isCollection, blob, isSelect));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both happen even if mapping a
            // row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<ShortcutDetailModel> getGroupTypeShortcut(boolean isCollection) {
        // The flag is bound as 1 or 0, so only rows whose `isCollection` column holds exactly that
        // integer match. Rows written by the adapters above always store 1 or 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *  FROM shortcut_detail_table  WHERE isCollection=?", 1);
        acquire.bindLong(1, isCollection ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "shortcutId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uniqueIdOfHomeScreenShortcut");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shortcutName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "shortcutIntentInString");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isCollection");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "shortcutImage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            ArrayList<ShortcutDetailModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                int homeScreenId = query.getInt(columnIndexOrThrow2);
                String shortcutName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String shortcutIntent = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                boolean rowIsCollection = true;
                if (query.getInt(columnIndexOrThrow5) == 0) {
                    rowIsCollection = false;
                }
                // The blob and `isSelect` are mapped inline with the same null and non-zero rules
                // as in `getAllShortcut`.
                arrayList.add(new ShortcutDetailModel(id, homeScreenId, shortcutName, shortcutIntent, rowIsCollection, query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public ShortcutDetailModel getShortcutDetailsFromId(int shortcutId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM shortcut_detail_table WHERE shortcutId=?", 1);
        acquire.bindLong(1, shortcutId);
        this.__db.assertNotSuspendingTransaction();
        // Stays null when no row matches, so callers must handle a null result for an unknown id.
        ShortcutDetailModel shortcutDetailModel = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "shortcutId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uniqueIdOfHomeScreenShortcut");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shortcutName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "shortcutIntentInString");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isCollection");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "shortcutImage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            // Only the first row is read. Any further rows with the same `shortcutId` are ignored.
            if (query.moveToFirst()) {
                int id = query.getInt(columnIndexOrThrow);
                int homeScreenId = query.getInt(columnIndexOrThrow2);
                String shortcutName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String shortcutIntent = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                boolean isSelect = true;
                boolean isCollection = query.getInt(columnIndexOrThrow5) != 0;
                byte[] blob = query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6);
                if (query.getInt(columnIndexOrThrow7) == 0) {
                    isSelect = false;
                }
                shortcutDetailModel = new ShortcutDetailModel(id, homeScreenId, shortcutName, shortcutIntent, isCollection, blob, isSelect);
            }
            return shortcutDetailModel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public String getShortcutNameFromId(int shortcutId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT shortcutName  FROM shortcut_detail_table WHERE shortcutId=?", 1);
        acquire.bindLong(1, shortcutId);
        this.__db.assertNotSuspendingTransaction();
        String shortcutName = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Returns null both when no row matches and when the stored name is NULL, so a caller
            // cannot tell these cases apart from the result.
            if (query.moveToFirst() && !query.isNull(0)) {
                shortcutName = query.getString(0);
            }
            return shortcutName;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int getShortcutDatabaseIdFromHomeScreenShortcutId(int uniqueIdOfHomeScreenShortcut) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT shortcutId  FROM shortcut_detail_table WHERE uniqueIdOfHomeScreenShortcut=?", 1);
        acquire.bindLong(1, uniqueIdOfHomeScreenShortcut);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Returns 0 when no row has that home-screen id, so an unknown id of 42 yields 0.
            // Without ORDER BY, if several rows share the home-screen id, which row's `shortcutId`
            // comes back is not fixed.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<CollectionDetailsModel> getCollection(int mShortcutId) {
        // Matches on the `id` column, not `collectionId`, so it returns every collection entry
        // linked to the given shortcut. No match gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *  FROM collection_detail_table  WHERE id=?", 1);
        acquire.bindLong(1, mShortcutId);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "collectionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shortcutName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "shortcutIntentInString");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "shortcutImage");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isAdd");
            ArrayList<CollectionDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the constructor order `collectionId`, `id`, name, intent,
                // image, `isAdd`. The nullable columns are checked with `isNull`, and `isAdd` is
                // true for any non-zero value.
                arrayList.add(new CollectionDetailsModel(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
