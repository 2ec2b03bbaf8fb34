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
 * Binding for layout file {@code form_text.xml}.
 */
public final class FormTextBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#text}.
   */
  public final @NonNull TextInputLayout text;

  private FormTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FormTextBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FormTextBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FormTextBinding}
   */
  public static @NonNull FormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps view as the inflated root rather than the parent, so bind receives the
    // layout's own root.
    View view = inflater.inflate(R.layout.form_text, parent, false);
    // Attaching requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FormTextBinding}.
   *
   * @return a new {@link FormTextBinding}
   */
  public static @NonNull FormTextBinding bind(@NonNull View rootView) {
    // text is the only required view. If it is absent, id still equals R.id.text when the
    // exception is built.
    int id = R.id.text;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      TextInputLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FormTextBinding((LinearLayout) rootView, text);
    }
    // Only reachable after the break, so the message names text's resource entry.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
