/*
 * Keeps the shipping address in a LiveData and forwards address and email changes to ShopServer. A
 * shipping update posts the address that ShopServer returns, and fetchCheckout reposts the
 * server's current one. Observers therefore see the server's copy rather than what a form sent.
 */
package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.MutableLiveData
import co.belvirex.app.R
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.pokos.ShippingFieldValidation
import co.belvirex.stubs.ShopServer

/**
 * The shop's checkout: its shipping address, and the updates the address forms send.
 */
object CheckoutRepository : CheckoutRepositoryInterface {

    /**
     * Seeded from ShopServer's checkout the first time the object is used, before any fetch.
     */
    override val shippingAddressLiveData =
        MutableLiveData<CheckoutAddress?>(ShopServer.checkout.shippingCheckoutAddress)

    /**
     * A plain flag that starts true; callers read and set it.
     */
    override var isBillingEqualsShipping = true

    /**
     * Blank is checked first. Null or "  " gives the empty-country error, a code not in
     * shipsToCountries gives the unsupported error, and a listed code is Valid.
     */
    override fun validateShippingCountry(countryCode: String?): ShippingFieldValidation = when {
        countryCode.isNullOrBlank() -> ShippingFieldValidation.Invalid(R.string.empty_country_error)
        countryCode !in ShopServer.shipsToCountries ->
            ShippingFieldValidation.Invalid(R.string.unsupported_country_error)
        else -> ShippingFieldValidation.Valid
    }

    /**
     * postValue lets this run off the main thread; observers get the server's result on the main
     * thread later.
     */
    override suspend fun updateShippingAddress(address: CheckoutAddress): Checkout =
        ShopServer.updateShippingAddress(address).also {
            shippingAddressLiveData.postValue(it.shippingCheckoutAddress)
        }

    override suspend fun updateBillingAddress(address: CheckoutAddress?) {
        // A null address is passed on to ShopServer as it is.
        ShopServer.updateBillingAddress(address)
    }

    override suspend fun updateEmail(email: String) {
        ShopServer.updateEmail(email)
    }

    /**
     * Reposts ShopServer's current shipping address, so observers refresh without an update call.
     */
    override suspend fun fetchCheckout() {
        shippingAddressLiveData.postValue(ShopServer.checkout.shippingCheckoutAddress)
    }
}
