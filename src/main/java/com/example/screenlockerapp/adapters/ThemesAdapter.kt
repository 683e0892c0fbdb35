/*
 * Shows theme preview images and tracks which theme is selected through the isSelected flag on
 * each ThemesDataModel. While binding, the adapter shows or hides the selection overlays to match
 * that flag. A tap marks the tapped item selected and clears the first other item that was
 * selected before. It then redraws the changed rows and reports the position to
 * ThemeClickListener.
 */
package com.example.screenlockerapp.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.screenlockerapp.R
import com.example.screenlockerapp.interfaces.ThemeClickListener
import com.example.screenlockerapp.modelClass.ThemesDataModel

import java.util.ArrayList

class ThemesAdapter(private val list: ArrayList<ThemesDataModel>,private val themeClickListener: ThemeClickListener) :
    RecyclerView.Adapter<ThemesAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val selected: ImageView = itemView.findViewById(R.id.selected)
        val clicked: ImageView = itemView.findViewById(R.id.clicked)
        val themes: ImageView = itemView.findViewById(R.id.ivTheme)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.theme_item_view, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val themeModel = list[position]

        holder.themes.setImageResource(themeModel.drawableId)

        // Row views are recycled, so the else branch has to hide both overlays again, or a
        // recycled row would keep an old selection mark.
        if (themeModel.isSelected){
            holder.clicked.visibility = View.VISIBLE
            holder.selected.visibility  = View.VISIBLE
            Log.d("clicked","visibility")
        }else{
            holder.clicked.visibility = View.GONE
            holder.selected.visibility  = View.GONE
            Log.d("clicked","gone")
        }


        holder.itemView.setOnClickListener {
            // This search runs before the tapped item is marked, so it finds the old selection, or
            // -1 when nothing was selected.
            val selectedPosition = list.indexOfFirst { it.isSelected }

            // Update the selected state of the clicked item
            themeModel.isSelected = true
            // For example, if row 2 was selected and row 5 is tapped, row 2 is cleared and
            // redrawn. If the row that is already selected is tapped again, only that row is
            // redrawn.
            if (selectedPosition != -1 && selectedPosition != position) {
                // Unselect the previously selected item if any
                list[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
            }

            // Notify the RecyclerView that the data of the clicked item has changed
            notifyItemChanged(position)

            // The listener is called only after the selection flags are updated and both redraws
            // are requested.
            themeClickListener.onThemeClick(position)
        }
    }
}
