/*
 * Typed view references for activity_create_result. inflate builds the tree, and bind resolves
 * eight required children under the root and passes them to the private constructor. The first
 * child bind cannot find stops it with a NullPointerException naming that id. The root itself is
 * cast to LinearLayout.
 */
package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code activity_create_result.xml}.
 */
public final class ActivityCreateResultBinding implements ViewBinding {
  /**
   * Handed back by getRoot.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageButton btBack;
  public final @NonNull Button btDownload;
  public final @NonNull Button btShare;
  public final @NonNull ImageView icon;
  public final @NonNull ImageView image;
  public final @NonNull TextView textResult;
  public final @NonNull Toolbar toolbar;
  public final @NonNull TextView type;

  /**
   * Called only from bind, after each of the eight lookups succeeded.
   */
  private ActivityCreateResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull Button btDownload, @NonNull Button btShare, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView textResult, @NonNull Toolbar toolbar,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDownload = btDownload;
    this.btShare = btShare;
    this.icon = icon;
    this.image = image;
    this.textResult = textResult;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs;
    // addView below does any attaching.
    View view = inflater.inflate(R.layout.activity_create_result, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull ActivityCreateResultBinding bind(@NonNull View rootView) {
    // Starts with the first id so the error path can report it; each later step overwrites id
    // before its lookup.
    int id = R.id.bt_back;
    // Every break jumps past the return to the error path after the block.
    missingId: {
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_download;
      Button btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCreateResultBinding((LinearLayout) rootView, btBack, btDownload, btShare,
          icon, image, textResult, toolbar, type);
    }
    // id still holds the lookup that failed; with no image view, for example, it is R.id.image.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
