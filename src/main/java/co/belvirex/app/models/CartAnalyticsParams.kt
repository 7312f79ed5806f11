/*
 * Pairs a cart add source with a cart add type; addProduct receives it with each item.
 */
package co.belvirex.app.models

import com.belvirex.tracker.events.CartAddSource
import com.belvirex.tracker.events.CartAddType

data class CartAnalyticsParams(
    val cartAddSource: CartAddSource,
    val cartAddType: CartAddType
)
