/*
 * Receives the Wishlist whose row the customer tapped in the selection list.
 */
package co.belvirex.app.wishlists.utils.listeners

import co.belvirex.datamodel.models.wishlist.Wishlist

interface WishlistSelectionClickListener {
    fun onWishlistClicked(wishlist: Wishlist)
}
