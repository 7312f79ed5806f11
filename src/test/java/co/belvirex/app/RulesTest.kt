/*
 * Checks rules that need no screen: wishlist paging and change detection in WishlistRepository,
 * the hex output of HmacSHA256Helper, and one-time delivery by SingleLiveEvent. Each test starts
 * from the shop's default data.
 */
package co.belvirex.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import co.belvirex.app.utils.helpers.HmacSHA256Helper
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.datamodel.models.wishlist.Wishlist
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * The repository objects outlive each test, so their cached wishlists are cleared first.
     */
    @Before
    fun setUp() = resetShop()

    @Test
    fun pagesTheWishlistTenItemsAtATime() = runBlocking {
        // Page 0 takes items 0 to 9 of the 12; 1 × 10 < 12, so it is not the last page.
        val (first, firstIsLast) = WishlistRepository.getSelectedWishlistItemsForPage(0, "wl-everyday")
        assertEquals((101..110).map { "gid://shopify/Product/$it" }, first.map { it.product.id })
        assertFalse(firstIsLast)
        // Page 1 takes the remaining two; 2 × 10 ≥ 12 marks it as the last.
        val (second, secondIsLast) = WishlistRepository.getSelectedWishlistItemsForPage(1, "wl-everyday")
        assertEquals(listOf("Cargo Shorts", "Straw Hat"), second.map { it.product.title })
        assertTrue(secondIsLast)
        // An unknown id gives no items, and 1 × 10 ≥ 0 still reports the last page.
        assertEquals(emptyList<Any>() to true, WishlistRepository.getSelectedWishlistItemsForPage(0, "no-such-list"))
    }

    @Test
    fun tellsWhetherTheShownFavoritesStillStartTheWishlist() = runBlocking {
        val items = WishlistRepository.getWishlistCache().getValue("wl-summer").items
        // A prefix of the cached list counts as unchanged; a shifted or a longer list does not,
        // since take never returns more than the cache holds.
        assertFalse(WishlistRepository.favoritesHaveChanged(Wishlist(items.take(2), "wl-summer")))
        assertTrue(WishlistRepository.favoritesHaveChanged(Wishlist(items.drop(1), "wl-summer")))
        assertTrue(WishlistRepository.favoritesHaveChanged(Wishlist(items + items[0], "wl-summer")))
    }

    @Test
    fun encodesHmacSha256AsHex() {
        // RFC 4231, test case 2
        assertEquals(
            "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            HmacSHA256Helper.encode("Jefe", "what do ya want for nothing?")
        )
    }

    @Test
    fun deliversASingleLiveEventOnce() {
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String>()
        // Each observe call adds a fresh STARTED owner, and plain LiveData would hand the current
        // value to the second observer.
        fun observe() = event.observe(startedOwner()) { seen += it }
        observe()
        event.value = "shown"
        observe()
        assertEquals(listOf("shown"), seen)
    }

    private fun startedOwner() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        override fun getLifecycle() = registry
    }
}
