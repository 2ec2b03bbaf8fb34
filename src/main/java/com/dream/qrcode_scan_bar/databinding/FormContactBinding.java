/*
 * Typed view references for form_contact. bind finds four required text input wrappers under the
 * root and passes them to the private constructor. inflate builds the tree and calls bind. The
 * first id bind cannot find makes it throw a NullPointerException naming that id.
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
 * Binding for layout file {@code form_contact.xml}.
 */
public final class FormContactBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Each field is the TextInputLayout wrapper, not the inner text field; its text is reached
   * through getEditText.
   */
  public final @NonNull TextInputLayout address;
  public final @NonNull TextInputLayout email;
  public final @NonNull TextInputLayout name;
  public final @NonNull TextInputLayout phone;

  /**
   * Private: only bind creates instances, once all four wrappers are found.
   */
  private FormContactBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout address,
      @NonNull TextInputLayout email, @NonNull TextInputLayout name,
      @NonNull TextInputLayout phone) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FormContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FormContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout root and not the parent.
    View view = inflater.inflate(R.layout.form_contact, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull FormContactBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a failure can be reported by name.
    int id = R.id.address;
    missingId: {
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FormContactBinding((LinearLayout) rootView, address, email, name, phone);
    }
    // Runs only after a break, with id naming the wrapper that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
