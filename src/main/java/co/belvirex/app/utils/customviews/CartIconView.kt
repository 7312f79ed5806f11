/*
 * Builds a cart icon in code: an ImageView with a count TextView on top, in a FrameLayout. Callers
 * set the count through updateProductsCount.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.belvirex.app.R
import co.belvirex.app.utils.extensions.setVisible

/**
 * The cart image with a badge that counts the cart's items; the badge hides at 0.
 */
class CartIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val countBadge = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.badge_bg))
        // Padding is in pixels: 6 on each side and none above or below.
        setPadding(6, 0, 6, 0)
    }

    init {
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_cart)
            contentDescription = context.getString(R.string.cart)
        })
        // Added after the image so it draws over it, at its natural size in the top end corner.
        addView(countBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Starts hidden, because a count of 0 sets the badge to GONE.
        updateProductsCount(0)
    }

    fun updateProductsCount(count: Int) {
        countBadge.text = count.toString()
        // Negative counts hide it too: -1 sets GONE, while 3 shows "3".
        countBadge.setVisible(count > 0)
    }
}
