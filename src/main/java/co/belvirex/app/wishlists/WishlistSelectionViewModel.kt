/*
 * Loads the user's wishlists once from the repository cache and exposes them, a loading flag and
 * the selected wishlist as LiveData. The fetch starts from init inside viewModelScope. The
 * resulting map, keyed by list id, is what later clicks are resolved against. When the repository
 * reports wishlists disabled, nothing is loaded and no loading flag is posted.
 */
package co.belvirex.app.wishlists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.datamodel.models.wishlist.Wishlist
import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import co.belvirex.utilities.Logger.TAG
import kotlinx.coroutines.launch

class WishlistSelectionViewModel(
    private val wishlistRepository: WishlistRepositoryInterface = WishlistRepository,
    private var logger: LogInterface = Logger,
) : ViewModel() {

    /**
     * Replaced as a whole by each fetch; onWishlistClicked looks entries up here by listId.
     */
    private var wishlistCacheMap = mapOf<String, Wishlist>()
    val userWishlistsLiveData = MutableLiveData<List<Wishlist>>()
    val progressLiveData = MutableLiveData<Boolean>()
    val wishlistClickedLiveData = MutableLiveData<Wishlist>()

    init {
        fetchWishlists()
    }

    private fun fetchWishlists() {
        if (!wishlistRepository.isWishlistEnabled()) return
        showLoading()
        viewModelScope.launch {
            try {
                wishlistCacheMap = wishlistRepository.getWishlistCache()
                // Both branches post a list, so an empty cache still delivers an empty list to the
                // adapter.
                if (wishlistCacheMap.values.isEmpty()) {
                    userWishlistsLiveData.postValue(emptyList())
                } else {
                    userWishlistsLiveData.postValue(wishlistCacheMap.values.toList())
                }
            } catch (e: Exception) {
                // A failure is only logged, and the previously posted list stays in place.
                logger.logError(this@WishlistSelectionViewModel.TAG, e.localizedMessage, e)
            }
            // Placed after the try block, so loading ends both on success and after a caught
            // exception.
            hideLoading()
        }

    }

    fun onWishlistClicked(wishlist: Wishlist) {
        // Uses value rather than postValue, so this must run on the main thread.
        wishlistClickedLiveData.value = wishlistCacheMap[wishlist.listId]
    }

    private fun showLoading() {
        // postValue allows this call from any thread.
        progressLiveData.postValue(true)
    }

    private fun hideLoading() {
        progressLiveData.postValue(false)
    }

}
