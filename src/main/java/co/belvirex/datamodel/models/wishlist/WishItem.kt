/*
 * A wishlist entry; rawId joined to the product gid prefix finds its product.
 */
package co.belvirex.datamodel.models.wishlist

data class WishItem(
    val handle: String?,
    val rawId: String?,
    val variantId: String?
)
