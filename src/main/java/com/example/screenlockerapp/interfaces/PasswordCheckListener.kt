/*
 * A callback with one method, which the implementer uses to finish its activity when it is called.
 */
package com.example.screenlockerapp.interfaces

interface PasswordCheckListener {
    fun finishActivity()
}
