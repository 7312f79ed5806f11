/*
 * Receives taps from the favorites list: a row, Share, add to bag, and remove by row position.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.shopify.buy3.Storefront

interface FavoriteListener {
    fun onItemClick(product: ProductWithVariantId)
    fun onShareClick()
    fun onAddToBagClicked(product: Storefront.Product, variant: Storefront.ProductVariant)
    fun onRemoveItemClicked(position: Int)
}
