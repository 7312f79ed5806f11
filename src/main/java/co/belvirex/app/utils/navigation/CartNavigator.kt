/*
 * Starts the cart screen from the given activity, with no extras.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.Intent
import co.belvirex.app.cart.CartActivity

object CartNavigator {

    fun openCart(activity: Activity) {
        activity.startActivity(Intent(activity, CartActivity::class.java))
    }
}
