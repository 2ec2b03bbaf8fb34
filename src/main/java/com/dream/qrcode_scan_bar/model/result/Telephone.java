/*
 * Plain holder for a single telephone number string.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Telephone {
    public String number;
}
