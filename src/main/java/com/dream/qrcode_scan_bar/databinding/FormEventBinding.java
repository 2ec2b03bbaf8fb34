/*
 * Wraps an inflated event form and exposes its five text fields as fields: title, description,
 * location, start date and end date. inflate builds the layout detached, attaches it only on
 * request, then calls bind. bind looks up each field in a fixed order and throws on the first one
 * that is absent. A returned binding therefore always has every field set.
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
 * Binding for layout file {@code form_event.xml}.
 */
public final class FormEventBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Each field is a TextInputLayout wrapper; the typed text lives in its inner EditText, not in
   * the wrapper itself.
   */
  public final @NonNull TextInputLayout desc;
  public final @NonNull TextInputLayout endDate;
  public final @NonNull TextInputLayout location;
  public final @NonNull TextInputLayout startDate;
  public final @NonNull TextInputLayout title;

  private FormEventBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout desc,
      @NonNull TextInputLayout endDate, @NonNull TextInputLayout location,
      @NonNull TextInputLayout startDate, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.desc = desc;
    this.endDate = endDate;
    this.location = location;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FormEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. A given parent only
   * contributes layout parameters until then.
   */
  public static @NonNull FormEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.form_event, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull FormEventBinding bind(@NonNull View rootView) {
    int id = R.id.desc;
    // Lookups run in the order desc, end_date, location, start_date, title. id is reassigned
    // before each one, so after a break it names the view that failed. Example: if location is
    // missing, desc and end_date are found, id equals R.id.location, and the message names that
    // resource.
    missingId: {
      TextInputLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextInputLayout endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextInputLayout startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a root of another type fails
      // here.
      return new FormEventBinding((LinearLayout) rootView, desc, endDate, location, startDate,
          title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
