package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code include_empty_state.xml}.
 */
public final class IncludeEmptyStateBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  /**
   * Resource of {@code android.widget.LinearLayout#failed_retry}.
   */
  public final @NonNull LinearLayout failedRetry;

  /**
   * Resource of {@code android.widget.TextView#failed_subtitle}.
   */
  public final @NonNull TextView failedSubtitle;

  private IncludeEmptyStateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout failedRetry, @NonNull TextView failedSubtitle) {
    this.rootView = rootView;
    this.failedRetry = failedRetry;
    this.failedSubtitle = failedSubtitle;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link IncludeEmptyStateBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link IncludeEmptyStateBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link IncludeEmptyStateBinding}
   */
  public static @NonNull IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's RelativeLayout root rather than the parent, and
    // bind needs that root.
    View view = inflater.inflate(R.layout.include_empty_state, parent, false);
    // Attaching requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link IncludeEmptyStateBinding}.
   *
   * @return a new {@link IncludeEmptyStateBinding}
   */
  public static @NonNull IncludeEmptyStateBinding bind(@NonNull View rootView) {
    // failed_retry is looked up before failed_subtitle. If either is absent, id holds that view's
    // id when the exception is built.
    int id = R.id.failed_retry;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      // failed_retry is bound as a LinearLayout, and failed_subtitle as a TextView. A view of
      // another class throws ClassCastException on assignment.
      LinearLayout failedRetry = ViewBindings.findChildViewById(rootView, id);
      if (failedRetry == null) {
        break missingId;
      }

      id = R.id.failed_subtitle;
      TextView failedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (failedSubtitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IncludeEmptyStateBinding((RelativeLayout) rootView, failedRetry, failedSubtitle);
    }
    // Only reached after a break, so id names the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
