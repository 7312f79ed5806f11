/*
 * Opens the favorites screen for one wishlist, passing the wishlist's listId under the
 * "wishlist_id" extra.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.app.favorite.FavoriteActivity
import co.belvirex.datamodel.models.wishlist.Wishlist

object FavoriteNavigator {

    fun openFavoritesActivity(context: Context, wishlist: Wishlist) {
        context.startActivity(
            Intent(context, FavoriteActivity::class.java).putExtra("wishlist_id", wishlist.listId)
        )
    }
}
