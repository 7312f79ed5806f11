/*
 * An EditText for address input that reports its text trimmed and takes a simpler editor-action
 * callback.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * One field of an address form.
 */
class AddressFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * For example, "  Main St " reads as "Main St", and blank text reads as "".
     */
    val value: String
        get() = text.toString().trim()

    /**
     * The lambda's result says whether the action was handled; the view, the action id and the
     * event are dropped.
     */
    fun setOnEditorActionListener(onEditorAction: () -> Boolean) {
        setOnEditorActionListener { _, _, _ -> onEditorAction() }
    }

    fun clearInputFocus() = clearFocus()
}
