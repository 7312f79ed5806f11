/*
 * Declares a wishlist source: whether it is on, a customer's wishlists, and removing one item,
 * which returns a Boolean.
 */
package co.belvirex.app.utils.dataSources.wishlist

import co.belvirex.datamodel.models.wishlist.WishItem
import co.belvirex.datamodel.models.wishlist.Wishlist

interface WishlistDataSourceInterface {
    fun isEnabled(): Boolean
    suspend fun getWishlists(customerId: String): List<Wishlist>
    suspend fun removeItem(customerId: String, wishlistId: String, item: WishItem): Boolean
}
