package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.dream.qrcode_scan_bar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for layout file {@code fragment_scan.xml}.
 */
public final class FragmentScanBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  /**
   * Resource of {@code com.google.android.material.floatingactionbutton.FloatingActionButton#btn_image}.
   */
  public final @NonNull FloatingActionButton btnImage;

  /**
   * Resource of {@code android.widget.Button#button_permission}.
   */
  public final @NonNull Button buttonPermission;

  /**
   * Resource of {@code android.widget.TextView#failed_message}.
   */
  public final @NonNull TextView failedMessage;

  /**
   * Resource of {@code android.widget.LinearLayout#lyt_failed}.
   */
  public final @NonNull LinearLayout lytFailed;

  /**
   * Resource of {@code com.budiyev.android.codescanner.CodeScannerView#scanner_view}.
   */
  public final @NonNull CodeScannerView scannerView;

  /**
   * Resource of {@code android.widget.TextView#tv_paused}.
   */
  public final @NonNull TextView tvPaused;

  private FragmentScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnImage, @NonNull Button buttonPermission,
      @NonNull TextView failedMessage, @NonNull LinearLayout lytFailed,
      @NonNull CodeScannerView scannerView, @NonNull TextView tvPaused) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.buttonPermission = buttonPermission;
    this.failedMessage = failedMessage;
    this.lytFailed = lytFailed;
    this.scannerView = scannerView;
    this.tvPaused = tvPaused;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentScanBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentScanBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link FragmentScanBinding}
   */
  public static @NonNull FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the RelativeLayout root, not the parent, so bind gets the
    // layout's own root.
    View view = inflater.inflate(R.layout.fragment_scan, parent, false);
    // Attaching requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link FragmentScanBinding}.
   *
   * @return a new {@link FragmentScanBinding}
   */
  public static @NonNull FragmentScanBinding bind(@NonNull View rootView) {
    // Six views are looked up in the order btn_image, button_permission, failed_message,
    // lyt_failed, scanner_view, tv_paused. The first miss stops the chain, and id then names that
    // view.
    int id = R.id.btn_image;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      // Each assignment casts to the declared type, so a view of another class under that id
      // throws ClassCastException rather than a missing-view error.
      FloatingActionButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.button_permission;
      Button buttonPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermission == null) {
        break missingId;
      }

      id = R.id.failed_message;
      TextView failedMessage = ViewBindings.findChildViewById(rootView, id);
      if (failedMessage == null) {
        break missingId;
      }

      id = R.id.lyt_failed;
      LinearLayout lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // scanner_view must be a CodeScannerView or a subclass in the layout.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_paused;
      TextView tvPaused = ViewBindings.findChildViewById(rootView, id);
      if (tvPaused == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentScanBinding((RelativeLayout) rootView, btnImage, buttonPermission, failedMessage,
          lytFailed, scannerView, tvPaused);
    }
    // Only reached after a break; the message names the first missing view of the six.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
