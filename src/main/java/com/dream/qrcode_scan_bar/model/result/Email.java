/*
 * Plain holder for email fields; any field left unset stays null.
 */
package com.dream.qrcode_scan_bar.model.result;

public class Email {
    public String address;
    public String subject;
    public String bcc;
    public String cc;
    public String body;
}
