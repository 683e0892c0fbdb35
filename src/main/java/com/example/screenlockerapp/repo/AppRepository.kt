/*
 * Wraps AppDao behind companion functions. Each function fetches the AppDatabase singleton and
 * caches it in appDatabase. Inserts and deletes run on a new Dispatchers.IO coroutine and return
 * before the write finishes. The locked-app query hands back Room's LiveData directly.
 */
package com.example.screenlockerapp.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.screenlockerapp.roomDB.AppDatabase
import com.example.screenlockerapp.roomDB.AppEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppRepository(context: Context) {

    companion object {
        private var appDatabase: AppDatabase? = null

        fun initializedDB(context: Context): AppDatabase? {
            return AppDatabase.getInstance(context)
        }

        /**
         * Insert app to database
         */
        fun insertApp(context: Context, appEntity: AppEntity) {
            appDatabase = initializedDB(context)
            // Fire-and-forget: callers get no completion signal or error, and a read made straight
            // afterwards may not yet see the change.
            CoroutineScope(Dispatchers.IO).launch {
                appDatabase?.appDao()?.insert(appEntity)
            }

        }

        /**
         *get list of locked apps
         */
        fun getLockedApps(context: Context): LiveData<List<AppEntity>>? {
            appDatabase = initializedDB(context)
            // Null only when getInstance yields null; otherwise Room emits the status = 1 rows and
            // emits again whenever the App table changes.
            return appDatabase?.appDao()?.getLockedApps()
        }

        /**
         *delete  locked apps
         */
        fun deleteApp(context: Context, packageName: String) {
            appDatabase = initializedDB(context)
            CoroutineScope(Dispatchers.IO).launch {
                appDatabase?.appDao()?.deleteAppByPackageName(packageName)
            }
        }

    }
}
