package co.belvirex.app.utils.helpers

import com.shopify.buy3.Storefront

object RawIdHelper : RawIdHelperInterface {

    /**
     * The numeric tail of the product's gid, e.g. 101 for gid://shopify/Product/101.
     */
    override fun rawId(product: Storefront.Product) = product.id.substringAfterLast('/')
}
