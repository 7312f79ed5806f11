/*
 * Pairs a product with the id of one chosen variant, or null.
 */
package co.belvirex.app.utils.pokos

import com.shopify.buy3.Storefront

data class ProductWithVariantId(
    val product: Storefront.Product,
    val variantId: String?
)
