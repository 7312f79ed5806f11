/*
 * Lists the customer's wishlists in a RecyclerView, one row per Wishlist showing its name and a
 * plural-aware item count. Callers assign wishlists to replace the whole list, and each bind
 * points the row's click at the listener with that row's Wishlist. ViewHolder is an inner class so
 * it can reach the adapter's listener.
 */
package co.belvirex.app.wishlists.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.favorite.databinding.ItemWishlistSelectionBinding
import co.belvirex.app.wishlists.utils.listeners.WishlistSelectionClickListener
import co.belvirex.datamodel.models.wishlist.Wishlist

/**
 * The customer's wishlists, a row each with its title and item count.
 */
class WishlistSelectionAdapter(
    private val listener: WishlistSelectionClickListener
) : RecyclerView.Adapter<WishlistSelectionAdapter.ViewHolder>() {

    /**
     * Assigning a list rebinds every row at once through notifyDataSetChanged, with no per-item
     * diff.
     */
    var wishlists: List<Wishlist> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = wishlists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWishlistSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(wishlists[position])

    inner class ViewHolder(private val binding: ItemWishlistSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wishlist: Wishlist) {
            val itemsCount = wishlist.items.size
            binding.wishlistSelectionWishlistTitle.text = wishlist.listName
            // The count both picks the plural form and fills its placeholder, so 1 and 3 get
            // different wordings.
            binding.wishlistSelectionItemCount.text =
                binding.root.resources.getQuantityString(R.plurals.items_count, itemsCount, itemsCount)
            binding.root.setOnClickListener { listener.onWishlistClicked(wishlist) }
        }
    }
}
