package com.example.screenlockerapp.roomDB

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
 interface AppDao {
    /**
     * insert app list in database
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appEntity: AppEntity)

    /**
     * get list of locked app from database
     */
    @Query("SELECT * FROM App WHERE status = 1")
    fun getLockedApps(): LiveData<List<AppEntity>>

    /**
     * delete locked app from database
     */
    @Query("DELETE FROM App WHERE packageName = :packageName")
    fun deleteAppByPackageName(packageName: String)
}
