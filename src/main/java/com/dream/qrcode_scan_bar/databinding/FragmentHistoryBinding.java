package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for layout file {@code fragment_history.xml}.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  private final @NonNull SwipeRefreshLayout rootView;

  /**
   * Resource of {@code android.widget.LinearLayout#lyt_failed}.
   */
  public final @NonNull LinearLayout lytFailed;

  /**
   * Resource of {@code androidx.recyclerview.widget.RecyclerView#recycler_view}.
   */
  public final @NonNull RecyclerView recyclerView;

  /**
   * Resource of {@code com.facebook.shimmer.ShimmerFrameLayout#shimmer}.
   */
  public final @NonNull ShimmerFrameLayout shimmer;

  /**
   * The root {@link SwipeRefreshLayout} of the layout.
   */
  public final @NonNull SwipeRefreshLayout swipeRefresh;

  /**
   * The same SwipeRefreshLayout arrives as both rootView and swipeRefresh.
   */
  private FragmentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout lytFailed, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.lytFailed = lytFailed;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public @NonNull SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentHistoryBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentHistoryBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FragmentHistoryBinding}
   */
  public static @NonNull FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps view as the inflated SwipeRefreshLayout root, which bind casts.
    View view = inflater.inflate(R.layout.fragment_history, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FragmentHistoryBinding}.
   *
   * @return a new {@link FragmentHistoryBinding}
   */
  public static @NonNull FragmentHistoryBinding bind(@NonNull View rootView) {
    // Only lyt_failed, recycler_view and shimmer are looked up, in that order. id names the first
    // one missing.
    int id = R.id.lyt_failed;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      LinearLayout lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The shimmer view must be a ShimmerFrameLayout or a subclass, otherwise the assignment
      // throws ClassCastException.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // swipeRefresh is the root itself, not a looked-up child, so it can never be missing. It is
      // always the same object that getRoot() returns.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Both casts require the layout root to be a SwipeRefreshLayout.
      return new FragmentHistoryBinding((SwipeRefreshLayout) rootView, lytFailed, recyclerView, shimmer,
          swipeRefresh);
    }
    // Only reached after a break, so id belongs to one of the three looked-up views.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
