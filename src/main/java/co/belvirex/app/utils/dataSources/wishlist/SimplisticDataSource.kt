/*
 * Answers every wishlist call by passing it straight to ShopServer.
 */
package co.belvirex.app.utils.dataSources.wishlist

import co.belvirex.datamodel.models.wishlist.WishItem
import co.belvirex.stubs.ShopServer

/**
 * The Simplistic wishlist integration, enabled in the shop's configuration.
 */
object SimplisticDataSource : WishlistDataSourceInterface {

    /**
     * Reads the flag again on each call instead of storing it.
     */
    override fun isEnabled() = ShopServer.wishlistIntegrationEnabled

    override suspend fun getWishlists(customerId: String) = ShopServer.wishlists(customerId)

    override suspend fun removeItem(customerId: String, wishlistId: String, item: WishItem) =
        ShopServer.removeWishlistItem(customerId, wishlistId, item)
}
