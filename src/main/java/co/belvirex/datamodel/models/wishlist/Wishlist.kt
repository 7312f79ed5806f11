/*
 * A wishlist's entries plus its optional id and display name.
 */
package co.belvirex.datamodel.models.wishlist

data class Wishlist(
    val items: List<WishItem>,
    val listId: String? = null,
    val listName: String? = null
)
