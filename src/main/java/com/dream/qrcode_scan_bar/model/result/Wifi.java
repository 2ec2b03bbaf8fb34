/*
 * Plain holder for a network's type, SSID and password strings.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Wifi {
    public String type;
    public String ssid;
    public String password;
}
