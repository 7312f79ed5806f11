/*
 * Shows a modal list of the user's wishlists and opens the favorites screen for the one tapped.
 * The activity inflates its layout, subscribes to the view model's three LiveData streams and
 * attaches the adapter. Taps travel from the adapter to onWishlistClicked, then to the view model,
 * which emits the matching cached wishlist on wishlistClickedLiveData, and wishlistClickedObserver
 * then navigates with it.
 */
package co.belvirex.app.wishlists

import android.content.Context
import android.os.Bundle
import co.belvirex.app.R
import co.belvirex.app.favorite.databinding.ActivityWishlistSelectionBinding
import co.belvirex.app.modules.base.BaseModalActivity
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.navigation.FavoriteNavigator
import co.belvirex.app.wishlists.utils.adapters.WishlistSelectionAdapter
import co.belvirex.app.wishlists.utils.listeners.WishlistSelectionClickListener
import co.belvirex.datamodel.models.wishlist.Wishlist

class WishlistSelectionActivity : BaseModalActivity(), WishlistSelectionClickListener {

    /**
     * Lazy, so the view model is first resolved when setupObservers reads it during onCreate.
     */
    private val wishlistSelectionViewModel: WishlistSelectionViewModel by lazy { getViewModel() }
    /**
     * Built with this activity as its click listener; the same instance later receives each list
     * posted by the view model.
     */
    private val wishlistSelectionAdapter = WishlistSelectionAdapter(this)
    private lateinit var binding: ActivityWishlistSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupModalToolbar(binding.toolbar, R.string.default_wishlist_selection_label)
        setupObservers()
        setupViews()
    }

    override fun onWishlistClicked(wishlist: Wishlist) {
        wishlistSelectionViewModel.onWishlistClicked(wishlist)
    }

    private fun setupViews() {
        with(binding.wishlistSelectionRecyclerView) {
            val marginVertical =
                context.resources.getDimension(R.dimen.wishlist_selection_margin).toInt()
            offsetChildrenVertical(marginVertical)
            adapter = wishlistSelectionAdapter
        }
    }

    private fun setupObservers() {
        with(wishlistSelectionViewModel) {
            setupObserver(progressLiveData to ::progressObserver)
            // A bound setter reference assigns each posted list straight to the adapter's
            // wishlists property.
            setupObserver(userWishlistsLiveData to wishlistSelectionAdapter::wishlists::set)
            setupObserver(wishlistClickedLiveData to ::wishlistClickedObserver)
        }
    }

    private fun progressObserver(isLoading: Boolean) {
        // True while a fetch is running and false once it finishes, so the indicator shows only
        // during loading.
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun wishlistClickedObserver(wishlist: Wishlist) {
        FavoriteNavigator.openFavoritesActivity(this, wishlist)
    }

}
