/*
 * Binds the item_wishlist_selection layout, a CardView holding two container layouts, an options
 * image button, two text views and three image views, to typed final fields. inflate produces the
 * view tree from the layout resource and passes its root to bind, which runs eight lookups in a
 * fixed order and, once all succeed, hands the results to the private constructor. The first
 * failed lookup aborts binding with an exception naming that view's resource ID, so callers never
 * get an instance with a null field.
 */
package co.belvirex.app.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.favorite.R;

public final class ItemWishlistSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout listItemImageLayout;

  @NonNull
  public final ConstraintLayout wishItemsLayout;

  @NonNull
  public final ImageButton wishlistOptionsBtn;

  @NonNull
  public final TextView wishlistSelectionItemCount;

  @NonNull
  public final ImageView wishlistSelectionItemImageEnd;

  @NonNull
  public final ImageView wishlistSelectionItemImageMid;

  @NonNull
  public final ImageView wishlistSelectionItemImageStart;

  @NonNull
  public final TextView wishlistSelectionWishlistTitle;

  /**
   * Only bind calls this constructor; it stores references without checks, relying on bind having
   * rejected nulls.
   */
  private ItemWishlistSelectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout listItemImageLayout, @NonNull ConstraintLayout wishItemsLayout,
      @NonNull ImageButton wishlistOptionsBtn, @NonNull TextView wishlistSelectionItemCount,
      @NonNull ImageView wishlistSelectionItemImageEnd,
      @NonNull ImageView wishlistSelectionItemImageMid,
      @NonNull ImageView wishlistSelectionItemImageStart,
      @NonNull TextView wishlistSelectionWishlistTitle) {
    this.rootView = rootView;
    this.listItemImageLayout = listItemImageLayout;
    this.wishItemsLayout = wishItemsLayout;
    this.wishlistOptionsBtn = wishlistOptionsBtn;
    this.wishlistSelectionItemCount = wishlistSelectionItemCount;
    this.wishlistSelectionItemImageEnd = wishlistSelectionItemImageEnd;
    this.wishlistSelectionItemImageMid = wishlistSelectionItemImageMid;
    this.wishlistSelectionItemImageStart = wishlistSelectionItemImageStart;
    this.wishlistSelectionWishlistTitle = wishlistSelectionWishlistTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_wishlist_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookup order matches the field order, from list_item_image_layout to
    // wishlist_selection_wishlist_title; if only the mid and end images are absent, the end image
    // is checked first and is the one reported.
    missingId: {
      id = R.id.list_item_image_layout;
      LinearLayout listItemImageLayout = rootView.findViewById(id);
      if (listItemImageLayout == null) {
        break missingId;
      }

      id = R.id.wish_items_layout;
      ConstraintLayout wishItemsLayout = rootView.findViewById(id);
      if (wishItemsLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_options_btn;
      ImageButton wishlistOptionsBtn = rootView.findViewById(id);
      if (wishlistOptionsBtn == null) {
        break missingId;
      }

      id = R.id.wishlist_selection_item_count;
      TextView wishlistSelectionItemCount = rootView.findViewById(id);
      if (wishlistSelectionItemCount == null) {
        break missingId;
      }

      id = R.id.wishlist_selection_item_image_end;
      ImageView wishlistSelectionItemImageEnd = rootView.findViewById(id);
      if (wishlistSelectionItemImageEnd == null) {
        break missingId;
      }

      id = R.id.wishlist_selection_item_image_mid;
      ImageView wishlistSelectionItemImageMid = rootView.findViewById(id);
      if (wishlistSelectionItemImageMid == null) {
        break missingId;
      }

      id = R.id.wishlist_selection_item_image_start;
      ImageView wishlistSelectionItemImageStart = rootView.findViewById(id);
      if (wishlistSelectionItemImageStart == null) {
        break missingId;
      }

      id = R.id.wishlist_selection_wishlist_title;
      TextView wishlistSelectionWishlistTitle = rootView.findViewById(id);
      if (wishlistSelectionWishlistTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemWishlistSelectionBinding((CardView) rootView, listItemImageLayout,
          wishItemsLayout, wishlistOptionsBtn, wishlistSelectionItemCount,
          wishlistSelectionItemImageEnd, wishlistSelectionItemImageMid,
          wishlistSelectionItemImageStart, wishlistSelectionWishlistTitle);
    }
    // getResourceName converts the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
