/*
 * Holds a position, with latitude and longitude kept as strings.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Geo {
    public String lat;
    public String lon;
}
