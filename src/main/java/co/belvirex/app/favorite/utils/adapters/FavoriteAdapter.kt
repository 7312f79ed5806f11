/*
 * Shows favorites in a RecyclerView with two row kinds, chosen for each position from the
 * FavoriteItem type. Rows bind from the list set by setItems; deleteItem removes one position and
 * animates only that row. Product rows load the variant image through the given Glide
 * RequestManager and forward taps to FavoriteListener. Binding the last row signals
 * ScrollBottomListener.
 */
package co.belvirex.app.favorite.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.favorite.databinding.FavoritesListItemBinding
import co.belvirex.app.favorite.utils.sealeds.FavoriteItem
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.listeners.FavoriteListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import com.bumptech.glide.RequestManager

/**
 * The favorites list: the Share row and one row a product. It keeps the very list it is given, so
 * a deleted row leaves the giver's list too.
 */
class FavoriteAdapter(
    private val requestManager: RequestManager,
    private val listener: FavoriteListener,
    private val scrollBottomListener: ScrollBottomListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Public, so code outside the adapter can compare against getItemViewType.
         */
        const val TYPE_SHARE = 0
        private const val TYPE_ITEM = 1
    }

    private var items: MutableList<FavoriteItem> = mutableListOf()

    fun setItems(items: List<FavoriteItem>) {
        // deleteItem later calls removeAt on this same object, so the list passed in must support
        // removal.
        this.items = items as MutableList<FavoriteItem>
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index. Rows after it move up by one.
     */
    fun deleteItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = items.size

    /**
     * Share rows map to TYPE_SHARE and every other row to TYPE_ITEM, which decides the holder that
     * onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is FavoriteItem.Share) TYPE_SHARE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SHARE) {
            // The Share row needs no view fields; its click listener is attached in
            // onBindViewHolder.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_favorite_share, parent, false)) {}
        } else {
            ItemViewHolder(FavoritesListItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FavoriteItem.Share -> holder.itemView.setOnClickListener { listener.onShareClick() }
            is FavoriteItem.Item -> (holder as ItemViewHolder).bind(item)
        }
        // Fires each time the last row is bound, rebinds included. For example, with 5 rows,
        // binding position 4 triggers it.
        if (position == items.lastIndex) scrollBottomListener.onBottomReached()
    }

    private inner class ItemViewHolder(private val binding: FavoritesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavoriteItem.Item) {
            val product = item.product.product
            // Picks the variant whose id matches the stored variantId. When none matches, variant
            // is null and the name stays while the variant texts are cleared.
            val variant = product.variants.find { it.id == item.product.variantId }
            with(binding) {
                itemName.text = product.title
                itemVariant.text = variant?.title
                itemActualPrice.text = variant?.price
                itemOriginalPrice.text = variant?.compareAtPrice
                // The original price is shown only when a compare-at price exists.
                itemOriginalPrice.setVisible(variant?.compareAtPrice != null)
                // "Sold out" is shown only for a found variant that is not for sale; a missing
                // variant keeps it hidden.
                soldOut.setVisible(variant?.availableForSale == false)
                requestManager.load(variant?.imageUrl).into(favVariantImg)
                favoriteItemCard.setOnClickListener { listener.onItemClick(item.product) }
                // With no matching variant, the add-to-bag tap does nothing.
                addFavToBagBtn.setOnClickListener {
                    variant?.let { listener.onAddToBagClicked(product, it) }
                }
            }
        }
    }
}
