/*
 * Holds a contact's text fields. The phone and email lists start empty, so entries can be added
 * without null checks.
 */
package com.dream.qrcode_scan_bar.model.result;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    public String name;
    public String formattedName;
    public String company;
    public String title;
    public String address;
    public String url;
    public List<String> telephones = new ArrayList<>();
    public List<String> emails = new ArrayList<>();
}
