package co.belvirex.app.utils.repositories.wishlist

import co.belvirex.app.R
import co.belvirex.app.utils.dataSources.wishlist.SimplisticDataSource
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.sealeds.exceptions.WishlistException.RemoveFromWishlistException
import co.belvirex.datamodel.models.wishlist.Wishlist
import co.belvirex.stubs.ShopServer
import com.shopify.buy3.Storefront

/**
 * The signed-in customer's wishlists by list id, loaded from the wishlist integration once and
 * then served from memory.
 */
object WishlistRepository : WishlistRepositoryInterface {

    private const val PAGE_SIZE = 10
    private const val PRODUCT_GID_PREFIX = "gid://shopify/Product/"

    private var wishlistCache: Map<String, Wishlist>? = null

    override fun isWishlistEnabled() = SimplisticDataSource.isEnabled()

    override suspend fun getWishlistCache(): Map<String, Wishlist> {
        wishlistCache?.let { return it }
        val userId = UserRepository.getUserId() ?: return emptyMap()
        return SimplisticDataSource.getWishlists(userId)
            .associateBy { it.listId.orEmpty() }
            .also { wishlistCache = it }
    }

    /**
     * The products of one page of the wishlist, and whether it is the last page.
     */
    override suspend fun getSelectedWishlistItemsForPage(
        page: Int,
        selectedWishlistId: String?
    ): Pair<List<ProductWithVariantId>, Boolean> {
        val items = getWishlistCache()[selectedWishlistId]?.items.orEmpty()
        val products = items.drop(page * PAGE_SIZE).take(PAGE_SIZE).mapNotNull { item ->
            ShopServer.product(PRODUCT_GID_PREFIX + item.rawId)?.let { ProductWithVariantId(it, item.variantId) }
        }
        return products to ((page + 1) * PAGE_SIZE >= items.size)
    }

    /**
     * True when the shown items are no longer the start of the cached wishlist.
     */
    override fun favoritesHaveChanged(wishlist: Wishlist): Boolean {
        val cachedItems = wishlistCache?.get(wishlist.listId)?.items.orEmpty()
        return cachedItems.take(wishlist.items.size) != wishlist.items
    }

    /**
     * Removes the wishlist's first item of the product from the integration and the cache, and
     * returns the wishlist as it is now.
     */
    override suspend fun removeProductFromWishlistWithId(
        wishlistId: String,
        product: Storefront.Product,
        rawIdHelper: RawIdHelperInterface
    ): Wishlist? {
        val wishlist = getWishlistCache()[wishlistId]
        val rawId = rawIdHelper.rawId(product)
        val item = wishlist?.items?.firstOrNull { it.rawId == rawId }
        val userId = UserRepository.getUserId()
        if (item == null || userId == null || !SimplisticDataSource.removeItem(userId, wishlistId, item)) {
            throw RemoveFromWishlistException(ResourceRepository.getString(R.string.remove_from_wishlist_error))
        }
        val updated = wishlist.copy(items = wishlist.items - item)
        wishlistCache = wishlistCache.orEmpty() + (wishlistId to updated)
        return updated
    }
}
