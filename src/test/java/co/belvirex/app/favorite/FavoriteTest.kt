/*
 * Drives the favourites screen for one wishlist under Robolectric: paging as the list scrolls,
 * loads that are interrupted or fail, empty states, reload on resume, sharing, adding to the bag,
 * swipe-to-remove, and opening a product and the cart. Row 0 of the list is a share row, and
 * product rows follow in wishlist order. In the default data, customer 7001's first list is
 * wl-summer and the second holds the 12 items of wl-everyday.
 */
package co.belvirex.app.favorite

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.cart.CartActivity
import co.belvirex.app.idle
import co.belvirex.app.latestDialogMessage
import co.belvirex.app.productdetails.ProductDetailsActivity
import co.belvirex.app.resetShop
import co.belvirex.app.shopData
import co.belvirex.app.texts
import co.belvirex.app.utils.helpers.HmacSHA256Helper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.stubs.ShopServer
import com.shopify.buy3.Storefront
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A tall screen lays out enough rows for row() to find the positions the tests use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FavoriteTest {

    private lateinit var controller: ActivityController<FavoriteActivity>
    /**
     * These read through the current controller, so they follow whichever activity open built
     * last.
     */
    private val activity get() = controller.get()
    private val recycler get() = activity.findViewById<RecyclerView>(R.id.favoritesRecyclerView)
    private val itemsCount get() = activity.findViewById<TextView>(R.id.favoriteItemsCount).text.toString()
    private val emptyViewShown get() = activity.findViewById<View>(R.id.favoritesEmptyStateView).isShown

    @Before
    fun setUp() = resetShop()

    private fun open(wishlistId: String?) {
        val intent = Intent(RuntimeEnvironment.getApplication(), FavoriteActivity::class.java)
            .putExtra("wishlist_id", wishlistId)
        controller = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup()
        idle()
    }

    /**
     * Fails unless the row is laid out.
     */
    private fun row(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(view: View?) {
        view!!.performClick()
        idle()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Goes to the recycler itself, where both SwipeHelper's touch listener and ItemTouchHelper
        // see it.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Swipes the row left, draws the list so that the swipe's buttons show, and taps the trash. */
    private fun removeRow(position: Int) {
        // The finger starts 10 px inside the right edge, which after the swipe lies inside the
        // first, rightmost button.
        val row = row(position)
        val y = row.top + row.height / 2f
        val right = row.right - 10f
        touch(MotionEvent.ACTION_DOWN, right, y)
        // Moves left in 20 px steps past the row's start, far enough for ItemTouchHelper to treat
        // it as a swipe.
        generateSequence(right) { it - 20f }.takeWhile { it > row.left }.forEach { touch(MotionEvent.ACTION_MOVE, it, y) }
        touch(MotionEvent.ACTION_UP, row.left + 10f, y)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Drawing runs onChildDraw, which creates the buttons and records where they are; without
        // it the tap below hits nothing.
        recycler.draw(Canvas(Bitmap.createBitmap(recycler.width, recycler.height, Bitmap.Config.ARGB_8888)))
        // Both halves of the tap are sent, but only the up is checked against the buttons.
        touch(MotionEvent.ACTION_DOWN, right, y)
        touch(MotionEvent.ACTION_UP, right, y)
        idle()
    }

    @Test
    fun showsTheWishlistsProductsPageByPage() {
        open("wl-everyday")
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("Everyday", toolbar.title)
        assertNotNull(toolbar.navigationIcon)
        // The count covers all 12 items, not just the loaded page.
        assertEquals("12 items", itemsCount)
        // Row 0 is the share row; row 1 is the first product, with its variant, two prices and its
        // button.
        assertEquals(listOf("Share this wishlist"), row(0).texts())
        assertEquals(listOf("Linen Shirt", "M / Natural", "$29.95", "$39.95", "Add to bag"), row(1).texts())
        assertEquals(listOf("Wool Beanie", "M / Natural", "$39.95", "Sold out", "Add to bag"), row(3).texts())
        // One share row plus the 10 products of page 0.
        assertEquals(11, recycler.adapter!!.itemCount)

        recycler.scrollToPosition(10)
        idle()
        // Nearing the end loads page 1, giving 1 + 12 rows.
        assertEquals(13, recycler.adapter!!.itemCount)
        recycler.scrollToPosition(12)
        idle()
        // Page 1 was the last, so scrolling further loads nothing more.
        assertEquals(13, recycler.adapter!!.itemCount)
    }

    @Test
    fun loadsEveryPageWhenTheBottomIsReachedDuringALoadOrAfterAFailedOne() {
        // Copies the first 12 items of customer 7001's second list onto its end, giving 24 items:
        // three pages of 10, 10 and 4.
        resetShop(shopData {
            val items = getJSONObject("wishlists").getJSONArray("7001").getJSONObject(1).getJSONArray("items")
            repeat(12) { items.put(items.get(it)) }
        })
        // A rendezvous channel: an answer reaches only a load already waiting in receive, and
        // trySend drops it otherwise. True lets the load run, false makes it throw.
        val answers = Channel<Boolean>()
        val slowRepository = object : WishlistRepositoryInterface by WishlistRepository {
            override suspend fun getSelectedWishlistItemsForPage(page: Int, selectedWishlistId: String?) =
                if (answers.receive()) WishlistRepository.getSelectedWishlistItemsForPage(page, selectedWishlistId)
                else throw IOException("offline")
        }
        fun answer(loads: Boolean) = answers.trySend(loads).also { idle() }
        val viewModel = FavoriteViewModel(wishlistRepository = slowRepository)
        viewModel.getSelectedWishlist("wl-everyday")
        answer(true)
        viewModel.onBottomReached()
        // The second call comes while page 1 still waits for its answer.
        viewModel.onBottomReached()
        // After page 1 arrives, one answer fails a load of page 2, and the last one must still
        // bring it in.
        answer(true)
        viewModel.onBottomReached()
        answer(false)
        viewModel.onBottomReached()
        answer(true)
        // 24 products plus one extra entry, as the first test's count of 11 rows for 10 products
        // shows.
        assertEquals(25, viewModel.favoriteItemsLiveData.value!!.size)
    }

    @Test
    fun showsTheEmptyViewForAnEmptyOrUnknownWishlistOrWithoutTheIntegration() {
        resetShop(shopData {
            // Empties customer 7001's first list, wl-summer.
            getJSONObject("wishlists").getJSONArray("7001").getJSONObject(0).put("items", org.json.JSONArray())
        })
        open("wl-summer")
        assertTrue(emptyViewShown)
        assertEquals("0 items", itemsCount)

        open("no-such-list")
        assertTrue(emptyViewShown)

        // With the integration switched off, not even the share row is listed.
        resetShop(shopData { put("wishlistIntegrationEnabled", false) })
        open("wl-summer")
        assertTrue(emptyViewShown)
        assertEquals(0, recycler.adapter!!.itemCount)
    }

    @Test
    fun reloadsOnResumeOnlyWhenTheWishlistChanged() {
        open("wl-everyday")
        // Nothing changed, so resume keeps the same 11 rows.
        controller.pause().resume()
        idle()
        assertEquals(11, recycler.adapter!!.itemCount)

        val beanie = ShopServer.product("gid://shopify/Product/103")!!
        // Removes product 103 through the repository; the cache now differs from the shown items,
        // so the next resume reloads.
        kotlinx.coroutines.runBlocking {
            WishlistRepository.removeProductFromWishlistWithId("wl-everyday", beanie, co.belvirex.app.utils.helpers.RawIdHelper)
        }
        controller.pause().resume()
        idle()
        assertEquals(11, recycler.adapter!!.itemCount)
        // Page 0 is refilled from the 11 remaining items, and the product after the removed one
        // moves up to row 3.
        assertEquals("Denim Jacket", row(3).texts().first())
    }

    @Test
    fun sharesTheWishlistUrl() {
        open("wl-summer")
        tap(row(0))
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The expected ctk is computed with the helper from customer id 7001 rather than written
        // out.
        val ctk = HmacSHA256Helper.encode("HMAC_SECRET_PLACEHOLDER", "7001")
        assertEquals(
            "Have a look at my wishlist on Belvirex: https:///pages/wishlist-view?cid=7001&ctk=$ctk",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun addsToTheBag() {
        open("wl-summer")
        val badge = activity.findViewById<View>(R.id.favoriteCartIcon)
        // Two taps on one product make one bag line of quantity 2; another product adds a second
        // line, and the badge shows the total of 3.
        repeat(2) { tap(row(1).findViewById(R.id.addFavToBagBtn)) }
        tap(row(3).findViewById(R.id.addFavToBagBtn))
        assertEquals(listOf(2, 1), CartRepository.cartItems.map { it.quantity })
        assertEquals(listOf("3"), badge.texts())

        // Row 2 is sold out, so the tap shows an error and leaves the bag unchanged.
        tap(row(2).findViewById(R.id.addFavToBagBtn))
        assertEquals("This item is sold out.", latestDialogMessage())
        assertEquals(listOf("3"), badge.texts())
    }

    @Test
    fun removesSwipedRows() {
        open("wl-summer")
        // Row 0 is the share row; swiping it removes nothing, so 4 rows remain.
        removeRow(0)
        assertEquals(4, recycler.adapter!!.itemCount)
        // Removes the middle item of wl-summer, leaving 101 and 106.
        removeRow(2)
        assertEquals(listOf("101", "106"), ShopServer.wishlists("7001")[0].items.map { it.rawId })
        assertEquals("2 items", itemsCount)
        assertEquals("Cotton Tee", row(2).texts().first())

        removeRow(2)
        assertEquals(listOf("101"), ShopServer.wishlists("7001")[0].items.map { it.rawId })
        assertEquals(2, recycler.adapter!!.itemCount)

        removeRow(1)
        assertTrue(emptyViewShown)
        assertEquals("0 items", itemsCount)
    }

    @Test
    fun showsTheErrorWhenRemovalFails() {
        open("wl-summer")
        // Removes the second item on the server only, so the app's cache still lists it.
        val beanie = ShopServer.wishlists("7001")[0].items[1]
        ShopServer.removeWishlistItem("7001", "wl-summer", beanie)
        // The app still finds the item in its cache, but the removal fails, so the error string is
        // shown and all 4 rows stay.
        removeRow(2)
        assertEquals("This item could not be removed from the wishlist.", latestDialogMessage())
        assertEquals(4, recycler.adapter!!.itemCount)
    }

    @Test
    fun opensTheProduct() {
        open("wl-summer")
        tap(row(3))
        // The product opens for a result with request code 42 and carries the Storefront.Product
        // as a Serializable extra.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(42, started.requestCode)
        assertEquals(ProductDetailsActivity::class.java.name, started.intent.component!!.className)
        val product = started.intent.getSerializableExtra(ProductDetailsActivity.EXTRA_PRODUCT) as Storefront.Product
        assertEquals("gid://shopify/Product/106", product.id)

        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, started.intent).setup().get()
        assertEquals(listOf("Cotton Tee", "$54.95"), details.window.decorView.texts())
    }

    @Test
    fun opensTheCartOnce() {
        open("wl-summer")
        tap(row(1).findViewById(R.id.addFavToBagBtn))
        val cartIcon = activity.findViewById<View>(R.id.favoriteCartIcon)
        // Two quick clicks must start only one cart screen.
        cartIcon.performClick()
        cartIcon.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertNull(shadowOf(activity).nextStartedActivity)

        val cart = Robolectric.buildActivity(CartActivity::class.java, started).setup().get()
        // The cart built from that intent lists the line added above and stays open.
        assertTrue(cart.window.decorView.texts().contains("Linen Shirt, M / Natural × 1"))
        assertFalse(cart.isFinishing)
    }
}
