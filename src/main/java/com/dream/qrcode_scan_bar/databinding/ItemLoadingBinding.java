package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code item_loading.xml}.
 */
public final class ItemLoadingBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  /**
   * Resource of {@code android.widget.ProgressBar#progress_loading}.
   */
  public final @NonNull ProgressBar progressLoading;

  /**
   * Resource of {@code android.widget.TextView#status_loading}.
   */
  public final @NonNull TextView statusLoading;

  private ItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull TextView statusLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.statusLoading = statusLoading;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemLoadingBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemLoadingBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link ItemLoadingBinding}
   */
  public static @NonNull ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the RelativeLayout root rather than the parent, and bind
    // casts that root.
    View view = inflater.inflate(R.layout.item_loading, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link ItemLoadingBinding}.
   *
   * @return a new {@link ItemLoadingBinding}
   */
  public static @NonNull ItemLoadingBinding bind(@NonNull View rootView) {
    // progress_loading is checked before status_loading. A miss leaves id on that view's id for
    // the error message.
    int id = R.id.progress_loading;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      // progress_loading must be a ProgressBar and status_loading a TextView, or a subclass of
      // each, otherwise the assignment throws ClassCastException.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.status_loading;
      TextView statusLoading = ViewBindings.findChildViewById(rootView, id);
      if (statusLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemLoadingBinding((RelativeLayout) rootView, progressLoading, statusLoading);
    }
    // Only reached after a break, so id always names the view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
