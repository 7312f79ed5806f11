/*
 * Provides typed references to the four views of the fragment_favorite layout: an item-count text,
 * an empty-state view, a recycler view and a progress bar. Calls flow from inflate to bind to the
 * private constructor, so a binding is only created after every lookup returned a view. Nothing is
 * cached or shared between instances; each inflate call yields a new tree and a new binding.
 */
package co.belvirex.app.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.favorite.R;
import co.belvirex.app.utils.customviews.EmptyStateView;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteItemsCount;

  @NonNull
  public final EmptyStateView favoritesEmptyStateView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final ProgressBar progressIndicator;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteItemsCount, @NonNull EmptyStateView favoritesEmptyStateView,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.favoriteItemsCount = favoriteItemsCount;
    this.favoritesEmptyStateView = favoritesEmptyStateView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; parent, if given, only shapes the layout
    // parameters, and the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block replaces nested ifs: any null lookup breaks straight to the error path
    // with id set to the view that was searched last.
    missingId: {
      id = R.id.favoriteItemsCount;
      TextView favoriteItemsCount = rootView.findViewById(id);
      if (favoriteItemsCount == null) {
        break missingId;
      }

      id = R.id.favoritesEmptyStateView;
      EmptyStateView favoritesEmptyStateView = rootView.findViewById(id);
      if (favoritesEmptyStateView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = rootView.findViewById(id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentFavoriteBinding((ConstraintLayout) rootView, favoriteItemsCount,
          favoritesEmptyStateView, favoritesRecyclerView, progressIndicator);
    }
    // Builds the message from the resource name of id; the exception is thrown for whichever view
    // was missing, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
