package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code fragment_create.xml}.
 */
public final class FragmentCreateBinding implements ViewBinding {
  private final @NonNull NestedScrollView rootView;

  /**
   * Resource of {@code android.widget.Button#bt_create}.
   */
  public final @NonNull Button btCreate;

  /**
   * Resource of {@code android.widget.TextView#bt_format}.
   */
  public final @NonNull TextView btFormat;

  /**
   * Resource of {@code android.widget.LinearLayout#form_container}.
   */
  public final @NonNull LinearLayout formContainer;

  /**
   * Resource of {@code android.widget.LinearLayout#lyt_tabs}.
   */
  public final @NonNull LinearLayout lytTabs;

  private FragmentCreateBinding(@NonNull NestedScrollView rootView, @NonNull Button btCreate,
      @NonNull TextView btFormat, @NonNull LinearLayout formContainer,
      @NonNull LinearLayout lytTabs) {
    this.rootView = rootView;
    this.btCreate = btCreate;
    this.btFormat = btFormat;
    this.formContainer = formContainer;
    this.lytTabs = lytTabs;
  }

  @Override
  public @NonNull NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentCreateBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentCreateBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FragmentCreateBinding}
   */
  public static @NonNull FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated NestedScrollView itself, not the parent, and
    // bind needs that root.
    View view = inflater.inflate(R.layout.fragment_create, parent, false);
    // Attaching requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FragmentCreateBinding}.
   *
   * @return a new {@link FragmentCreateBinding}
   */
  public static @NonNull FragmentCreateBinding bind(@NonNull View rootView) {
    // Lookups run in the order bt_create, bt_format, form_container, lyt_tabs, stopping at the
    // first miss. id then names that view in the error.
    int id = R.id.bt_create;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.bt_format;
      // bt_format is bound as a TextView, so the view in the layout must be a TextView or a
      // subclass, or the assignment throws ClassCastException.
      TextView btFormat = ViewBindings.findChildViewById(rootView, id);
      if (btFormat == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.lyt_tabs;
      LinearLayout lytTabs = ViewBindings.findChildViewById(rootView, id);
      if (lytTabs == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other root type throws ClassCastException here.
      return new FragmentCreateBinding((NestedScrollView) rootView, btCreate, btFormat, formContainer,
          lytTabs);
    }
    // Only reached after a break; the message names the first view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
