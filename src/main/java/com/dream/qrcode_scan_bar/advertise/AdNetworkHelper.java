package com.dream.qrcode_scan_bar.advertise;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.utils.BillingHelper;

import adnetwork.AdNetwork;

/**
 * Hands banner and interstitial requests to the ad network. A user with a purchase sees no ads.
 */
public class AdNetworkHelper {

    private final Activity activity;

    public AdNetworkHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills the screen's ad_container when enabled, and hides the container otherwise.
     */
    public void loadBannerAd(boolean enable) {
        ViewGroup container = activity.findViewById(R.id.ad_container);
        if (container == null) return;
        if (!enable || BillingHelper.checkPurchased()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        AdNetwork.loadBanner(activity, container);
    }

    public void showInterstitialAd() {
        if (BillingHelper.checkPurchased()) return;
        AdNetwork.showInterstitial(activity);
    }
}
