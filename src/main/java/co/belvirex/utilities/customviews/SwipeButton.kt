package co.belvirex.utilities.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A button drawn behind a swiped list row: a coloured box with its icon in the middle. A tap inside
 * the box where it was last drawn calls onClick with the row's position.
 */
class SwipeButton(
    private val context: Context,
    @DrawableRes private val iconRes: Int,
    @ColorRes private val colorRes: Int,
    private val onClick: (position: Int) -> Unit
) {

    private var clickRegion: RectF? = null
    private var position = -1

    fun draw(canvas: Canvas, rect: RectF, position: Int) {
        canvas.drawRect(rect, Paint().apply { color = ContextCompat.getColor(context, colorRes) })
        ContextCompat.getDrawable(context, iconRes)?.let { icon ->
            val left = (rect.centerX() - icon.intrinsicWidth / 2).toInt()
            val top = (rect.centerY() - icon.intrinsicHeight / 2).toInt()
            icon.setBounds(left, top, left + icon.intrinsicWidth, top + icon.intrinsicHeight)
            icon.draw(canvas)
        }
        clickRegion = rect
        this.position = position
    }

    fun onClick(x: Float, y: Float): Boolean {
        if (clickRegion?.contains(x, y) != true) return false
        onClick(position)
        return true
    }
}
