/*
 * Called when a list has bound its last row, as FavoriteAdapter does.
 */
package co.belvirex.app.utils.listeners

interface ScrollBottomListener {
    fun onBottomReached()
}
