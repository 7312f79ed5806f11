package co.belvirex.app.address.modules.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import kotlinx.coroutines.launch

/**
 * What every address form shows and does: the address to fill it with, progress, errors (as string
 * ids) and the success that closes it.
 */
abstract class BaseAddressViewModel(
    protected val analyticsHelper: AnalyticsInterface,
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    abstract var addressLiveData: LiveData<CheckoutAddress?>
    val errorLiveEvent = SingleLiveEvent<Int>()
    val progressLiveData = MutableLiveData<Boolean>()
    val updateSuccessLiveEvent = SingleLiveEvent<Unit>()
    val isGuestLiveData = MutableLiveData<Boolean>()

    abstract fun saveAddress(address: CheckoutAddress)

    protected fun showLoading() = progressLiveData.postValue(true)

    protected fun onUpdateAddressSuccess() {
        progressLiveData.postValue(false)
        updateSuccessLiveEvent.postValue(Unit)
    }

    protected fun onError(e: Throwable) {
        progressLiveData.postValue(false)
        errorLiveEvent.postValue(R.string.address_update_error)
    }

    /**
     * Tells the screen whether a customer is signed in, so that guests are asked for an email.
     */
    protected fun checkForAuthenticatedUser() {
        viewModelScope.launch {
            isGuestLiveData.postValue(userRepository.getUserId() == null)
        }
    }
}
