/*
 * A theme image resource together with a changeable flag that ThemesAdapter updates when a theme
 * is selected.
 */
package com.example.screenlockerapp.modelClass

data class ThemesDataModel(val drawableId:Int, var isSelected:Boolean)
