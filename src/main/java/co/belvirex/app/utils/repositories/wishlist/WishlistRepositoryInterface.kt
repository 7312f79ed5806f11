/*
 * Lets callers reach the wishlist operations: the integration switch, wishlists keyed by list id,
 * one page of products with a last-page flag, a check of shown items against the cached list, and
 * removal. Tests delegate to the real object through it to replace single methods.
 */
package co.belvirex.app.utils.repositories.wishlist

import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.datamodel.models.wishlist.Wishlist
import com.shopify.buy3.Storefront

interface WishlistRepositoryInterface {
    fun isWishlistEnabled(): Boolean
    suspend fun getWishlistCache(): Map<String, Wishlist>
    suspend fun getSelectedWishlistItemsForPage(
        page: Int,
        selectedWishlistId: String?
    ): Pair<List<ProductWithVariantId>, Boolean>
    fun favoritesHaveChanged(wishlist: Wishlist): Boolean
    suspend fun removeProductFromWishlistWithId(
        wishlistId: String,
        product: Storefront.Product,
        rawIdHelper: RawIdHelperInterface
    ): Wishlist?
}
