/*
 * A plain holder for a title string and a data string.
 */
package com.dream.qrcode_scan_bar.model;

public class PairData {
    public String title;
    public String data;
    public PairData(String title, String data) {
        this.title = title;
        this.data = data;
    }
}
