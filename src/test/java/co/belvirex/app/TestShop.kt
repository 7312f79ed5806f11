package co.belvirex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.stubs.ShopServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shop stand-in's own data file, which tests start from. */
val shopData: String = ShopServer::class.java.getResource("/shop.json")!!.readText()

/** The shop data with one change. */
fun shopData(change: JSONObject.() -> Unit) = JSONObject(shopData).apply(change).toString()

/**
 * Loads the shop stand-in with the data and empties what the app's repositories (objects that live
 * as long as the test JVM) keep of an earlier test.
 */
fun resetShop(data: String = shopData) {
    ShopServer.load(data)
    WishlistRepository::class.java.getDeclaredField("wishlistCache").apply { isAccessible = true }.set(null, null)
    (CartRepository.cartItems as MutableList).clear()
    (CartRepository.getItemsCountLiveData() as MutableLiveData).value = 0
    CheckoutRepository.isBillingEqualsShipping = true
    runBlocking { CheckoutRepository.fetchCheckout() }
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The texts of the shown TextViews under the view, in layout order. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The message of the error dialog shown last. */
fun latestDialogMessage() =
    (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
