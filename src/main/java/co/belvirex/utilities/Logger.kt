/*
 * Sends errors to Android's Log.e; the TAG extension names any object by its class's simple name.
 */
package co.belvirex.utilities

import android.util.Log

object Logger : LogInterface {

    val Any.TAG: String
        get() = this::class.java.simpleName

    override fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
