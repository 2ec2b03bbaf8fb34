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
 * Binding for layout file {@code form_sms.xml}.
 */
public final class FormSmsBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#phone}.
   */
  public final @NonNull TextInputLayout phone;

  /**
   * Resource of {@code com.google.android.material.textfield.TextInputLayout#subject}.
   */
  public final @NonNull TextInputLayout subject;

  private FormSmsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout phone,
      @NonNull TextInputLayout subject) {
    this.rootView = rootView;
    this.phone = phone;
    this.subject = subject;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FormSmsBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FormSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FormSmsBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FormSmsBinding}
   */
  public static @NonNull FormSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs. A given parent still supplies the layout params.
    View view = inflater.inflate(R.layout.form_sms, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FormSmsBinding}.
   *
   * @return a new {@link FormSmsBinding}
   */
  public static @NonNull FormSmsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. After a break it names the first missing view; phone
    // is checked before subject.
    int id = R.id.phone;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputLayout subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FormSmsBinding((LinearLayout) rootView, phone, subject);
    }
    // Reached only through a break, so the message carries the resource name of the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
