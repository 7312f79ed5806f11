// Stand-in for the shop's servers, which can't be had here: the Shopify storefront (products by id,
// ships-to countries, the checkout), customer sign-in and the Simplistic wishlist service. It keeps
// their data in memory, loaded from stubs/shop.json, or from the file that -Dshop.data names.
package co.belvirex.stubs

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.datamodel.models.wishlist.WishItem
import co.belvirex.datamodel.models.wishlist.Wishlist
import com.shopify.buy3.Storefront
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Parses one JSON document into memory, first when the object is first used and again on every
 * load call, which replaces each field whole, so earlier updates are lost. Products are keyed by
 * their id and wishlists by customer. Each checkout update stores a changed copy and returns it. A
 * wishlist removal swaps in a copied list, matched by identity, and gives false when the customer,
 * list or item is absent.
 */
object ShopServer {

    /** The signed-in customer's id, or null for a guest. */
    var customerId: String? = null
        private set
    var wishlistIntegrationEnabled = false
        private set
    var shipsToCountries = listOf<String>()
        private set
    var checkout = Checkout(null)
        private set
    private var products = mapOf<String, Storefront.Product>()
    private var wishlists = mapOf<String, List<Wishlist>>()

    init {
        load(System.getProperty("shop.data")?.let { File(it).readText() }
            ?: ShopServer::class.java.getResource("/shop.json")!!.readText())
    }

    fun load(json: String) {
        val data = JSONObject(json)
        customerId = data.stringOrNull("customerId")
        wishlistIntegrationEnabled = data.getBoolean("wishlistIntegrationEnabled")
        shipsToCountries = data.getJSONArray("shipsToCountries").map { getString(it) }
        products = data.getJSONArray("products").map { product(getJSONObject(it)) }.associateBy { it.id }
        val lists = data.getJSONObject("wishlists")
        wishlists = lists.keys().asSequence().associateWith { customer ->
            lists.getJSONArray(customer).map { wishlist(getJSONObject(it)) }
        }
        val checkoutData = data.getJSONObject("checkout")
        checkout = Checkout(
            checkoutData.address("shippingAddress"),
            checkoutData.address("billingAddress"),
            checkoutData.stringOrNull("email")
        )
    }

    fun product(id: String): Storefront.Product? = products[id]

    fun wishlists(customerId: String): List<Wishlist> = wishlists[customerId].orEmpty()

    /** Removes one item from a customer's wishlist; false when the list or the item is not there. */
    fun removeWishlistItem(customerId: String, listId: String, item: WishItem): Boolean {
        val lists = wishlists[customerId] ?: return false
        val list = lists.find { it.listId == listId } ?: return false
        if (item !in list.items) return false
        val updated = list.copy(items = list.items - item)
        wishlists = wishlists + (customerId to lists.map { if (it === list) updated else it })
        return true
    }

    fun updateShippingAddress(address: CheckoutAddress): Checkout {
        checkout = checkout.copy(shippingCheckoutAddress = address)
        return checkout
    }

    fun updateBillingAddress(address: CheckoutAddress?): Checkout {
        checkout = checkout.copy(billingCheckoutAddress = address)
        return checkout
    }

    fun updateEmail(email: String): Checkout {
        checkout = checkout.copy(email = email)
        return checkout
    }

    private fun product(data: JSONObject) = Storefront.Product(
        data.getString("id"),
        data.getString("handle"),
        data.getString("title"),
        data.getJSONArray("variants").map {
            val variant = getJSONObject(it)
            Storefront.ProductVariant(
                variant.getString("id"),
                variant.getString("title"),
                variant.getString("price"),
                variant.stringOrNull("compareAtPrice"),
                variant.getBoolean("availableForSale"),
                variant.stringOrNull("imageUrl")
            )
        }
    )

    private fun wishlist(data: JSONObject) = Wishlist(
        data.getJSONArray("items").map {
            val item = getJSONObject(it)
            WishItem(item.getString("handle"), item.getString("rawId"), item.getString("variantId"))
        },
        data.getString("listId"),
        data.getString("listName")
    )

    private fun JSONObject.address(name: String) = optJSONObject(name)?.let {
        CheckoutAddress(
            it.stringOrNull("name"),
            it.stringOrNull("street"),
            it.stringOrNull("city"),
            it.stringOrNull("zip"),
            it.stringOrNull("countryCode"),
            it.stringOrNull("email")
        )
    }

    private fun JSONObject.stringOrNull(name: String) = if (isNull(name)) null else getString(name)

    private fun <T> JSONArray.map(transform: JSONArray.(Int) -> T) = (0 until length()).map { transform(it) }
}
