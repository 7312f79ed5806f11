/*
 * Product item view holder for a single-collection dashboard card. It builds the item layout,
 * binds it once, and hands ProductViewHolder its child views keyed by name through getViewsList.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCard

import android.view.View
import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardSingleCollectionCardItemBinding
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.extensions.inflate
import com.bumptech.glide.RequestManager

class DashboardSingleCollectionCardItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    filterPlusSizeImages: Boolean,
    view: View = parent.inflate(R.layout.item_dashboard_single_collection_card_item)
) : ProductViewHolder(glideManager, view, filterPlusSizeImages = filterPlusSizeImages) {
    /**
     * bind wraps the views already inflated in itemView rather than inflating a second copy.
     */
    private val binding = ItemDashboardSingleCollectionCardItemBinding.bind(itemView)

    /**
     * Each call builds a fresh map; its string keys must match whatever names ProductViewHolder
     * looks up.
     */
    override fun getViewsList(): Map<String, View> = mapOf(
        "itemPrice" to binding.itemPrice,
        "itemName" to binding.itemName,
        "image" to binding.image,
        "soldOut" to binding.soldOut,
        "promoBannerImageOverlay" to binding.promoBannerImageOverlay,
        "promoBannerTitleText" to binding.promoBannerTitleText
    )
}
