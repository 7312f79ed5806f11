/*
 * Binds the address layout and wires it to whatever BaseAddressViewModel the subclass returns from
 * getViewModel. onCreate inflates the binding before anything reads it, then lets the subclass set
 * up field focus. It then observes the view model's address, progress, guest, error and success
 * streams for the activity's lifetime. binding is lateinit, so reading it before super.onCreate
 * has run throws.
 */
package co.belvirex.app.address.modules.base

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import co.belvirex.app.address.databinding.ActivityAddressBinding
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * An address form: filled from the view model's address, Save hands the fields to saveAddress, and
 * a saved address closes it with RESULT_OK.
 */
abstract class BaseAddressActivity : BaseToolbarActivity() {

    protected lateinit var binding: ActivityAddressBinding

    /**
     * Called while the observers are set up and again on each Save tap; each call reaches whatever
     * instance it returns at that moment.
     */
    abstract fun getViewModel(): BaseAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so overrides can already reach the fields through binding.
        setupAddressFieldsFocus()
        // A second tap within a second is dropped, so a quick double tap sends one save.
        binding.saveAddressButton.setSafeOnClickListener { getViewModel().saveAddress(addressFromFields()) }

        with(getViewModel()) {
            setupObserver(addressLiveData to ::fillAddressFields)
            setupObserver(progressLiveData to binding.progressIndicator::setVisible)
            // Guests see the email field; for signed-in customers it is set to GONE.
            setupObserver(isGuestLiveData to binding.emailShippingField::setVisible)
            // The event carries a string resource id, which is resolved to text here.
            setupObserver(errorLiveEvent to { DialogHelper.showErrorDialog(this@BaseAddressActivity, getString(it)) })
            setupObserver(updateSuccessLiveEvent to {
                // RESULT_OK tells the calling screen that the address was saved before this one
                // closes.
                setResult(Activity.RESULT_OK)
                finish()
            })
        }
    }

    /**
     * Lets subclasses pass only a title resource; the binding's toolbar is always used.
     */
    protected fun setupToolbar(@StringRes title: Int) = setupToolbar(binding.toolbar, getString(title))

    open fun setupAddressFieldsFocus() {}

    /**
     * Each of the five fields gets the address's value, or empty text when the address or that
     * value is null.
     */
    private fun fillAddressFields(address: CheckoutAddress?) = with(binding) {
        nameShippingField.setText(address?.name)
        streetShippingField.setText(address?.street)
        cityShippingField.setText(address?.city)
        zipCodeShippingField.setText(address?.zip)
        countryShippingField.setText(address?.countryCode)
    }

    /**
     * Values come trimmed. A blank email becomes null, for example "  " → "" → null, while the
     * other blank fields stay empty strings.
     */
    private fun addressFromFields() = with(binding) {
        CheckoutAddress(
            name = nameShippingField.value,
            street = streetShippingField.value,
            city = cityShippingField.value,
            zip = zipCodeShippingField.value,
            countryCode = countryShippingField.value,
            email = emailShippingField.value.ifEmpty { null }
        )
    }
}
