package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code include_ad_banner.xml}.
 */
public final class IncludeAdBannerBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * The root {@link LinearLayout} of the layout, used as the ad container.
   */
  public final @NonNull LinearLayout adContainer;

  private IncludeAdBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link IncludeAdBannerBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull IncludeAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link IncludeAdBannerBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link IncludeAdBannerBinding}
   */
  public static @NonNull IncludeAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps view as the LinearLayout root, which bind casts directly.
    View view = inflater.inflate(R.layout.include_ad_banner, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link IncludeAdBannerBinding}.
   *
   * @return a new {@link IncludeAdBannerBinding}
   */
  public static @NonNull IncludeAdBannerBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and produce a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the ad container, so there are no child lookups and no missing-view
    // path. A non-LinearLayout root throws ClassCastException.
    LinearLayout adContainer = (LinearLayout) rootView;

    // The same object is passed as rootView and adContainer, so getRoot() and adContainer always
    // refer to one view.
    return new IncludeAdBannerBinding(adContainer, adContainer);
  }
}
