/*
 * A postal address in which every field may be null; email defaults to null.
 */
package co.belvirex.app.models.checkout

data class CheckoutAddress(
    val name: String?,
    val street: String?,
    val city: String?,
    val zip: String?,
    val countryCode: String?,
    val email: String? = null
)
