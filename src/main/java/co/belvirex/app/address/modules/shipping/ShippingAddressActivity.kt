/*
 * Runs the shipping address screen on top of the shared address activity, giving it a lazily
 * created ShippingAddressViewModel and setting the toolbar title once the base onCreate has run.
 */
package co.belvirex.app.address.modules.shipping

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.R
import co.belvirex.app.address.modules.base.BaseAddressActivity
import co.belvirex.app.address.modules.base.BaseAddressViewModel
import co.belvirex.app.utils.extensions.hideKeyboard

class ShippingAddressActivity: BaseAddressActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(ShippingAddressViewModel::class.java) }

    override fun getViewModel(): BaseAddressViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupView()
    }

    override fun setupAddressFieldsFocus() {
        super.setupAddressFieldsFocus()

        // The zip code field's editor action hides the keyboard and clears that field's input
        // focus, and the handler returns true for the action.
        binding.zipCodeShippingField.setOnEditorActionListener {
            hideKeyboard()
            binding.zipCodeShippingField.clearInputFocus()
            true
        }
    }

    private fun setupView() {
        setupToolbar(R.string.shipping)
    }
}
