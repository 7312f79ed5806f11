/*
 * Shows a product's title and one variant's price, both taken from the starting intent. The
 * product info block serves as the whole screen.
 */
package co.belvirex.app.productdetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.productdetails.databinding.ItemBlockProductInfoBinding
import com.shopify.buy3.Storefront

/**
 * Shows the product info block for the product and variant it is started with.
 */
class ProductDetailsActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PRODUCT = "product"
        const val EXTRA_VARIANT_ID = "variant_id"
        const val EXTRA_SOURCE = "source"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ItemBlockProductInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The product extra must be present and be a Storefront.Product, otherwise the cast fails.
        val product = intent.getSerializableExtra(EXTRA_PRODUCT) as Storefront.Product
        val variantId = intent.getStringExtra(EXTRA_VARIANT_ID)
        // Falls back to the first variant when the id is missing or matches none. A product with
        // no variants makes first() throw.
        val variant = product.variants.find { it.id == variantId } ?: product.variants.first()
        binding.productTitleTextView.text = product.title
        binding.priceTextView.text = variant.price
    }
}
