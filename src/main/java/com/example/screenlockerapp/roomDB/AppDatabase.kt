/*
 * Room database for the App table. One process-wide instance is built lazily by the first
 * getInstance call and returned on every later call.
 */
package com.example.screenlockerapp.roomDB

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AppEntity::class], version = 3, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {
        private const val DATABASE_NAME = "App Database"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside synchronized stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): AppDatabase? {
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        ).build()
                    }
                }
            }
            return instance
        }
    }
}
