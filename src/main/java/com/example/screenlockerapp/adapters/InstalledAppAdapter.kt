/*
 * Binds a list of installed apps to RecyclerView rows, each showing the app's name, icon and a
 * lock state image. The list comes in through the constructor, and each row is inflated from
 * item_app. On bind, the adapter looks up the model at that position and fills the row. A tap on
 * the lock state image goes to MainActivity.onItemClick with the row index. The adapter itself
 * changes no data.
 */
package com.example.screenlockerapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.screenlockerapp.R
import com.example.screenlockerapp.activities.MainActivity
import com.example.screenlockerapp.modelClass.InstalledAppModel
import com.example.screenlockerapp.utils.Constants

class InstalledAppAdapter(
    private val context: Context,
    private var appList: List<InstalledAppModel>,
    private val onItemClickListener: MainActivity,
) :
    RecyclerView.Adapter<InstalledAppAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appName: TextView = itemView.findViewById(R.id.appName)
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appStatus: ImageView = itemView.findViewById(R.id.appStatus)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appModel = appList[position]
        holder.appName.text = appModel.appName
        holder.appName.setTypeface(null, Constants.textStyle)
        holder.appIcon.setImageDrawable(appModel.appIcon)

        // A status of exactly 0 shows the unlocked icon, and any other value, such as 1 or -1,
        // shows the locked one.
        if (appModel.status == 0) {
            holder.appStatus.setImageResource(R.drawable.ic_unlock)
        } else {
            holder.appStatus.setImageResource(R.drawable.ic_lock)
        }

        // The lambda keeps the position from the time of binding, so the caller gets the index
        // this row had when it was last bound.
        holder.appStatus.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return appList.size
    }
}
