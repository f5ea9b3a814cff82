/*
 * Room database over the shortcut and collection tables, with one instance built lazily by
 * getInstance on the application context and then reused.
 */
package com.quaroria.shortcutmaker.datalayers.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ShortcutDetailModel::class, CollectionDetailsModel::class],
    version = 2,
    exportSchema = false
)

abstract class ShortcutDatabase : RoomDatabase() {

    abstract fun shortcutDetailsDao(): ShortcutDetailsDao?


    companion object {

        private val DB_NAME: String = "shortcut_db"
        private var instance: ShortcutDatabase?=null

        fun getInstance(context: Context): ShortcutDatabase? {
            if (instance == null) {

                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing.
                instance = Room.databaseBuilder(context.applicationContext, ShortcutDatabase::class.java
                    ,
                    DB_NAME
                ).allowMainThreadQueries().build()

            }
            return instance
        }
    }
}
