/*
 * Classifies scanned text as a CodeType by running the checks in a fixed order and returning the
 * first that passes, or Text when none do. isUrl matches the whole trimmed string against a
 * pattern. The other checks trim and lowercase the input and test its prefix, plus an '@' for
 * email, a ',' for location and the closing line for vCard and vEvent, so those schemes match in
 * any letter case.
 */
package com.dream.qrcode_scan_bar.utils;

import com.dream.qrcode_scan_bar.model.CodeType;

import java.util.regex.Pattern;

public class DataTypeDetector {
    public static CodeType detectQRCodeData(String qrCodeData) {
        if (isUrl(qrCodeData)) {
            return CodeType.URL;
        } else if (isVCard(qrCodeData)) {
            return CodeType.Contact;
        } else if (isEvent(qrCodeData)) {
            return CodeType.Event;
        } else if (isEmail(qrCodeData)) {
            return CodeType.Email;
        } else if (isSMS(qrCodeData)) {
            return CodeType.SMS;
        } else if (isPhone(qrCodeData)) {
            return CodeType.Phone;
        } else if (isWiFi(qrCodeData)) {
            return CodeType.WiFi;
        } else if (isLocation(qrCodeData)) {
            return CodeType.Location;
        } else {
            return CodeType.Text;
        }
    }

    private static boolean isUrl(String qrCodeData) {
        // The scheme ignores case; a port, a trailing '/' after a path and a '#' fragment are allowed.
        String urlRegex = "^(https?|ftp)://[\\w.-]+(?::\\d+)?(?:/[\\w\\-]+)*/?(?:/[\\w\\-]+\\.[\\w\\-]+)?(?:\\?\\S*)?(?:#\\S*)?$";
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(qrCodeData.trim()).matches();
    }

    private static boolean isVCard(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        // A vCard needs both its BEGIN and END lines, while MECARD needs only its prefix.
        return (qrCodeData.startsWith("begin:vcard") && qrCodeData.endsWith("end:vcard")) || qrCodeData.startsWith("mecard:");
    }

    private static boolean isEvent(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        return qrCodeData.startsWith("begin:vevent") && qrCodeData.endsWith("end:vevent");
    }

    private static boolean isEmail(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        // Either prefix needs an '@' as well; a bare "mailto:" fails every later check and becomes
        // Text.
        return (qrCodeData.startsWith("mailto:") || qrCodeData.startsWith("matmsg:")) && qrCodeData.contains("@");
    }

    private static boolean isSMS(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        return (qrCodeData.startsWith("sms:") || qrCodeData.startsWith("smsto:"));
    }

    private static boolean isPhone(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        return qrCodeData.startsWith("tel:");
    }

    private static boolean isWiFi(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        return qrCodeData.startsWith("wifi:");
    }

    private static boolean isLocation(String qrCodeData) {
        qrCodeData = qrCodeData.trim().toLowerCase();
        // "geo:52.37" has the prefix but no comma, so it becomes Text.
        return qrCodeData.startsWith("geo:") && qrCodeData.contains(",");
    }
}
