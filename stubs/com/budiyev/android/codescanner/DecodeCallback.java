// Stand-in for com.budiyev.android.codescanner (code-scanner library, not served by any registry).
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Receives a decoded code, on the thread the camera frame arrived on.
 */
public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
