/*
 * Drives a paged wishlist screen. getSelectedWishlist picks a wishlist id, falling back to the
 * first cached wishlist when none is given, and starts fetchWishlist. fetchWishlist re-reads the
 * repository cache, requests the page at currentPage and appends the result to
 * favoriteItemsLiveData. onBottomReached advances currentPage and fetches again, but only while
 * didLoadAllProducts and isLoadingPage are both false. refreshUIFromWishlistCache resets paging to
 * page 0 when the repository reports that the shown items differ from its cache. List actions
 * become single events or repository calls, and UserException messages reach the UI through
 * favoriteProductErrorLiveEvent.
 */
package co.belvirex.app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.favorite.utils.sealeds.FavoriteItem
import co.belvirex.app.models.CartAnalyticsParams
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.dataSources.wishlist.SimplisticDataSource
import co.belvirex.app.utils.dataSources.wishlist.WishlistDataSourceInterface
import co.belvirex.app.utils.extensions.addAsFirst
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.listeners.FavoriteListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.datamodel.models.wishlist.WishItem
import co.belvirex.datamodel.models.wishlist.Wishlist
import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import co.belvirex.utilities.Logger.TAG
import com.shopify.buy3.Storefront
import com.belvirex.tracker.events.CartAddSource
import com.belvirex.tracker.events.CartAddType
import kotlinx.coroutines.launch

/**
 * Each default argument is a shared repository or helper object, and passing another
 * implementation replaces it for this instance only.
 */
class FavoriteViewModel(
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val wishlistRepository: WishlistRepositoryInterface = WishlistRepository,
    private var userRepository: UserRepositoryInterface = UserRepository,
    private val simplisticDataSource: WishlistDataSourceInterface = SimplisticDataSource,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private var logger: LogInterface = Logger
) : ViewModel(), FavoriteListener, ScrollBottomListener {

    /**
     * Zero-based page index sent to getSelectedWishlistItemsForPage: onBottomReached increments it
     * before fetching, a refresh resets it to 0, and a failed fetch steps it back so the same page
     * is requested again.
     */
    private var currentPage = 0
    /**
     * Copied from the repository's isLastPage flag; once true, neither fetchWishlist nor
     * onBottomReached loads anything until refreshUIFromWishlistCache clears it.
     */
    private var didLoadAllProducts = false
    /**
     * Prevents overlapping page requests; showLoading sets it and the finally block in
     * fetchWishlist clears it.
     */
    private var isLoadingPage = false

    /**
     * The id that fetchWishlist, favoritesHaveChanged and onRemoveItemClicked all read, written
     * inside getSelectedWishlist's coroutine.
     */
    var selectedWishlistIdLiveData = MutableLiveData<String>()
    /**
     * The whole displayed list: each page is appended to the current value, with an optional Share
     * row ahead of the first page's items.
     */
    val favoriteItemsLiveData = MutableLiveData<List<FavoriteItem>>()
    val showEmptyViewLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val shareClickSingleEvent = SingleLiveEvent<String>()
    val itemClickSingleEvent = SingleLiveEvent<ProductWithVariantId>()
    val itemsCountLiveData = MutableLiveData<Int>()
    val favoriteProductErrorLiveEvent = SingleLiveEvent<String>()
    /**
     * Read from the CartRepository object itself rather than the injected cartRepository.
     */
    val cartItemsCountLiveData = CartRepository.getItemsCountLiveData()
    val itemDeletedLiveData = SingleLiveEvent<Int>()
    /**
     * Snapshot of the repository cache keyed by list id, replaced on every getSelectedWishlist and
     * fetchWishlist run.
     */
    private var wishlistsCacheMap: Map<String, Wishlist> = emptyMap()

    /**
     * The returned value is looked up in wishlistsCacheMap after the coroutine is launched, so it
     * may come from a map the coroutine has not refreshed yet; the screen itself is filled through
     * the LiveData.
     */
    fun getSelectedWishlist(wishlistId: String?): Wishlist {
        if(!wishlistRepository.isWishlistEnabled()){
            showEmptyView()
            return Wishlist(emptyList())
        }

        // The try covers the launch and the map lookup, not exceptions raised later inside the
        // coroutine.
        return try {
            viewModelScope.launch {

                wishlistsCacheMap = wishlistRepository.getWishlistCache()

                // fall back to the first cached wishlist when no id was given
                val selectedWishlistId = if (wishlistId.isNullOrBlank()) {
                    wishlistsCacheMap.values.firstOrNull()?.listId
                } else {
                    wishlistId
                }

                // Set before fetchWishlist so the fetch reads this id; if no id was given and the
                // cache is empty, the id is null and the fetch shows the empty view.
                selectedWishlistIdLiveData.value = selectedWishlistId
                fetchWishlist()
            }

            wishlistsCacheMap[wishlistId] ?: Wishlist(emptyList())
        } catch (ex: Exception) {
            logger.logError(TAG, ex.message, ex)
            showEmptyView()
            Wishlist(emptyList())
        }
    }

    /**
     * Leaves the loaded pages untouched unless favoritesHaveChanged reports a difference, in which
     * case the list is cleared and reloaded from page 0.
     */
    fun refreshUIFromWishlistCache() {
        if (favoritesHaveChanged()) {
            currentPage = 0
            didLoadAllProducts = false
            // Emptying the list also makes buildFavoriteItems treat the next page as the first
            // one, so the Share row can be added again.
            favoriteItemsLiveData.value = arrayListOf()
            fetchWishlist()
        }
    }

    private fun fetchWishlist() {
        if (!didLoadAllProducts && !isLoadingPage) {
            if(!wishlistRepository.isWishlistEnabled()){
                showEmptyView()
                return
            }

            viewModelScope.launch {
                try {
                    showLoading()
                    wishlistsCacheMap = wishlistRepository.getWishlistCache()

                    val selectedWishlistId = selectedWishlistIdLiveData.value
                    if (selectedWishlistId.isNullOrBlank()) {
                        showEmptyView()
                        return@launch
                    }

                    val wishlist = wishlistsCacheMap[selectedWishlistId]

                    // The count is the full size of the cached wishlist, not the size of one page,
                    // and it posts null when the id is missing from the cache.
                    itemsCountLiveData.postValue(wishlist?.items?.size)

                    val (resultProducts, isLastPage) = wishlistRepository.getSelectedWishlistItemsForPage(
                        page = currentPage,
                        selectedWishlistId = selectedWishlistIdLiveData.value
                    )

                    didLoadAllProducts = isLastPage
                    setFavoriteItemsLiveData(resultProducts)

                } catch (ex: Exception) {
                    // The failed page is requested again on the next bottom reach.
                    if (currentPage > 0) --currentPage
                    logger.logError(this@FavoriteViewModel.TAG, ex.localizedMessage, ex)
                    showEmptyView()
                } finally {
                    // Runs on every path, including the early return for a blank id, so
                    // isLoadingPage never stays set.
                    hideLoading()
                }
            }
        }
    }

    /**
     * An empty page 0 means the wishlist itself is empty; an empty later page goes through
     * buildFavoriteItems, which keeps the earlier pages, while a null later page clears the list.
     */
    private fun setFavoriteItemsLiveData(products: List<ProductWithVariantId>?) {
        if (products.isNullOrEmpty() && currentPage == 0) {
            // wishlist is empty
            showEmptyView()
            favoriteItemsLiveData.postValue(arrayListOf())
        } else {
            val favoriteItems =
                products?.let { buildFavoriteItems(it) } ?: emptyList()
            if (favoriteItems.isNotEmpty()) {
                hideEmptyView()
                favoriteItemsLiveData.postValue(favoriteItems.toMutableList())
            } else {
                showEmptyView()
                favoriteItemsLiveData.postValue(arrayListOf())
            }
        }
    }

    /**
     * Returns the existing list plus this page, because the caller replaces favoriteItemsLiveData
     * with it. For example, 10 shown items plus a page of 10 gives 20, with no Share row, because
     * the list was not empty.
     */
    private fun buildFavoriteItems(products: List<ProductWithVariantId>): List<FavoriteItem> {
        val favoriteItems = mutableListOf<FavoriteItem>()
        favoriteItems.addAll(products.map { FavoriteItem.Item(it) })
        if (simplisticDataSource.isEnabled() && favoriteItemsLiveData.value.isNullOrEmpty()) {
            favoriteItems.addAsFirst(FavoriteItem.Share)
        }
        return (favoriteItemsLiveData.value ?: emptyList()) + favoriteItems
    }

    private fun showLoading() {
        isLoadingPage = true
        progressLiveData.postValue(true)
    }

    private fun hideLoading() {
        isLoadingPage = false
        progressLiveData.postValue(false)
    }

    /**
     * Also resets the item count so the count display shows 0.
     */
    private fun showEmptyView() {
        showEmptyViewLiveData.postValue(true)
        itemsCountLiveData.postValue(0)
    }

    private fun hideEmptyView() {
        showEmptyViewLiveData.postValue(false)
    }

    /**
     * Rebuilds WishItems from the shown Item rows (skipping Share) and lets the repository compare
     * them with its copy of the selected list; with no selected id this reports no change.
     */
    private fun favoritesHaveChanged(): Boolean {
        selectedWishlistIdLiveData.value?.let { wishlistId ->
            val favoriteItems =
                favoriteItemsLiveData.value?.filterIsInstance<FavoriteItem.Item>() ?: emptyList()
            val list = favoriteItems.map {
                WishItem(
                    it.product.product.handle,
                    rawIdHelper.rawId(it.product.product),
                    it.product.variantId
                )
            }
            return wishlistRepository.favoritesHaveChanged(Wishlist(list, wishlistId))
        }
        return false
    }

    //region FavoriteListener methods
    override fun onItemClick(product: ProductWithVariantId) {
        itemClickSingleEvent.postValue(product)
    }

    /**
     * Nothing is posted when no user id is available.
     */
    override fun onShareClick() {
        viewModelScope.launch {
            userRepository.getUserId()?.let {
                shareClickSingleEvent.postValue(it)
            }
        }
    }

    /**
     * The add is tagged with the wishlist source and type for cart analytics; only UserException
     * messages reach the UI and other failures are dropped.
     */
    override fun onAddToBagClicked(
        product: Storefront.Product,
        variant: Storefront.ProductVariant
    ) {
        viewModelScope.launch {
            try {
                cartRepository.addProduct(
                    cartItem = CartItem(product, variant),
                    cartAnalyticsParams = CartAnalyticsParams(
                        cartAddSource = CartAddSource.wishlist_cart_add,
                        cartAddType = CartAddType.wishlist_add
                    )
                )
            } catch (exception: Exception) {
                if (exception is UserException) {
                    favoriteProductErrorLiveEvent.value = exception.message
                }
            }
        }
    }

    override fun onRemoveItemClicked(position: Int) {
        // position indexes the displayed list, which may start with the Share row, so it must
        // point at an Item row for the cast to succeed.
        val favoriteItem =
            (favoriteItemsLiveData.value!![position] as FavoriteItem.Item).product
        viewModelScope.launch {
            try {
                val selectedWishlistId = selectedWishlistIdLiveData.value ?: ""

                val wishlist =
                    wishlistRepository.removeProductFromWishlistWithId(
                        selectedWishlistId,
                        favoriteItem.product,
                        rawIdHelper
                    )
                // A null wishlist or null items list becomes a plain Exception, which the catch
                // ignores because it is not a UserException.
                wishlist?.items?.let {
                    // When the last item is removed, the empty view replaces the removal event, so
                    // itemDeletedLiveData is not posted.
                    if (it.isEmpty()) {
                        showEmptyView()
                    } else {
                        itemsCountLiveData.postValue(it.size)
                        // The posted position is the same list index the click used, including any
                        // leading Share row.
                        itemDeletedLiveData.postValue(position)
                    }
                } ?: throw Exception()
            } catch (exception: Exception) {
                if (exception is UserException) {
                    favoriteProductErrorLiveEvent.value = exception.message
                }

            }
        }
    }

    fun onEditItemClicked(pos: Int) {}
    //endregion

    //region Scroll listener override methods
    override fun onBottomReached() {
        // Checked before incrementing, so the page index never advances while a request is running
        // or after the last page. For example, with pages 0 and 1 loaded and more remaining, page
        // 2 is requested next.
        if (!didLoadAllProducts && !isLoadingPage) {
            ++currentPage
            viewModelScope.launch {
                fetchWishlist()
            }
        }
    }
    //endregion
}
