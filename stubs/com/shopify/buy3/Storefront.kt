// Stand-in for the Shopify Buy SDK's Storefront types, which no registry serves: only the members
// this app reads. Serializable, so a product can travel in an Intent.
package com.shopify.buy3

import java.io.Serializable

object Storefront {

    class Product(
        val id: String,
        val handle: String,
        val title: String,
        val variants: List<ProductVariant>
    ) : Serializable

    class ProductVariant(
        val id: String,
        val title: String,
        val price: String,
        val compareAtPrice: String?,
        val availableForSale: Boolean,
        val imageUrl: String?
    ) : Serializable
}
