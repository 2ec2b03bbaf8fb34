/*
 * Binds an inflated phone form to its single text field. inflate creates the view detached and
 * optionally attaches it, then calls bind. bind finds the phone field and either wraps both views
 * or throws a NullPointerException naming the missing id.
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
 * Binding for layout file {@code form_phone.xml}.
 */
public final class FormPhoneBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull TextInputLayout phone;

  private FormPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout phone) {
    this.rootView = rootView;
    this.phone = phone;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FormPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout parameters during inflation, and addView is
   * the only step that attaches. Calling this with attachToParent true and no parent throws.
   */
  public static @NonNull FormPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.form_phone, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull FormPhoneBinding bind(@NonNull View rootView) {
    int id = R.id.phone;
    missingId: {
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The unchecked cast requires the root of the view tree to be a LinearLayout.
      return new FormPhoneBinding((LinearLayout) rootView, phone);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
