/*
 * Passes each call straight to AppRepository with the caller's Context and keeps no state of its
 * own.
 */
package com.example.screenlockerapp.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.screenlockerapp.repo.AppRepository
import com.example.screenlockerapp.roomDB.AppEntity

/**
 * The main screen's access to the locked apps in Room, through AppRepository.
 */
class AppViewModel : ViewModel() {

    /**
     * Returns whatever the repository returns, including null, so callers must handle a null
     * LiveData.
     */
    fun getLockedApps(context: Context): LiveData<List<AppEntity>>? {
        return AppRepository.getLockedApps(context)
    }

    fun insertApp(context: Context, appEntity: AppEntity) {
        AppRepository.insertApp(context, appEntity)
    }

    fun deleteApp(context: Context, packageName: String) {
        AppRepository.deleteApp(context, packageName)
    }
}
