/*
 * Plain holder for an SMS number and subject string.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Sms {
    public String number;
    public String subject;
}
