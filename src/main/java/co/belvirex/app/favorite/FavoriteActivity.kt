/*
 * Shows the products of one wishlist in a toolbar screen with a cart icon. onCreate reads the
 * "wishlist_id" extra and asks the view model for that wishlist's name to use as the toolbar
 * title. It then subscribes to the cart-count LiveData so the icon badge stays current, and hosts
 * a FavoriteFragment built from the same id. The binding is assigned first because the toolbar
 * setup and the cart-count observer both write to its views.
 */
package co.belvirex.app.favorite

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import co.belvirex.app.R
import co.belvirex.app.favorite.databinding.ActivityFavoriteBinding
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.navigation.CartNavigator

class FavoriteActivity : BaseToolbarActivity() {

    /**
     * Resolved on first use in onCreate; ViewModelProvider hands back the same instance for this
     * activity across configuration changes.
     */
    private val viewModel: FavoriteViewModel by lazy {
        ViewModelProvider(this).get(FavoriteViewModel::class.java)
    }

    private lateinit var binding: ActivityFavoriteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null when the extra is absent; the same value goes to both the view model lookup
        // and the fragment.
        val selectedWishlistId = intent.getStringExtra("wishlist_id")
        val wishlistName = viewModel.getSelectedWishlist(selectedWishlistId).listName
        // Each emitted count is passed to cartItemCountObserver, which redraws the badge on
        // favoriteCartIcon.
        setupObserver(
            viewModel.cartItemsCountLiveData to this::cartItemCountObserver
        )

        setupFavoriteToolbar(binding.toolbar, wishlistName)

        // Built from the same id as the title lookup, so the toolbar name and the listed products
        // describe one wishlist.
        val favoriteFragment = FavoriteFragment.newInstance(selectedWishlistId)
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainerView.id, favoriteFragment)
            .commit()
    }

    private fun setupFavoriteToolbar(toolbar: Toolbar, wishlistName: String?) {
        setupToolbar(toolbar, wishlistName)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.kus_ic_arrow_back_black_24dp)
        binding.favoriteCartIcon.setSafeOnClickListener {
            CartNavigator.openCart(this)
        }
    }

    private fun cartItemCountObserver(cartItemCount: Int) {
        binding.favoriteCartIcon.updateProductsCount(cartItemCount)
    }
}
