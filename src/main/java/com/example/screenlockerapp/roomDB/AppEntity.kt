/*
 * One App row, holding a package name and an Int status; the DAO's query treats status 1 as
 * locked.
 */
package com.example.screenlockerapp.roomDB

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "App")
data class AppEntity(
    val packageName: String,
    val status: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
