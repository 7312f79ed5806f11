package co.belvirex.app.utils.repositories.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.R
import co.belvirex.app.models.CartAnalyticsParams
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

/**
 * The cart's lines, in memory; the count is the sum of their quantities.
 */
object CartRepository : CartRepositoryInterface {

    private val lines = mutableListOf<CartItem>()
    private val itemsCountLiveData = MutableLiveData(0)

    override val cartItems: List<CartItem>
        get() = lines

    /**
     * A variant already in the cart gets its quantity raised instead of a second line.
     */
    override suspend fun addProduct(cartItem: CartItem, cartAnalyticsParams: CartAnalyticsParams) {
        if (!cartItem.variant.availableForSale) {
            throw UserException(ResourceRepository.getString(R.string.variant_sold_out_error))
        }
        val line = lines.find { it.variant.id == cartItem.variant.id }
        if (line != null) line.quantity += cartItem.quantity else lines.add(cartItem)
        itemsCountLiveData.postValue(lines.sumOf { it.quantity })
    }

    override fun getItemsCountLiveData(): LiveData<Int> = itemsCountLiveData
}
