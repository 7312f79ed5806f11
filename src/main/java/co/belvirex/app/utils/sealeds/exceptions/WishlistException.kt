/*
 * Errors the wishlist code raises, one subclass per failing action; each carries the text to show,
 * such as the removal error string.
 */
package co.belvirex.app.utils.sealeds.exceptions

import co.belvirex.app.utils.pokos.UserException

sealed class WishlistException(message: String) : UserException(message) {
    class CreateWishlistException(message: String) : WishlistException(message)
    class AddToWishlistException(message: String) : WishlistException(message)
    class RemoveFromWishlistException(message: String) : WishlistException(message)
}
