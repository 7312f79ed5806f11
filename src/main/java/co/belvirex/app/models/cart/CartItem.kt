/*
 * One cart line: a product, one of its variants, and a changeable quantity that starts at 1.
 */
package co.belvirex.app.models.cart

import com.shopify.buy3.Storefront

data class CartItem(
    val product: Storefront.Product,
    val variant: Storefront.ProductVariant,
    var quantity: Int = 1
)
