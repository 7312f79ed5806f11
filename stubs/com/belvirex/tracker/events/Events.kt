// Stand-in for the maker's tracker library, which no registry serves: the event values this app
// passes on.
package com.belvirex.tracker.events

enum class ProductViewSource { wishlist }

enum class CartAddSource { wishlist_cart_add }

enum class CartAddType { wishlist_add }
