/*
 * Derives a short display title from scanned data for a given code type. extractTitle dispatches
 * on the type to one static extractor, and each extractor pulls out one key field: domain, contact
 * name, event summary, email address, phone number, SSID or coordinates. Most extractors fall back
 * to the raw input when their pattern does not match, but the MECARD branch of extractContactName
 * can return null. Text, and any type without a branch, returns the data unchanged.
 */
package com.dream.qrcode_scan_bar.utils;

import com.dream.qrcode_scan_bar.model.CodeType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataTitle {
    public static String extractTitle(CodeType codeType, String qrCodeData) {
        if(codeType.equals(CodeType.URL)) {
            return extractDomainName(qrCodeData);
        } else if(codeType.equals(CodeType.Contact)) {
            return extractContactName(qrCodeData);
        } else if(codeType.equals(CodeType.Event)) {
            return extractEventName(qrCodeData);
        } else if(codeType.equals(CodeType.Email)) {
            return extractEmailName(qrCodeData);
        } else if(codeType.equals(CodeType.SMS)) {
            return extractPhoneNumber(qrCodeData);
        } else if(codeType.equals(CodeType.Phone)) {
            return extractPhoneNumber(qrCodeData);
        } else if(codeType.equals(CodeType.WiFi)) {
            return extractSSIDName(qrCodeData);
        } else if(codeType.equals(CodeType.Location)) {
            return extractLatLang(qrCodeData);
        }
        return qrCodeData;
    }

    public static String extractDomainName(String url) {
        String domainName = url;
        try {
            URL parsedURL = new URL(url);
            String host = parsedURL.getHost();
            if(host.startsWith("www.")) host = host.substring(4);
            String[] split = host.split("\\.");
            int len = split.length;
            if(len >= 2) {
                domainName = split[len-2] + "." + split[len-1];
            } else if(len == 1) {
                domainName = split[0];
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return domainName;
    }

    public static String extractContactName(String qrCodeData) {
        // Only the prefix test ignores case; the field search below runs on the original text, so
        // "FN:" and "N:" must be upper case to match.
        String normalizedData = qrCodeData.trim().toLowerCase();
        if (normalizedData.startsWith("begin:vcard")) {
            String[] lines = qrCodeData.split("\\r?\\n");
            for (String line : lines) {
                // The first FN: or N: line wins. An N: value "Doe;John;;;" splits to two parts
                // (trailing empties are dropped) and gives "John Doe"; a value without ';' is
                // returned trimmed.
                if (line.startsWith("FN:") || line.startsWith("N:")) {
                    String[] parts = line.split(":", 2);
                    if (parts.length == 2) {
                        String name = parts[1].trim();
                        if(name.contains(";")) {
                            String[] nameParts = name.split(";");
                            if (nameParts.length >= 2) {
                                return nameParts[1] + " " + nameParts[0];
                            }
                        }
                        return name;
                    }
                }
            }
        } else if (normalizedData.startsWith("mecard:")) {
            // "MECARD:N:Doe,John;TEL:1;;" gives "John Doe". A missing "N:" or a missing ';' after
            // it returns null, and a name with no comma or more than one falls through to the raw
            // data.
            int startIndex = qrCodeData.indexOf("N:");
            if (startIndex == -1) {
                return null;
            }
            String subqrCodeData = qrCodeData.substring(startIndex + 2);
            int endIndex = subqrCodeData.indexOf(";");
            if (endIndex == -1) {
                return null;
            }
            String nameSection = subqrCodeData.substring(0, endIndex);
            String[] nameParts = nameSection.split(",");
            if (nameParts.length == 2) {
                return nameParts[1].trim() + " " + nameParts[0].trim();
            }
        }
        return qrCodeData;
    }

    public static String extractEventName(String qrCodeData) {
        // '.' does not cross a line break, so only the rest of the first SUMMARY line is taken:
        // "SUMMARY:Team sync" on its own line gives "Team sync".
        Pattern pattern = Pattern.compile("(?i)SUMMARY:(.+)");
        Matcher matcher = pattern.matcher(qrCodeData);
        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        return qrCodeData;
    }

    public static String extractEmailName(String qrCodeData) {
        String emailAddress = qrCodeData;
        // MATMSG gives its TO: field; the mailto prefix is found in any case.
        Matcher matmsg = Pattern.compile("(?i)MATMSG:(?:[^;]*;)*?TO:([^;]*)").matcher(qrCodeData);
        if (matmsg.find()) return matmsg.group(1).trim();

        int mailtoPrefixIndex = qrCodeData.toLowerCase().indexOf("mailto:");
        if (mailtoPrefixIndex != -1) {
            int questionMarkIndex = qrCodeData.indexOf("?", mailtoPrefixIndex);
            if (questionMarkIndex != -1) {
                emailAddress = qrCodeData.substring(mailtoPrefixIndex + 7, questionMarkIndex).trim();
            } else {
                emailAddress = qrCodeData.substring(mailtoPrefixIndex + 7).trim();
            }
        }

        return emailAddress;
    }

    public static String extractPhoneNumber(String qrCodeData) {
        // Lowercasing also applies to the fallback, so unmatched data returns lowercased. The number
        // keeps its spaces, '-', '(' and ')' and ends before an SMS message: "smsto:+1 555 0142:Hi"
        // gives "+1 555 0142".
        qrCodeData = qrCodeData.toLowerCase();
        Pattern pattern = Pattern.compile("(?i)(sms|smsto|tel):([0-9\\+ ()\\-]+)(:.+)?");
        Matcher matcher = pattern.matcher(qrCodeData);
        // find takes the first scheme occurrence anywhere in the text, not only at its start.
        if (matcher.find()) {
            return matcher.group(2).trim();
        }
        return qrCodeData;
    }

    public static String extractSSIDName(String qrCodeData) {
        // The S: field may come anywhere, with a value ending in ';'. "WIFI:T:WPA;S:Home;P:x;;"
        // and "WIFI:S:Home;T:WPA;;" give "Home". A payload without it falls back to the raw data.
        Pattern pattern = Pattern.compile("(?i)WIFI:(?:[^;]*;)*S:([^;]+);");
        Matcher matcher = pattern.matcher(qrCodeData);
        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        return qrCodeData;
    }

    public static String extractLatLang(String qrCodeData) {
        // Both coordinates need a decimal point: "geo:52.37,4.89,10" gives "52.37,4.89" with the
        // altitude dropped, while "geo:52,4" falls back to the raw data.
        Pattern pattern = Pattern.compile("(?i)geo:(-?\\d+\\.\\d+),(-?\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(qrCodeData);
        if (matcher.find()) {
            String latitude = matcher.group(1).trim();
            String longitude = matcher.group(2).trim();
            return latitude + "," + longitude;
        }
        return qrCodeData;
    }
}
