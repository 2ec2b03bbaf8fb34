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
 * Binding for layout file {@code form_url.xml}.
 */
public final class FormUrlBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#url}.
   */
  public final @NonNull TextInputLayout url;

  private FormUrlBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout url) {
    this.rootView = rootView;
    this.url = url;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FormUrlBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FormUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FormUrlBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FormUrlBinding}
   */
  public static @NonNull FormUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself, which bind requires, while parent
    // still shapes its layout params.
    View view = inflater.inflate(R.layout.form_url, parent, false);
    // Attaching with a null parent fails here, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FormUrlBinding}.
   *
   * @return a new {@link FormUrlBinding}
   */
  public static @NonNull FormUrlBinding bind(@NonNull View rootView) {
    // url is the single required view. A miss leaves id at R.id.url for the error message.
    int id = R.id.url;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      TextInputLayout url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FormUrlBinding((LinearLayout) rootView, url);
    }
    // Only reachable after the break; the message names the missing url resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
