/*
 * Wraps an inflated location form with its latitude and longitude fields. inflate creates the
 * layout without attaching it, optionally adds it to the parent, then hands it to bind. bind finds
 * latitude first and longitude second, and throws naming the first id that is absent.
 */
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
 * Binding for layout file {@code form_location.xml}.
 */
public final class FormLocationBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Both fields wrap an inner EditText holding plain text. Nothing here parses or range-checks the
   * entered numbers.
   */
  public final @NonNull TextInputLayout latitude;
  public final @NonNull TextInputLayout longitude;

  private FormLocationBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout latitude,
      @NonNull TextInputLayout longitude) {
    this.rootView = rootView;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FormLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly; a
   * given parent otherwise only lends layout parameters.
   */
  public static @NonNull FormLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.form_location, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull FormLocationBinding bind(@NonNull View rootView) {
    int id = R.id.latitude;
    missingId: {
      TextInputLayout latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      // Reassigning id before this lookup means that when latitude is present but longitude is
      // missing, the exception reports longitude rather than latitude.
      id = R.id.longitude;
      TextInputLayout longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      return new FormLocationBinding((LinearLayout) rootView, latitude, longitude);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
