/*
 * The outcome of checking a shipping field: valid, or invalid with a message string resource.
 */
package co.belvirex.app.utils.pokos

import androidx.annotation.StringRes

sealed class ShippingFieldValidation {
    object Valid : ShippingFieldValidation()
    data class Invalid(@StringRes val errorMessageRes: Int) : ShippingFieldValidation()
}
