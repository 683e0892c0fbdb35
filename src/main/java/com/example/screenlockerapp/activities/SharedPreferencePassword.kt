/*
 * Keeps the lock PIN or pattern, the lock type and a theme position in the private "MyPrefs"
 * preferences. Each string method takes isPattern to choose between the pattern key and the PIN
 * key, so both values are stored side by side.
 */
package com.example.screenlockerapp.activities

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencePassword(context: Context) {
    private val PREFS_NAME = "MyPrefs"
    private val PIN_KEY = "pin"
    private val PATTERN_KEY = "pattern"
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is held and reused by the string methods and the lockType setter; the theme
     * setter opens its own.
     */
    private val editor = sharedPrefs.edit()

    fun setString(value: String, isPattern: Boolean) {
        val key = if (isPattern) PATTERN_KEY else PIN_KEY
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(isPattern: Boolean=false): String? {
        val key = if (isPattern) PATTERN_KEY else PIN_KEY
        // Returns null when nothing has been stored under the chosen key.
        return sharedPrefs.getString(key, null)
    }

    fun isStringSet(isPattern: Boolean=false): Boolean {
        val key = if (isPattern) PATTERN_KEY else PIN_KEY
        val value = sharedPrefs.getString(key, "")
        // True only for a non-null, non-empty value; a value never set reads as "" here.
        return !(value == null || value.isEmpty())
    }

    fun removeString(isPattern: Boolean) {
        val key = if (isPattern) PATTERN_KEY else PIN_KEY
        editor.remove(key)
        editor.apply()
    }

    var lockType: String?
    set(lockType) {
        editor.putString("lockType", lockType)
        editor.apply()
    }
    get() {
        return sharedPrefs.getString("lockType", null)
    }
    var theme: Int
    set(position) {
        val editor = sharedPrefs.edit()
        editor.putInt("selectedArtStylePosition", position)
        editor.apply()

    }
    get() {
        // Defaults to position 0 when nothing has been saved.
        return sharedPrefs.getInt("selectedArtStylePosition", 0)
    }
}
