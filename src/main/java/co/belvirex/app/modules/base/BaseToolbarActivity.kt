package co.belvirex.app.modules.base

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose toolbar's up arrow closes it.
 */
abstract class BaseToolbarActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
