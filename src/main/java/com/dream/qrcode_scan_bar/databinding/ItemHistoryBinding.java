package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code item_history.xml}.
 */
public final class ItemHistoryBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  /**
   * Resource of {@code android.widget.TextView#content}.
   */
  public final @NonNull TextView content;

  /**
   * Resource of {@code android.widget.TextView#date}.
   */
  public final @NonNull TextView date;

  /**
   * Resource of {@code android.widget.ImageView#image}.
   */
  public final @NonNull ImageView image;

  /**
   * Resource of {@code android.widget.LinearLayout#lyt_parent}.
   */
  public final @NonNull LinearLayout lytParent;

  /**
   * Resource of {@code android.widget.TextView#title}.
   */
  public final @NonNull TextView title;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView image, @NonNull LinearLayout lytParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.image = image;
    this.lytParent = lytParent;
    this.title = title;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemHistoryBinding} without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   */
  public static @NonNull ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemHistoryBinding}, optionally adding it to {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent the layout is inflated for.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return a new instance of {@link ItemHistoryBinding}
   */
  public static @NonNull ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root itself, not the parent; a given parent still
    // supplies its layout params.
    View view = inflater.inflate(R.layout.item_history, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views in {@code rootView} and initializes a new {@link ItemHistoryBinding}.
   *
   * @return a new {@link ItemHistoryBinding}
   */
  public static @NonNull ItemHistoryBinding bind(@NonNull View rootView) {
    // Five views are looked up in the order content, date, image, lyt_parent, title. The first
    // miss stops the chain, leaving id set to that view.
    int id = R.id.content;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // image must be an ImageView or a subclass, and lyt_parent a LinearLayout. A mismatched
      // class throws ClassCastException, not the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here.
      return new ItemHistoryBinding((RelativeLayout) rootView, content, date, image, lytParent, title);
    }
    // Only reached after a break; the message names the first of the five views that was not
    // found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
