/*
 * Maps the favorites_list_item layout, rooted at a CardView, to typed fields for one list entry: a
 * button, an image and seven text views. inflate creates the tree and hands its root to bind,
 * which checks nine descendant IDs in order and calls the private constructor only if all are
 * found. The card field is not looked up: it is the root itself, so it always refers to the same
 * object that getRoot returns.
 */
package co.belvirex.app.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.favorite.R;

public final class FavoritesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addFavToBagBtn;

  @NonNull
  public final ImageView favVariantImg;

  @NonNull
  public final CardView favoriteItemCard;

  @NonNull
  public final TextView itemActualPrice;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemOriginalPrice;

  @NonNull
  public final TextView itemVariant;

  @NonNull
  public final TextView promoBannerImageOverlay;

  @NonNull
  public final TextView promoBannerTitleText;

  @NonNull
  public final TextView soldOut;

  private FavoritesListItemBinding(@NonNull CardView rootView, @NonNull Button addFavToBagBtn,
      @NonNull ImageView favVariantImg, @NonNull CardView favoriteItemCard,
      @NonNull TextView itemActualPrice, @NonNull TextView itemName,
      @NonNull TextView itemOriginalPrice, @NonNull TextView itemVariant,
      @NonNull TextView promoBannerImageOverlay, @NonNull TextView promoBannerTitleText,
      @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.addFavToBagBtn = addFavToBagBtn;
    this.favVariantImg = favVariantImg;
    this.favoriteItemCard = favoriteItemCard;
    this.itemActualPrice = itemActualPrice;
    this.itemName = itemName;
    this.itemOriginalPrice = itemOriginalPrice;
    this.itemVariant = itemVariant;
    this.promoBannerImageOverlay = promoBannerImageOverlay;
    this.promoBannerTitleText = promoBannerTitleText;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout parameters for the inflated card from its
    // layout attributes, and the card is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to produce layout parameters; the actual attach is the
    // addView call below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that breaking out carries the failing ID; a view
    // present in the layout under a different ID still counts as missing.
    missingId: {
      id = R.id.addFavToBagBtn;
      Button addFavToBagBtn = rootView.findViewById(id);
      if (addFavToBagBtn == null) {
        break missingId;
      }

      id = R.id.favVariantImg;
      ImageView favVariantImg = rootView.findViewById(id);
      if (favVariantImg == null) {
        break missingId;
      }

      // No null check is needed because the card is the root passed in; if that root is some other
      // view type, the cast throws ClassCastException instead.
      CardView favoriteItemCard = (CardView) rootView;

      id = R.id.itemActualPrice;
      TextView itemActualPrice = rootView.findViewById(id);
      if (itemActualPrice == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemOriginalPrice;
      TextView itemOriginalPrice = rootView.findViewById(id);
      if (itemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.itemVariant;
      TextView itemVariant = rootView.findViewById(id);
      if (itemVariant == null) {
        break missingId;
      }

      id = R.id.promoBannerImageOverlay;
      TextView promoBannerImageOverlay = rootView.findViewById(id);
      if (promoBannerImageOverlay == null) {
        break missingId;
      }

      id = R.id.promoBannerTitleText;
      TextView promoBannerTitleText = rootView.findViewById(id);
      if (promoBannerTitleText == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same reference as favoriteItemCard.
      return new FavoritesListItemBinding((CardView) rootView, addFavToBagBtn, favVariantImg,
          favoriteItemCard, itemActualPrice, itemName, itemOriginalPrice, itemVariant,
          promoBannerImageOverlay, promoBannerTitleText, soldOut);
    }
    // For example, if soldOut is absent but every earlier view exists, id equals R.id.soldOut and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
