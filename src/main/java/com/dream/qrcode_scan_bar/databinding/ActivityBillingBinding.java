/*
 * View binding for activity_billing: inflate builds the view tree and bind finds each required
 * child by id, keeping typed references in final fields. bind looks up fourteen children in a
 * fixed order and throws NullPointerException naming the first id it cannot find. The root is cast
 * to LinearLayout. getRoot returns that top view for attaching, and the public fields give direct
 * access to its children with no further lookups.
 */
package com.dream.qrcode_scan_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.qrcode_scan_bar.R;

/**
 * Binding for layout file {@code activity_billing.xml}.
 */
public final class ActivityBillingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every other field lies beneath it.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageButton btBack;

  public final @NonNull Button btSubscriptionMonthly;

  public final @NonNull Button btSubscriptionWeekly;

  public final @NonNull Button btSubscriptionYearly;

  public final @NonNull CardView cardPremium;

  public final @NonNull TextView currentPlan;

  public final @NonNull ImageView icon;

  public final @NonNull TextView message;

  public final @NonNull NestedScrollView nestedScroll;

  public final @NonNull ProgressBar progressLoading;

  public final @NonNull LinearLayout subscribeLyt;

  public final @NonNull Toolbar toolbar;

  public final @NonNull TextView upgradeMessage;

  public final @NonNull TextView upgradeTitle;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private ActivityBillingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull Button btSubscriptionMonthly, @NonNull Button btSubscriptionWeekly,
      @NonNull Button btSubscriptionYearly, @NonNull CardView cardPremium,
      @NonNull TextView currentPlan, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressLoading,
      @NonNull LinearLayout subscribeLyt, @NonNull Toolbar toolbar,
      @NonNull TextView upgradeMessage, @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSubscriptionMonthly = btSubscriptionMonthly;
    this.btSubscriptionWeekly = btSubscriptionWeekly;
    this.btSubscriptionYearly = btSubscriptionYearly;
    this.cardPremium = cardPremium;
    this.currentPlan = currentPlan;
    this.icon = icon;
    this.message = message;
    this.nestedScroll = nestedScroll;
    this.progressLoading = progressLoading;
    this.subscribeLyt = subscribeLyt;
    this.toolbar = toolbar;
    this.upgradeMessage = upgradeMessage;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not applied against any parent.
   */
  public static @NonNull ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because inflating
    // with attach would return the parent, and bind needs the layout root itself.
    View view = inflater.inflate(R.layout.activity_billing, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static @NonNull ActivityBillingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id = R.id.bt_back;
    // Labeled block: any failed lookup breaks out to the throw below, and the return inside is
    // reached only when all fourteen views were found.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // child has the id.
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_subscription_monthly;
      Button btSubscriptionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btSubscriptionMonthly == null) {
        break missingId;
      }

      id = R.id.bt_subscription_weekly;
      Button btSubscriptionWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btSubscriptionWeekly == null) {
        break missingId;
      }

      id = R.id.bt_subscription_yearly;
      Button btSubscriptionYearly = ViewBindings.findChildViewById(rootView, id);
      if (btSubscriptionYearly == null) {
        break missingId;
      }

      id = R.id.card_premium;
      CardView cardPremium = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium == null) {
        break missingId;
      }

      id = R.id.current_plan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.subscribe_lyt;
      LinearLayout subscribeLyt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLyt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upgrade_message;
      TextView upgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessage == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      TextView upgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBillingBinding((LinearLayout) rootView, btBack, btSubscriptionMonthly,
          btSubscriptionWeekly, btSubscriptionYearly, cardPremium, currentPlan, icon, message,
          nestedScroll, progressLoading, subscribeLyt, toolbar, upgradeMessage, upgradeTitle);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
