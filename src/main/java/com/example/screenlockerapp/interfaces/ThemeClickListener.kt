/*
 * A callback that gets the adapter position of a tapped theme.
 */
package com.example.screenlockerapp.interfaces

interface ThemeClickListener {
    fun onThemeClick(position: Int)
}
