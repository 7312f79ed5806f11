/*
 * Declares the checkout operations: a live shipping address, a flag for billing matching shipping,
 * country validation, and suspending updates to the addresses and the email.
 */
package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.LiveData
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.pokos.ShippingFieldValidation

interface CheckoutRepositoryInterface {
    /**
     * Exposed as LiveData, so callers can observe it but cannot set it.
     */
    val shippingAddressLiveData: LiveData<CheckoutAddress?>
    var isBillingEqualsShipping: Boolean
    fun validateShippingCountry(countryCode: String?): ShippingFieldValidation
    suspend fun updateShippingAddress(address: CheckoutAddress): Checkout
    suspend fun updateBillingAddress(address: CheckoutAddress?)
    suspend fun updateEmail(email: String)
    suspend fun fetchCheckout()
}
