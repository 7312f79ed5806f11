/*
 * Declares the cart: its lines, adding an item along with analytics params, and a live item count.
 */
package co.belvirex.app.utils.repositories.cart

import androidx.lifecycle.LiveData
import co.belvirex.app.models.CartAnalyticsParams
import co.belvirex.app.models.cart.CartItem

interface CartRepositoryInterface {
    val cartItems: List<CartItem>
    suspend fun addProduct(cartItem: CartItem, cartAnalyticsParams: CartAnalyticsParams)
    fun getItemsCountLiveData(): LiveData<Int>
}
