/*
 * Robolectric tests that open WishlistSelectionActivity on shop data set by resetShop and check
 * the rows it lists. One test also taps a row and checks that FavoriteActivity starts for that
 * wishlist. The other checks that no rows show when the wishlist integration is turned off. Each
 * test resets the shop data before it opens the activity.
 */
package co.belvirex.app.wishlists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.favorite.FavoriteActivity
import co.belvirex.app.idle
import co.belvirex.app.resetShop
import co.belvirex.app.shopData
import co.belvirex.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WishlistSelectionTest {

    /**
     * setup() runs the activity through its start-up lifecycle, and idle() runs afterwards so the
     * assertions see the screen after that work.
     */
    private fun open(): WishlistSelectionActivity =
        Robolectric.buildActivity(WishlistSelectionActivity::class.java).setup().get().also { idle() }

    @Test
    fun listsTheWishlistsAndOpensTheTappedOne() {
        resetShop()
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.wishlistSelectionRecyclerView)
        // Each row gives its name and then its item count, so two wishlists give four texts in
        // this order.
        assertEquals(listOf("Summer picks", "3 items", "Everyday", "12 items"), list.texts())
        assertFalse(activity.findViewById<View>(R.id.progressIndicator).isShown)

        // Position 1 is the second row, "Everyday", whose id the intent must carry.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The intent is read only after idle(), so any work the click queued has run.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, started.component!!.className)
        assertEquals("wl-everyday", started.getStringExtra("wishlist_id"))
    }

    @Test
    fun listsNothingWhenTheIntegrationIsDisabled() {
        resetShop(shopData { put("wishlistIntegrationEnabled", false) })
        val activity = open()
        assertEquals(emptyList<String>(), activity.findViewById<View>(R.id.wishlistSelectionRecyclerView).texts())
        // The spinner is also hidden, so the empty list is the settled result and not a load still
        // running.
        assertFalse(activity.findViewById<View>(R.id.progressIndicator).isShown)
    }
}
