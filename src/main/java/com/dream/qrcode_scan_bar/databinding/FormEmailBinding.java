/*
 * Holds typed references to the views of an inflated email form, so callers reach its one text
 * field without repeated lookups. Either inflate builds the layout and passes it to bind, or bind
 * wraps a view tree the caller already has. In both cases bind checks for the required child and
 * throws at once if it is absent.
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
 * Binding for layout file {@code form_email.xml}.
 */
public final class FormEmailBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull TextInputLayout email;

  private FormEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout email) {
    this.rootView = rootView;
    this.email = email;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FormEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and is added afterwards only by hand. Passing true
   * therefore needs a non-null parent, or addView throws. When a parent is given, it only supplies
   * layout parameters.
   */
  public static @NonNull FormEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.form_email, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull FormEmailBinding bind(@NonNull View rootView) {
    int id = R.id.email;
    // The labeled block lets a failed lookup jump to one error path that reports the missing id.
    missingId: {
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new FormEmailBinding((LinearLayout) rootView, email);
    }
    // id still holds the last id tried, so the message names the exact view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
