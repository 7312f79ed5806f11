/*
 * One favorites row: a product with its chosen variant, or the Share row.
 */
package co.belvirex.app.favorite.utils.sealeds

import co.belvirex.app.utils.pokos.ProductWithVariantId

sealed class FavoriteItem {
    data class Item(val product: ProductWithVariantId) : FavoriteItem()
    object Share : FavoriteItem()
}
