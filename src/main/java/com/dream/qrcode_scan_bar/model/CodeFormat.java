/*
 * Pairs a display title with the ZXing BarcodeFormat used for it; there are two constants, QR_CODE
 * and CODE_128.
 */
package com.dream.qrcode_scan_bar.model;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

public enum CodeFormat implements Serializable {
    QR_CODE("QR Code",BarcodeFormat.QR_CODE),
    CODE_128("Code 128",BarcodeFormat.CODE_128);

    public final String title;
    public final BarcodeFormat format;
    
    CodeFormat(String title, BarcodeFormat format) {
        this.title = title;
        this.format = format;
    }
}
