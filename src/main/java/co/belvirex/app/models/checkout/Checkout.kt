/*
 * A checkout's shipping address, with an optional billing address and email.
 */
package co.belvirex.app.models.checkout

data class Checkout(
    val shippingCheckoutAddress: CheckoutAddress?,
    val billingCheckoutAddress: CheckoutAddress? = null,
    val email: String? = null
)
