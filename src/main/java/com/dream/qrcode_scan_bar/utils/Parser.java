package com.dream.qrcode_scan_bar.utils;

import android.text.TextUtils;

import com.dream.qrcode_scan_bar.model.result.Contact;
import com.dream.qrcode_scan_bar.model.result.Email;
import com.dream.qrcode_scan_bar.model.result.Event;
import com.dream.qrcode_scan_bar.model.result.Geo;
import com.dream.qrcode_scan_bar.model.result.Sms;
import com.dream.qrcode_scan_bar.model.result.Telephone;
import com.dream.qrcode_scan_bar.model.result.Wifi;

public class Parser {
    public static Contact parseContact(String result) {
        Contact contact = new Contact();
        // Only these two exact, case-sensitive prefixes are parsed. Any other input returns an
        // empty Contact, and null input throws.
        if (result.startsWith("BEGIN:VCARD")) {
            String[] lines = result.split("\\r?\\n");
            for (String line : lines) {
                // A limit of 2 keeps any later colons in the value, such as in a URL.
                String[] tokens = line.split(":", 2);
                if (tokens.length == 2) {
                    String key = tokens[0];
                    String value = tokens[1];
                    // Keys are matched exactly, parameters included, so only plain TEL and EMAIL
                    // and these variants are collected. Other forms such as TEL;TYPE=CELL are
                    // ignored.
                    switch (key) {
                        case "FN":
                            contact.formattedName = value;
                            break;
                        case "N":
                            String[] names = value.split(";");
                            if (names.length >= 2) {
                                // "Doe;John" becomes "John Doe".
                                contact.name = names[1] + " " + names[0];
                            }
                            break;
                        case "ORG":
                            contact.company = value;
                            break;
                        case "TITLE":
                            contact.title = value;
                            break;
                        case "TEL":
                        case "TEL;WORK;VOICE":
                        case "TEL;FAX":
                        case "TEL;CELL":
                            contact.telephones.add(value);
                            break;
                        case "URL":
                            contact.url = value;
                            break;
                        case "ADR":
                            String[] aux = value.split(";");
                            // A value with no ';', as the app writes it, is kept as written. In
                            // the structured form parts 2 to 6 are street, locality, region,
                            // postal code and country. ";;1 Main St;Springfield;IL;62701;USA"
                            // becomes "1 Main St, Springfield, IL, 62701, USA". Java's split drops
                            // trailing empty parts, so a structured address with an empty country
                            // has fewer than 7 parts and is skipped.
                            if (!value.contains(";")) {
                                contact.address = value;
                            } else if (aux.length >= 7) {
                                contact.address = aux[2] + ", "
                                        + aux[3] + ", "
                                        + aux[4] + ", "
                                        + aux[5] + ", "
                                        + aux[6];
                            }
                            break;
                        case "EMAIL":
                        case "EMAIL;WORK;INTERNET":
                            contact.emails.add(value);
                            break;
                    }
                }
            }
        } else if (result.startsWith("MECARD:")) {
            // Format: MECARD:N:last,first;ADR:...;TEL:...;EMAIL:...;;
            String[] lines = result.replaceFirst("MECARD:", "")
                    .replaceFirst("mecard:", "")
                    .split(";");
            for (String line : lines) {
                // With no limit, a value that contains ':' gives more than two tokens and is
                // skipped.
                String[] tokens = line.split(":");
                if (tokens.length == 2) {
                    String key = tokens[0].trim();
                    String value = tokens[1].trim();
                    switch (key) {
                        case "N":
                            String[] names = value.split(",");
                            if (names.length >= 2) {
                                // "Doe,John" becomes "John Doe". A name without a comma is kept
                                // whole.
                                contact.name = names[1].trim() + " " + names[0].trim();
                            } else {
                                contact.name = value;
                            }
                            break;
                        case "FN":
                            contact.formattedName = value;
                            break;
                        case "ADR":
                            contact.address = value;
                            break;
                        case "ORG":
                            contact.company = value;
                            break;
                        case "TITLE":
                            contact.title = value;
                            break;
                        case "TEL":
                            contact.telephones.add(value);
                            break;
                        case "URL":
                            contact.url = value;
                            break;
                        case "EMAIL":
                            contact.emails.add(value);
                            break;
                    }
                }
            }
        }
        return contact;
    }

    public static Email parseEmail(String s) {
        Email email = new Email();
        // Extract the email address
        int mailtoIndex = s.toLowerCase().indexOf("mailto:");
        if (mailtoIndex != -1) {
            int questionMarkIndex = s.indexOf("?", mailtoIndex);
            String addressPart;
            if (questionMarkIndex != -1) {
                addressPart = s.substring(mailtoIndex + "mailto:".length(), questionMarkIndex);
            } else {
                addressPart = s.substring(mailtoIndex + "mailto:".length());
            }
            email.address = addressPart.trim();
        }

        // Extract other parameters
        String[] params = s.substring(s.indexOf("?") + 1).split("&");
        // A key is everything before the first '=' in each '&'-separated piece of the query after
        // the first '?' (or of the whole text when there is none). Values are only trimmed, not
        // decoded.
        for (String param : params) {
            int equalsIndex = param.indexOf("=");
            if (equalsIndex != -1) {
                String key = param.substring(0, equalsIndex);
                String value = param.substring(equalsIndex + 1);
                switch (key) {
                    case "cc":
                        email.cc = value.trim();
                        break;
                    case "bcc":
                        email.bcc = value.trim();
                        break;
                    case "subject":
                        email.subject = value.trim();
                        break;
                    case "body":
                        email.body = value.trim();
                        break;
                }
            }
        }

        return email;
    }

    public static Event parseEvent(String vEventData) {
        Event event = new Event();
        // Null or empty input returns an empty Event instead of throwing.
        if (vEventData == null || vEventData.isEmpty()) {
            return event;
        }
        // Only unparameterised keys match, so a line like DTSTART;TZID=... is ignored. Dates are
        // kept as raw text.
        String[] lines = vEventData.split("\r?\n");
        for (String line : lines) {
            if (line.startsWith("SUMMARY:")) {
                event.summary = line.substring("SUMMARY:".length());
            } else if (line.startsWith("LOCATION:")) {
                event.location = line.substring("LOCATION:".length());
            } else if (line.startsWith("URL:")) {
                event.url = line.substring("URL:".length());
            } else if (line.startsWith("DTSTART:")) {
                event.dtStart = line.substring("DTSTART:".length());
            } else if (line.startsWith("DTEND:")) {
                event.dtEnd = line.substring("DTEND:".length());
            }
        }
        return event;
    }

    public static Sms parseSMS(String result) {
        Sms sms = new Sms();

        // Try to extract fields based on the format: "sms:number:subject" or "sms:number:"
        int firstColon = result.indexOf(':');
        // For "smsto:+123:Hi%20there" the number is "+123" and the subject is "Hi there".
        int secondColon = result.indexOf(':', firstColon + 1);

        if (firstColon != -1) {
            // Extract the scheme (e.g., "sms")
            String scheme = result.substring(0, firstColon);

            // Extract the number and subject based on colon positions
            String number;
            String subject;
            if (secondColon != -1) {
                number = result.substring(firstColon + 1, secondColon);
                subject = result.substring(secondColon + 1);
            } else {
                number = result.substring(firstColon + 1);
                subject = "";
            }

            // Check if the scheme is valid (e.g., "sms" or "smsto")
            if (scheme.equalsIgnoreCase("sms") || scheme.equalsIgnoreCase("smsto")) {
                sms.number = number;
                sms.subject = subject;
            }
            if (!TextUtils.isEmpty(sms.subject)) {
                // Only %20 is decoded. Other escapes stay as they are.
                sms.subject = sms.subject.replaceAll("%20", " ");
            }
        }
        return sms;
    }

    public static Telephone parsePhoneNumber(String result) {
        Telephone telephone = new Telephone();
        if (result.startsWith("tel:")) {
            // "tel:+123" gives "+123". Input without the prefix leaves the number unset.
            telephone.number = result.substring("tel:".length());
        }
        return telephone;
    }

    public static Wifi parseWifi(String result) {
        // Example result: WIFI:T:WPA;S:mywifi;P:mypass;B:;H:;;
        Wifi wifi = new Wifi();
        if (result.startsWith("WIFI:")) {
            // Fields may come in any order, each value ending at its ';'. A missing field stays
            // null, so a nopass network without P: still gets its type and ssid.
            for (String field : result.substring("WIFI:".length()).split(";")) {
                if (field.startsWith("T:")) wifi.type = field.substring(2);
                else if (field.startsWith("S:")) wifi.ssid = field.substring(2);
                else if (field.startsWith("P:")) wifi.password = field.substring(2);
            }
        }
        return wifi;
    }

    public static Geo parseGeo(String geoString) {
        Geo geo = new Geo();
        if (geoString.startsWith("geo:")) {
            // The longitude ends at a second comma (an altitude) or at the end, so
            // geo:12.3,45.6,100 and geo:12.3,45.6 both give lat 12.3 and lon 45.6. They stay
            // strings.
            int firstCommaIndex = geoString.indexOf(',');
            int secondCommaIndex = geoString.indexOf(',', firstCommaIndex + 1);
            if (secondCommaIndex == -1) secondCommaIndex = geoString.length();
            if (firstCommaIndex != -1) {
                // Extract latitude
                geo.lat = geoString.substring(geoString.indexOf(':') + 1, firstCommaIndex);
                // Extract longitude
                geo.lon = geoString.substring(firstCommaIndex + 1, secondCommaIndex);
            }
        }
        return geo;
    }
}
