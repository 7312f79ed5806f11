/*
 * Subclasses supply each row's buttons through instantiateSwipeButton. onChildDraw creates them
 * lazily, caches them by adapter position and draws them behind the row, while a touch listener on
 * the RecyclerView routes each finger-up to the open row's buttons. onSwiped and closeRow keep at
 * most one row open, tracked by swipedPosition.
 */
package co.belvirex.utilities.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.utilities.customviews.SwipeButton

/**
 * Swiping a row to the left reveals, at its right end, the buttons that instantiateSwipeButton
 * gives for it, each buttonWidth wide. The row stays open until one of them is tapped or another
 * row is swiped.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelper(
    activity: Activity,
    private val recyclerView: RecyclerView,
    private val buttonWidth: Float
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is open, and closeRow returns at once for it.
     */
    private var swipedPosition = -1
    /**
     * Filled only by onChildDraw and emptied whole by closeRow, so buttons are rebuilt after every
     * close.
     */
    private val buttons = mutableMapOf<Int, MutableList<SwipeButton>>()

    init {
        // Only a finger-up is checked, and only against the open row's buttons; with no open row
        // the lookup of key -1 is empty. Returning true consumes the tap, otherwise the list
        // handles it as usual.
        recyclerView.setOnTouchListener { _, event ->
            val tapped = event.action == MotionEvent.ACTION_UP &&
                buttons[swipedPosition].orEmpty().any { it.onClick(event.x, event.y) }
            if (tapped) closeRow(swipedPosition)
            tapped
        }
        // Swipe flags are LEFT only and drag flags 0, so rows never move by drag.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateSwipeButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Swiping a second row closes the first one.
        if (swipedPosition != position) closeRow(swipedPosition)
        swipedPosition = position
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.bindingAdapterPosition
        var translationX = dX
        if (position >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val rowButtons = buttons.getOrPut(position) {
                mutableListOf<SwipeButton>().also { instantiateSwipeButton(viewHolder, it) }
            }
            // Clamps the slide to the buttons' total width: two buttons 100 wide stop the row at
            // -200 however far the finger goes.
            translationX = maxOf(dX, -rowButtons.size * buttonWidth)
            val row = viewHolder.itemView
            var right = row.right.toFloat()
            // The first button lands at the row's right edge, and later ones step left by
            // buttonWidth.
            rowButtons.forEach { button ->
                button.draw(c, RectF(right - buttonWidth, row.top.toFloat(), right, row.bottom.toFloat()), position)
                right -= buttonWidth
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun closeRow(position: Int) {
        if (position < 0) return
        buttons.clear()
        swipedPosition = -1
        // Asks the adapter to rebind the row so that it is drawn again.
        recyclerView.adapter?.notifyItemChanged(position)
    }
}
