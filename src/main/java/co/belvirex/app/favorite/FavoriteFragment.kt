/*
 * Shows one wishlist's products in a RecyclerView fed by FavoriteAdapter and driven by
 * FavoriteViewModel. onCreateView asks the view model to load the wishlist named by the
 * "wishlist_id" argument, and onViewCreated attaches the adapter and swipe actions before
 * subscribing observers. onResume refreshes from the wishlist cache. The view model's LiveData and
 * single events carry items, counts, loading state, errors, deletions, share and item clicks. The
 * fragment turns these into view changes, navigation, dialogs or a share intent.
 */
package co.belvirex.app.favorite

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.favorite.utils.adapters.FavoriteAdapter
import co.belvirex.app.favorite.utils.sealeds.FavoriteItem
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.share
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.helpers.DimensionHelper
import co.belvirex.app.utils.helpers.HmacSHA256Helper
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.favorite.databinding.FragmentFavoriteBinding
import co.belvirex.utilities.customviews.SwipeButton
import co.belvirex.utilities.helpers.SwipeHelper
import com.bumptech.glide.Glide
import com.belvirex.tracker.events.ProductViewSource

class FavoriteFragment : BaseFragmentBinding<FragmentFavoriteBinding>() {

    companion object {
        /**
         * Width of the swipe button in dp; setupSwipeAction converts it to pixels for the current
         * screen density.
         */
        private const val SWIPE_DIMENSION = 67f

        /**
         * The key must match the one read in onCreateView. A null id is stored as null and passed
         * on to getSelectedWishlist unchanged.
         */
        fun newInstance(wishlistId: String?) = FavoriteFragment().apply {
            arguments = Bundle().apply {
                putString("wishlist_id", wishlistId)
            }
        }
    }

    /**
     * Lazy, so the provider is first queried after the fragment is attached. The instance is
     * scoped to this fragment and survives configuration changes.
     */
    private val viewModel: FavoriteViewModel by lazy {
        ViewModelProvider(this).get(FavoriteViewModel::class.java)
    }
    /**
     * The view model is passed as both of the adapter's last two parameters. Glide.with(this) ties
     * image loads to this fragment's lifecycle.
     */
    private val adapter by lazy {
        FavoriteAdapter(Glide.with(this), viewModel, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        // Runs every time the view is recreated, for example on return from the back stack, so the
        // wishlist is requested again each time.
        viewModel.getSelectedWishlist(arguments?.getString("wishlist_id"))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from product details, so changes made there show up here.
        viewModel.refreshUIFromWishlistCache()
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment. Detaching it first stops the
        // RecyclerView holding it after the view is destroyed.
        binding.favoritesRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupView() {
        binding.favoritesEmptyStateView
            .apply {
                context.getString(R.string.no_wishlists_items_text).uppercase()
            }
            .findViewById<TextView>(R.id.noResultsDescriptionLabel)
            .apply { textSize = 15F }
        binding.favoritesRecyclerView.adapter = adapter
        setupSwipeAction()
    }

    private fun setupObservers() {
        setupObserver(viewModel.favoriteItemsLiveData to ::favoriteItemsObserver)
        setupObserver(viewModel.showEmptyViewLiveData to ::showEmptyViewObserver)
        setupObserver(viewModel.progressLiveData to ::progressObserver)
        setupObserver(viewModel.shareClickSingleEvent to ::buildUrlToShareObserver)
        setupObserver(viewModel.itemClickSingleEvent to ::itemObserver)
        setupObserver(viewModel.itemsCountLiveData to ::itemsCountObserver)
        setupObserver(viewModel.itemDeletedLiveData to ::itemDeletedObserver)
        setupObserver(viewModel.favoriteProductErrorLiveEvent to ::favoriteProductErrorObserver)
    }

    private fun favoriteItemsObserver(items: List<FavoriteItem>) {
        adapter.setItems(items)
    }

    private fun itemObserver(item: ProductWithVariantId) {
        ProductDetailsNavigator.openProductDetailsForResult(
            baseActivity,
            ProductViewSource.wishlist,
            42,
            item.product,
            item.variantId
        )
    }

    /**
     * The row is removed by position only after the view model reports the deletion.
     */
    private fun itemDeletedObserver(position: Int) = adapter.deleteItem(position)

    private fun itemsCountObserver(itemsCount: Int) {
        binding.favoriteItemsCount.apply {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 selects the singular text and 3 the plural text showing
            // "3".
            text = resources.getQuantityString(R.plurals.items_count, itemsCount, itemsCount)
        }
    }

    private fun favoriteProductErrorObserver(error: String) {
        // If the fragment has no activity when the error arrives, the error is silently dropped.
        baseActivity?.let { activity -> DialogHelper.showErrorDialog(activity, error) }
    }

    /**
     * Exactly one of the list and the empty state is visible at a time.
     */
    private fun showEmptyViewObserver(isEmpty: Boolean) {
        if (isEmpty) {
            binding.favoritesRecyclerView.gone()
            binding.favoritesEmptyStateView.visible()
        } else {
            binding.favoritesRecyclerView.visible()
            binding.favoritesEmptyStateView.gone()
        }
    }

    /**
     * The count is hidden while loading and shown again when loading finishes.
     */
    private fun progressObserver(isLoading: Boolean) {
        if (isLoading) {
            binding.progressIndicator.visible()
            binding.favoriteItemsCount.gone()
        } else {
            binding.progressIndicator.gone()
            binding.favoriteItemsCount.visible()
        }
    }

    /**
     * cid holds the customer id. ctk holds HmacSHA256Helper.encode of that same id under the
     * constant key, so the token is bound to that id.
     */
    private fun buildUrlToShareObserver(userId: String) {
        val wishlistUrl = Uri.Builder()
            .scheme("https")
            .authority("")
            .appendPath("pages")
            .appendPath("wishlist-view")
            .appendQueryParameter("cid", userId) // Customer ID
            .appendQueryParameter("ctk", HmacSHA256Helper.encode("HMAC_SECRET_PLACEHOLDER", userId)) // HashedMessage
            .build()
        shareWishlist(formattedTextToShare(wishlistUrl))
    }

    private fun setupSwipeAction() {
        // The button width is SWIPE_DIMENSION dp converted to pixels for this context.
        object : SwipeHelper(requireActivity(), binding.favoritesRecyclerView, DimensionHelper.convertDpToPixel(SWIPE_DIMENSION, requireContext())) {
            // The Share row holds no product to remove, so it does not swipe.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                if (viewHolder.itemViewType == FavoriteAdapter.TYPE_SHARE) 0 else super.getSwipeDirs(recyclerView, viewHolder)

            /**
             * Each swipeable row gets a single trash button.
             */
            override fun instantiateSwipeButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>) {
                // Removal goes through the view model; the row leaves the adapter only when
                // itemDeletedLiveData reports its position.
                buffer.add(SwipeButton(requireContext(), R.drawable.ic_trash, R.color.swipe_button_bg) { position ->
                    viewModel.onRemoveItemClicked(position)
                })
            }
        }
    }

    /**
     * The localized share text is formatted with the app name, and the URL is appended directly
     * with no separator.
     */
    private fun formattedTextToShare(uriToShare: Uri): String {
        val shopName = getString(R.string.app_name)

        return ResourceRepository.getString(R.string.share_wish_list, shopName) + uriToShare.toString()
    }

    /**
     * Does nothing and returns null when the fragment has no activity.
     */
    private fun shareWishlist(textToShare: String) = baseActivity?.share(textToShare)
}
