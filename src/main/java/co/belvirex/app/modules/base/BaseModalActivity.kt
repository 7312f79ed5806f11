/*
 * Lets subclasses set up a toolbar whose title comes from a string resource; the up arrow finishes
 * the activity through BaseToolbarActivity.
 */
package co.belvirex.app.modules.base

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.utils.extensions.setupToolbar

abstract class BaseModalActivity : BaseToolbarActivity() {

    fun setupModalToolbar(toolbar: Toolbar, @StringRes title: Int) = setupToolbar(toolbar, getString(title))
}
