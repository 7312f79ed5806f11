/*
 * Declares how to get a product's raw id as a string.
 */
package co.belvirex.app.utils.helpers

import com.shopify.buy3.Storefront

interface RawIdHelperInterface {
    fun rawId(product: Storefront.Product): String
}
