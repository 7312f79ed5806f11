/*
 * Shows an error dialog with one button, titled with error_title, over the given activity.
 */
package co.belvirex.app.utils.helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import co.belvirex.app.R

object DialogHelper {

    fun showErrorDialog(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
