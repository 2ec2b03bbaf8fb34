/*
 * Typed view references for dialog_scan_result. inflate builds the tree, and bind resolves six
 * required children under the root: three buttons, an icon and two texts. The first child bind
 * cannot find makes it throw a NullPointerException naming that id. The root is cast to
 * LinearLayout.
 */
package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code dialog_scan_result.xml}.
 */
public final class DialogScanResultBinding implements ViewBinding {
  /**
   * Top view given out by getRoot.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull Button btCopy;

  public final @NonNull Button btOpen;

  public final @NonNull Button btSave;

  public final @NonNull ImageView icon;

  public final @NonNull TextView textResult;

  public final @NonNull TextView type;

  /**
   * Only bind creates instances, after all six lookups have passed.
   */
  private DialogScanResultBinding(@NonNull LinearLayout rootView, @NonNull Button btCopy,
      @NonNull Button btOpen, @NonNull Button btSave, @NonNull ImageView icon,
      @NonNull TextView textResult, @NonNull TextView type) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btOpen = btOpen;
    this.btSave = btSave;
    this.icon = icon;
    this.textResult = textResult;
    this.type = type;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static @NonNull DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; any attaching happens
    // afterwards with addView.
    View view = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    // Needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull DialogScanResultBinding bind(@NonNull View rootView) {
    // Holds the first id so the error path can name it if that first lookup fails.
    int id = R.id.bt_copy;
    // A failed lookup breaks out here, and the code after the block throws.
    missingId: {
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast.
      return new DialogScanResultBinding((LinearLayout) rootView, btCopy, btOpen, btSave, icon,
          textResult, type);
    }
    // id is left at the failed lookup and is turned into its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
