/*
 * Builds the cart screen from plain TextViews, one for each line CartRepository holds when the
 * screen is created.
 */
package co.belvirex.app.cart

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.repositories.cart.CartRepository

/**
 * Lists the cart's lines: product, variant and quantity.
 */
class CartActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.cart))

        val linesLayout = findViewById<LinearLayout>(R.id.cartLinesLayout)
        // The list is read once here, so lines added while the screen is open show only after it
        // is created again.
        CartRepository.cartItems.forEach { line ->
            linesLayout.addView(TextView(this).apply {
                // Formats cart_line with the product title, the variant title and the quantity, in
                // that order.
                text = getString(R.string.cart_line, line.product.title, line.variant.title, line.quantity)
            })
        }
    }
}
