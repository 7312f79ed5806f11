/*
 * Opens product details for a product and an optional variant id, together with where the view
 * came from, and asks for a result.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.Intent
import co.belvirex.app.productdetails.ProductDetailsActivity
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront

object ProductDetailsNavigator {

    fun openProductDetailsForResult(
        activity: Activity?,
        source: ProductViewSource,
        requestCode: Int,
        product: Storefront.Product,
        variantId: String?
    ) {
        // With no activity, nothing is started.
        activity ?: return
        val intent = Intent(activity, ProductDetailsActivity::class.java)
            .putExtra(ProductDetailsActivity.EXTRA_PRODUCT, product)
            .putExtra(ProductDetailsActivity.EXTRA_VARIANT_ID, variantId)
            .putExtra(ProductDetailsActivity.EXTRA_SOURCE, source)
        // The details screen's result arrives in this activity's onActivityResult, tagged with
        // requestCode.
        activity.startActivityForResult(intent, requestCode)
    }
}
