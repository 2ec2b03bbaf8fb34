package com.dream.qrcode_scan_bar.adapter;

import android.view.View;

/**
 * Item click callback of the adapters; subclasses override onClick.
 */
public class AdapterListener<T> {

    public void onClick(View view, String action, T obj, int position) {
    }
}
