/*
 * Declares the suspend contract for creating and listing wishlists and for adding items to or
 * removing them from one, with each call's possible failures listed through @Throws.
 * Implementations signal errors with the nested sealed WishlistException subclasses; create, add
 * and remove also list types from a separately qualified WishlistException hierarchy.
 */
package co.belvirex.commondomain.interfaces

import co.belvirex.datamodel.models.wishlist.Wishlist

interface WishlistActionsInterface {

    @Throws(
        co.belvirex.app.utils.sealeds.exceptions.WishlistException.CreateWishlistException::class,
        WishlistException.Auth::class,
        WishlistException.NoWishlistIntegrationConfigured::class
    )
    suspend fun onWishlistCreate(name: String): String

    @Throws(
        WishlistException.Auth::class,
        WishlistException.NoWishlistIntegrationConfigured::class
    )
    suspend fun onWishlistsGet(): List<Wishlist>

    @Throws(
        co.belvirex.app.utils.sealeds.exceptions.WishlistException.AddToWishlistException::class,
        WishlistException.Auth::class,
        WishlistException.NoWishlistIntegrationConfigured::class,
        WishlistException.WishlistDoesNotExist::class,
        WishlistException.WishlistItemDoesNotExist::class
    )
    /**
     * An item is named by product and variant together within the wishlist given by wishlistId.
     */
    suspend fun onWishlistAddItem(productId: String, variantId: String, wishlistId: String): Boolean

    @Throws(
        co.belvirex.app.utils.sealeds.exceptions.WishlistException.RemoveFromWishlistException::class,
        WishlistException.Auth::class,
        WishlistException.NoWishlistIntegrationConfigured::class,
        WishlistException.WishlistDoesNotExist::class,
        WishlistException.WishlistItemDoesNotExist::class
    )
    suspend fun onWishlistRemoveItem(productId: String, variantId: String, wishlistId: String): Boolean

    /**
     * Sealed, so a when over its four subclasses can be exhaustive; each passes its own class name
     * as the message.
     */
    sealed class WishlistException(message: String) : Exception(message) {
        class Auth : WishlistException("Auth")
        class WishlistDoesNotExist : WishlistException("WishlistDoesNotExist")
        class WishlistItemDoesNotExist : WishlistException("WishlistItemDoesNotExist")
        class NoWishlistIntegrationConfigured : WishlistException("NoWishlistIntegrationConfigured")
    }
}
