/*
 * Room data access for two tables. Shortcut rows live in shortcut_detail_table, and group rows are
 * the ones with isCollection set. The entries of a group live in collection_detail_table, and
 * deleteCollections and getCollection find them by matching that table's id column against the
 * value passed as a shortcut id. Every method runs synchronously, so callers must keep it off the
 * main thread, because Room rejects main-thread queries by default.
 */
package com.quaroria.shortcutmaker.datalayers.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ShortcutDetailsDao {

    @Insert
    fun insertShortcut(shortcutDetailModel: ShortcutDetailModel): Long

    @Insert
    fun insertCollectionDetail(collectionDetailsModel: CollectionDetailsModel)

    @Delete
    fun deleteShortcut(shortcutDetailModel: ShortcutDetailModel)

    @Update
    fun updateGroupShortcut(shortcutDetailModel: ShortcutDetailModel)

    @Query("DELETE FROM shortcut_detail_table WHERE shortcutId=:shortcutId")
    fun deleteGroupShortcut(shortcutId: Int)

    /**
     * Deletes every entry whose id matches, so all entries sharing that value go in one statement.
     */
    @Query("DELETE FROM collection_detail_table WHERE id=:shortcutId")
    fun deleteCollections(shortcutId: Int)

    @Query("SELECT *  FROM shortcut_detail_table")
    fun getAllShortcut(): List<ShortcutDetailModel>

    /**
     * Both lists come from the same table. True and false split it into two disjoint lists.
     */
    @Query("SELECT *  FROM shortcut_detail_table  WHERE isCollection=:isCollection")
    fun getGroupTypeShortcut(isCollection: Boolean): List<ShortcutDetailModel>

    /**
     * Null when no row has that shortcutId.
     */
    @Query("SELECT * FROM shortcut_detail_table WHERE shortcutId=:shortcutId")
    fun getShortcutDetailsFromId(shortcutId: Int): ShortcutDetailModel?

    @Query("SELECT shortcutName  FROM shortcut_detail_table WHERE shortcutId=:shortcutId")
    fun getShortcutNameFromId(shortcutId: Int): String?

    @Query("SELECT shortcutId  FROM shortcut_detail_table WHERE uniqueIdOfHomeScreenShortcut=:uniqueIdOfHomeScreenShortcut")
    fun getShortcutDatabaseIdFromHomeScreenShortcutId(uniqueIdOfHomeScreenShortcut: Int): Int

    /**
     * Empty list, not null, when nothing matches.
     */
    @Query("SELECT *  FROM collection_detail_table  WHERE id=:mShortcutId")
    fun getCollection(mShortcutId: Int): List<CollectionDetailsModel>
}
