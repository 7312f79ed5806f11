/*
 * Adds a new address to a subscription through the recharge repository. setup stores the
 * subscription id and posts the screen's title and button text.
 */
package co.belvirex.app.address.modules.subscription.create

import co.belvirex.app.R
import co.belvirex.app.address.modules.subscription.base.BaseSubscriptionAddressViewModel
import co.belvirex.app.models.checkout.CheckoutAddress

class CreateSubscriptionAddressViewModel: BaseSubscriptionAddressViewModel() {

    private var subscriptionId: Int? = null

    fun setup(subscriptionId: Int?) {
        this.subscriptionId = subscriptionId

        toolbarTitleLiveData.postValue(R.string.new_address)
        buttonTextLiveData.postValue(R.string.add_new_address)
    }

    /**
     * Save address to repository.
     */
    override fun saveAddress(address: CheckoutAddress) {
        // Until setup has given a non-null id, saving does nothing: no loading is shown and no
        // request is sent.
        subscriptionId?.let { id ->
            showLoading()
            rechargeRepository.createAddress(id, address, { onAddressUpdated(id, it) }, ::onError)
        }
    }
}
