/*
 * Looks up the address layout's views once and keeps direct references to them. Both inflate
 * overloads build the layout from R.layout.activity_address and pass its root to bind. bind finds
 * each view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is held privately and handed out by getRoot, for setContentView or a parent.
 * Instances come only from inflate or bind, since the constructor is private.
 */
package co.belvirex.app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.address.R;
import co.belvirex.app.utils.customviews.AddressFieldView;

/**
 * Views of the address form: toolbar, the six fields, the Save button and the progress indicator.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFieldView cityShippingField;

  @NonNull
  public final AddressFieldView countryShippingField;

  @NonNull
  public final AddressFieldView emailShippingField;

  @NonNull
  public final AddressFieldView nameShippingField;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Button saveAddressButton;

  @NonNull
  public final AddressFieldView streetShippingField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AddressFieldView zipCodeShippingField;

  private ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AddressFieldView cityShippingField, @NonNull AddressFieldView countryShippingField,
      @NonNull AddressFieldView emailShippingField, @NonNull AddressFieldView nameShippingField,
      @NonNull ProgressBar progressIndicator, @NonNull Button saveAddressButton,
      @NonNull AddressFieldView streetShippingField, @NonNull Toolbar toolbar,
      @NonNull AddressFieldView zipCodeShippingField) {
    this.rootView = rootView;
    this.cityShippingField = cityShippingField;
    this.countryShippingField = countryShippingField;
    this.emailShippingField = emailShippingField;
    this.nameShippingField = nameShippingField;
    this.progressIndicator = progressIndicator;
    this.saveAddressButton = saveAddressButton;
    this.streetShippingField = streetShippingField;
    this.toolbar = toolbar;
    this.zipCodeShippingField = zipCodeShippingField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the root take layout params suited to that
    // parent. Attaching is done separately below, so both paths end in bind with the same root.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id holds the one that was
      // missing.
      id = R.id.cityShippingField;
      AddressFieldView cityShippingField = rootView.findViewById(id);
      if (cityShippingField == null) {
        break missingId;
      }

      id = R.id.countryShippingField;
      AddressFieldView countryShippingField = rootView.findViewById(id);
      if (countryShippingField == null) {
        break missingId;
      }

      id = R.id.emailShippingField;
      AddressFieldView emailShippingField = rootView.findViewById(id);
      if (emailShippingField == null) {
        break missingId;
      }

      id = R.id.nameShippingField;
      AddressFieldView nameShippingField = rootView.findViewById(id);
      if (nameShippingField == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.saveAddressButton;
      Button saveAddressButton = rootView.findViewById(id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.streetShippingField;
      AddressFieldView streetShippingField = rootView.findViewById(id);
      if (streetShippingField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipCodeShippingField;
      AddressFieldView zipCodeShippingField = rootView.findViewById(id);
      if (zipCodeShippingField == null) {
        break missingId;
      }

      // This line runs only when all nine views were found. The cast expects the layout's root to
      // be a LinearLayout; any other root throws a ClassCastException.
      return new ActivityAddressBinding((LinearLayout) rootView, cityShippingField,
          countryShippingField, emailShippingField, nameShippingField, progressIndicator,
          saveAddressButton, streetShippingField, toolbar, zipCodeShippingField);
    }
    // getResourceName gives the id's full name, in the form package:id/entry, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
