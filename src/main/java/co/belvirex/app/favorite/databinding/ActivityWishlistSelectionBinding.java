/*
 * Gives typed access to the five views of the activity_wishlist_selection layout under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind, which looks up the progress bar, toolbar, card layout, recycler view and scroll view in
 * that order and only then calls the private constructor. A missing view ends in an exception, so
 * every public field of a returned instance is non-null.
 */
package co.belvirex.app.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.favorite.R;

public final class ActivityWishlistSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wishlistSelectRecyclerCardView;

  @NonNull
  public final RecyclerView wishlistSelectionRecyclerView;

  @NonNull
  public final ScrollView wishlistSelectionScrollView;

  private ActivityWishlistSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressIndicator, @NonNull Toolbar toolbar,
      @NonNull LinearLayout wishlistSelectRecyclerCardView,
      @NonNull RecyclerView wishlistSelectionRecyclerView,
      @NonNull ScrollView wishlistSelectionScrollView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.wishlistSelectRecyclerCardView = wishlistSelectRecyclerCardView;
    this.wishlistSelectionRecyclerView = wishlistSelectionRecyclerView;
    this.wishlistSelectionScrollView = wishlistSelectionScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_wishlist_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookup order decides which ID is reported when several views are missing: a layout
    // lacking both the toolbar and the recycler view reports the toolbar, since it is checked
    // first.
    missingId: {
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wishlist_select_recycler_card_view;
      LinearLayout wishlistSelectRecyclerCardView = rootView.findViewById(id);
      if (wishlistSelectRecyclerCardView == null) {
        break missingId;
      }

      id = R.id.wishlistSelectionRecyclerView;
      RecyclerView wishlistSelectionRecyclerView = rootView.findViewById(id);
      if (wishlistSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.wishlistSelectionScrollView;
      ScrollView wishlistSelectionScrollView = rootView.findViewById(id);
      if (wishlistSelectionScrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWishlistSelectionBinding((ConstraintLayout) rootView, progressIndicator,
          toolbar, wishlistSelectRecyclerCardView, wishlistSelectionRecyclerView,
          wishlistSelectionScrollView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName maps to
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
