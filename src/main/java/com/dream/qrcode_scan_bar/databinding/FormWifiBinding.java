package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for layout file {@code form_wifi.xml}.
 */
public final class FormWifiBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#password}.
   */
  public final @NonNull TextInputLayout password;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#ssid}.
   */
  public final @NonNull TextInputLayout ssid;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#type}.
   */
  public final @NonNull TextInputLayout type;

  private FormWifiBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout password,
      @NonNull TextInputLayout ssid, @NonNull TextInputLayout type) {
    this.rootView = rootView;
    this.password = password;
    this.ssid = ssid;
    this.type = type;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FormWifiBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FormWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FormWifiBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FormWifiBinding}
   */
  public static @NonNull FormWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps view as the layout root rather than the parent, which bind depends on.
    View view = inflater.inflate(R.layout.form_wifi, parent, false);
    // A true attachToParent needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FormWifiBinding}.
   *
   * @return a new {@link FormWifiBinding}
   */
  public static @NonNull FormWifiBinding bind(@NonNull View rootView) {
    // Lookups run in the order password, ssid, type, and stop at the first miss. id then names
    // that view in the exception.
    int id = R.id.password;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      // Each found view must be a TextInputLayout or a subclass, otherwise the assignment throws
      // ClassCastException.
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextInputLayout ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FormWifiBinding((LinearLayout) rootView, password, ssid, type);
    }
    // Only reachable after a break, so id is the one view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
