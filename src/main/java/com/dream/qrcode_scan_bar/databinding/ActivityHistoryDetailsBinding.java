/*
 * Typed view references for activity_history_details. inflate builds the tree without attaching
 * it, then bind finds ten required children under the root, one by one, and gives them to the
 * private constructor. The first child bind cannot find ends it with a NullPointerException naming
 * that id. The root is cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code activity_history_details.xml}.
 */
public final class ActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageButton btBack;
  public final @NonNull Button btCopy;
  public final @NonNull Button btDelete;
  public final @NonNull Button btOpen;
  public final @NonNull TextView date;
  public final @NonNull ImageView icon;
  /**
   * This binding only finds the list view; no adapter or layout manager is set here.
   */
  public final @NonNull RecyclerView recyclerView;
  public final @NonNull TextView textResult;
  public final @NonNull Toolbar toolbar;
  public final @NonNull TextView type;

  /**
   * Private, so every instance comes through bind with all ten views already found.
   */
  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull Button btCopy, @NonNull Button btDelete, @NonNull Button btOpen,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull TextView textResult, @NonNull Toolbar toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btOpen = btOpen;
    this.date = date;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.textResult = textResult;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form: no parent, no attaching.
   */
  public static @NonNull ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done by hand below.
    View view = inflater.inflate(R.layout.activity_history_details, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // id is kept up to date before each lookup so the code after the block can tell which view
    // failed.
    int id = R.id.bt_back;
    // Any null result breaks out of this block and skips the return.
    missingId: {
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_copy;
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Looked up like the others; if the child with this id is not a RecyclerView, the assignment
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, btBack, btCopy, btDelete,
          btOpen, date, icon, recyclerView, textResult, toolbar, type);
    }
    // The id of the view that was not found becomes a readable resource name in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
