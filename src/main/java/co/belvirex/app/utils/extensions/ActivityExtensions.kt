/*
 * Activity helpers for hiding the soft keyboard, sharing plain text through the system chooser,
 * and installing a toolbar as the action bar.
 */
package co.belvirex.app.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View stands in, so the call still goes ahead.
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Activity.share(text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // The chooser has a null title and lists every app that accepts text/plain sends.
    startActivity(Intent.createChooser(sendIntent, null))
}

fun AppCompatActivity.setupToolbar(toolbar: Toolbar, title: String?) {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        this.title = title
        // The up arrow's taps reach onSupportNavigateUp, which BaseToolbarActivity answers by
        // finishing the activity.
        setDisplayHomeAsUpEnabled(true)
    }
}
