/*
 * Wraps an inflated product info block layout and exposes its five required child views as typed
 * fields. Both inflate overloads end in bind, which finds each child by id under the given root
 * and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * View binding for the item_block_product_info layout.
 */
public final class ItemBlockProductInfoBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a root of any other view type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final TextView promoBannerTitleText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTextView;

  private ItemBlockProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceTextView, @NonNull TextView productTitleTextView,
      @NonNull TextView promoBannerTitleText, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCountTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.productTitleTextView = productTitleTextView;
    this.promoBannerTitleText = promoBannerTitleText;
    this.ratingBar = ratingBar;
    this.ratingCountTextView = ratingCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent. Attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block. Only when all five
    // lookups succeed does the method return.
    missingId: {
      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView productTitleTextView = rootView.findViewById(id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.promoBannerTitleText;
      TextView promoBannerTitleText = rootView.findViewById(id);
      if (promoBannerTitleText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCountTextView;
      TextView ratingCountTextView = rootView.findViewById(id);
      if (ratingCountTextView == null) {
        break missingId;
      }

      return new ItemBlockProductInfoBinding((ConstraintLayout) rootView, priceTextView,
          productTitleTextView, promoBannerTitleText, ratingBar, ratingCountTextView);
    }
    // If ratingBar is the first view missing, id still holds R.id.ratingBar here, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
