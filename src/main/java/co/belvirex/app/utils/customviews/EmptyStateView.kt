package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import co.belvirex.app.R

/**
 * Shows the text of its noResultsDescriptionLabel when a list has nothing to show.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_empty_state, this)
    }
}
