/*
 * Drives the shipping address screen under Robolectric and checks what ShopServer's checkout and
 * CheckoutRepository hold afterwards. It covers signed-in and guest customers, the
 * billing-equals-shipping switch, refused countries, a failing update through the view model and
 * the zip field's Done action.
 */
package co.belvirex.app.address

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.R
import co.belvirex.app.address.modules.shipping.ShippingAddressActivity
import co.belvirex.app.address.modules.shipping.ShippingAddressViewModel
import co.belvirex.app.idle
import co.belvirex.app.latestDialogMessage
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.resetShop
import co.belvirex.app.shopData
import co.belvirex.app.utils.customviews.AddressFieldView
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.stubs.ShopServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShippingAddressTest {

    /**
     * The address every save enters; the guest test adds an email to it through copy.
     */
    private val newAddress = CheckoutAddress("Bo Reed", "4 Bay Rd", "Melbourne", "3000", "AU")
    private lateinit var activity: ShippingAddressActivity

    /**
     * The shop is reset before the activity is built, because the screen fills its fields from the
     * stored checkout; idle runs the work it posts.
     */
    private fun open(data: String = shopData) {
        resetShop(data)
        activity = Robolectric.buildActivity(ShippingAddressActivity::class.java).setup().get()
        idle()
    }

    private fun field(id: Int) = activity.findViewById<AddressFieldView>(id)

    /**
     * Fills every field, with an empty email by default, then taps save and runs the main looper
     * so the save finishes before any assertion.
     */
    private fun save(countryCode: String, email: String = "") {
        field(R.id.nameShippingField).setText(newAddress.name)
        field(R.id.streetShippingField).setText(newAddress.street)
        field(R.id.cityShippingField).setText(newAddress.city)
        field(R.id.zipCodeShippingField).setText(newAddress.zip)
        field(R.id.countryShippingField).setText(countryCode)
        field(R.id.emailShippingField).setText(email)
        activity.findViewById<View>(R.id.saveAddressButton).performClick()
        idle()
    }

    @Test
    fun savesTheAddressToTheCheckoutAndCloses() {
        open()
        assertEquals("Shipping", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // The name comes from the checkout in the default data; email stays hidden because that
        // data has a customer id.
        assertEquals("Ada Lane", field(R.id.nameShippingField).value)
        assertFalse(field(R.id.emailShippingField).isShown)

        save("AU")
        // With billing equal to shipping, the same address fills both slots and no email is sent.
        assertEquals(Checkout(newAddress, newAddress, null), ShopServer.checkout)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sendsTheGuestsEmailAndFetchesTheCheckout() {
        open(shopData { put("customerId", JSONObject.NULL) })
        assertTrue(field(R.id.emailShippingField).isShown)

        save("AU", "bo@example.com")
        val saved = newAddress.copy(email = "bo@example.com")
        assertEquals(Checkout(saved, saved, "bo@example.com"), ShopServer.checkout)
        // The repository's LiveData holds the address with its email.
        assertEquals(saved, CheckoutRepository.shippingAddressLiveData.value)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavesBillingAloneWhenItDiffersFromShipping() {
        open()
        // Set after open, so resetShop's default of true does not undo it.
        CheckoutRepository.isBillingEqualsShipping = false
        save("AU")
        // Billing stays null, as the reset checkout has none.
        assertEquals(Checkout(newAddress, null, null), ShopServer.checkout)
    }

    @Test
    fun refusesACountryItDoesNotShipTo() {
        open()
        val before = ShopServer.checkout
        // An unknown code and an empty field each raise their own dialog.
        for ((countryCode, error) in listOf("XX" to "We don't ship to this country.", "" to "Please enter a country.")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            save(countryCode)
            assertEquals(error, latestDialogMessage())
        }
        // Neither attempt reached the checkout, the spinner is hidden and the screen stays open.
        assertEquals(before, ShopServer.checkout)
        assertFalse(activity.findViewById<View>(R.id.progressIndicator).isShown)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun endsLoadingWithAnErrorWhenTheUpdateFails() {
        // No activity is opened here, so the shop is reset by hand.
        resetShop()
        // Delegates everything to the real repository except the update, which throws as if
        // offline.
        val failing = object : CheckoutRepositoryInterface by CheckoutRepository {
            override suspend fun updateShippingAddress(address: CheckoutAddress): Checkout = throw IOException("offline")
        }
        val viewModel = ShippingAddressViewModel(failing)
        viewModel.saveAddress(newAddress)
        idle()
        // Loading ends at false rather than staying true, and the error is posted as a string
        // resource id.
        assertEquals(false, viewModel.progressLiveData.value)
        assertEquals(R.string.address_update_error, viewModel.errorLiveEvent.value)
        // The reset checkout's null billing shows that nothing was written.
        assertNull(ShopServer.checkout.billingCheckoutAddress)
    }

    @Test
    fun zipDoneActionHidesTheKeyboardAndClearsFocus() {
        open()
        val zip = field(R.id.zipCodeShippingField)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        zip.requestFocus()
        // The keyboard is shown first so that hiding it is what the test observes.
        inputMethodManager.showSoftInput(zip, 0)

        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(zip.hasFocus())
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible)
    }
}
