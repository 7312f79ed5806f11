/*
 * Saves a checkout shipping address through the checkout repository and exposes the repository's
 * shipping address as the screen's address data. saveAddress rejects an invalid country before
 * showing any loading. It then updates shipping in a coroutine, copies the result to billing when
 * the two are linked, and updates the email and reloads the checkout when one was given.
 */
package co.belvirex.app.address.modules.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import co.belvirex.app.address.modules.base.BaseAddressViewModel
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.pokos.ShippingFieldValidation
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import kotlinx.coroutines.launch

class ShippingAddressViewModel(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    analyticsHelper: AnalyticsInterface = AnalyticsHelper.newInstance()
) : BaseAddressViewModel(analyticsHelper = analyticsHelper) {

    override var addressLiveData: LiveData<CheckoutAddress?> = checkoutRepository.shippingAddressLiveData

    init {
        checkForAuthenticatedUser()
    }

    override fun saveAddress(address: CheckoutAddress) {
        val shippingValidation = checkoutRepository.validateShippingCountry(address.countryCode)
        if (shippingValidation is ShippingFieldValidation.Invalid) {
            errorLiveEvent.postValue(shippingValidation.errorMessageRes)
            return
        }
        showLoading()
        // The billing-equals-shipping flag is read once, before the coroutine starts, so the
        // billing copy follows the value it had at the moment of saving.
        val shippingEqualsBilling = checkoutRepository.isBillingEqualsShipping
        viewModelScope.launch {
            try {
                val updatedShipping = checkoutRepository.updateShippingAddress(address)

                if (shippingEqualsBilling)
                    checkoutRepository.updateBillingAddress(updatedShipping.shippingCheckoutAddress)

                address.email?.let {
                    checkoutRepository.updateEmail(it)
                    checkoutRepository.fetchCheckout()
                }

                onUpdateAddressSuccess()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
