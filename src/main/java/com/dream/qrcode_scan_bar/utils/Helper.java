/*
 * Turns a code type plus its raw data into either labelled fields for display (format) or a system
 * action (chooser), using Parser's parse methods for the structured types. format adds a PairData
 * only for non-empty fields, so the list can be empty, and Text or URL data yields no rows.
 * chooser hands URL, email, SMS and phone data straight to an ACTION_VIEW intent, builds insert
 * intents for contacts and events, and opens the system Wi-Fi settings for Wi-Fi codes. The date
 * helpers read the UTC form yyyyMMdd'T'HHmmss'Z'.
 */
package com.dream.qrcode_scan_bar.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.PairData;
import com.dream.qrcode_scan_bar.model.result.Contact;
import com.dream.qrcode_scan_bar.model.result.Email;
import com.dream.qrcode_scan_bar.model.result.Event;
import com.dream.qrcode_scan_bar.model.result.Geo;
import com.dream.qrcode_scan_bar.model.result.Sms;
import com.dream.qrcode_scan_bar.model.result.Telephone;
import com.dream.qrcode_scan_bar.model.result.Wifi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Helper {
    public static List<PairData> format(Context context, CodeType codeType, String qrCodeData) {
        List<PairData> result = new ArrayList<>();
        if(codeType.equals(CodeType.Contact)) {
            Contact contact = Parser.parseContact(qrCodeData);
            // TextUtils.isEmpty treats null and "" alike, so fields the parser leaves unset are
            // skipped.
            if(!TextUtils.isEmpty(contact.name)) {
                result.add(new PairData("Name", contact.name));
            }
            if(!TextUtils.isEmpty(contact.formattedName)) {
                result.add(new PairData("Format Name", contact.formattedName));
            }
            if(!TextUtils.isEmpty(contact.company)) {
                result.add(new PairData("Company", contact.company));
            }
            if(!TextUtils.isEmpty(contact.title)) {
                result.add(new PairData("Title", contact.title));
            }
            // Several numbers are joined by a bare comma: two numbers 123 and 456 show as
            // "123,456".
            if(!contact.telephones.isEmpty()) {
                String val = String.join(",", contact.telephones);
                result.add(new PairData("Phones", val));
            }
            if(!contact.emails.isEmpty()) {
                String val = String.join(",", contact.emails);
                result.add(new PairData("Emails", val));
            }
            if(!TextUtils.isEmpty(contact.address)) {
                result.add(new PairData("Address", contact.address));
            }
            if(!TextUtils.isEmpty(contact.url)) {
                result.add(new PairData("URL", contact.url));
            }
        } else if(codeType.equals(CodeType.Event)) {
            Event event = Parser.parseEvent(qrCodeData);
            if(!TextUtils.isEmpty(event.summary)) {
                result.add(new PairData("Summary", event.summary));
            }
            if(!TextUtils.isEmpty(event.location)) {
                result.add(new PairData("Location", event.location));
            }
            if(!TextUtils.isEmpty(event.url)) {
                result.add(new PairData("Url", event.url));
            }
            // Both dates are shown reformatted; a value that is not in the UTC form is shown as it
            // came.
            if(!TextUtils.isEmpty(event.dtStart)) {
                result.add(new PairData("Date Start", convertDateString(event.dtStart)));
            }
            if(!TextUtils.isEmpty(event.dtEnd)) {
                result.add(new PairData("Date End", convertDateString(event.dtEnd)));
            }
        } else if(codeType.equals(CodeType.Email)) {
            Email email = Parser.parseEmail(qrCodeData);
            if(!TextUtils.isEmpty(email.address)) {
                result.add(new PairData("Address", email.address));
            }
            if(!TextUtils.isEmpty(email.cc)) {
                result.add(new PairData("CC", email.cc));
            }
            if(!TextUtils.isEmpty(email.bcc)) {
                result.add(new PairData("BCC", email.bcc));
            }
            if(!TextUtils.isEmpty(email.subject)) {
                result.add(new PairData("Subject", email.subject));
            }
            if(!TextUtils.isEmpty(email.body)) {
                result.add(new PairData("Body", email.body));
            }
        } else if(codeType.equals(CodeType.SMS)) {
            Sms sms = Parser.parseSMS(qrCodeData);
            if(!TextUtils.isEmpty(sms.number)) {
                result.add(new PairData("Number", sms.number));
            }
            if(!TextUtils.isEmpty(sms.subject)) {
                result.add(new PairData("Subject", sms.subject));
            }
        } else if(codeType.equals(CodeType.Phone)) {
            Telephone telephone = Parser.parsePhoneNumber(qrCodeData);
            if(!TextUtils.isEmpty(telephone.number)) {
                result.add(new PairData("Number", telephone.number));
            }
        } else if(codeType.equals(CodeType.WiFi)) {
            Wifi wifi = Parser.parseWifi(qrCodeData);
            if(!TextUtils.isEmpty(wifi.ssid)) {
                result.add(new PairData("SSID", wifi.ssid));
            }
            if(!TextUtils.isEmpty(wifi.type)) {
                result.add(new PairData("Type", wifi.type));
            }
            if(!TextUtils.isEmpty(wifi.password)) {
                // The password is listed in plain text with the other fields.
                result.add(new PairData("Password", wifi.password));
            }
        } else if(codeType.equals(CodeType.Location)) {
            Geo geo = Parser.parseGeo(qrCodeData);
            if(!TextUtils.isEmpty(geo.lat)) {
                result.add(new PairData("Latitude", geo.lat));
            }
            if(!TextUtils.isEmpty(geo.lon)) {
                result.add(new PairData("Longitude", geo.lon));
            }
        }

        return result;
    }

    /**
     * Email, SMS and phone data go to openLink as is, so the raw text itself is the URI to view.
     * Text, and any type without a branch, does nothing.
     */
    public static void chooser(Activity context, CodeType codeType, String qrCodeData) {
        if(codeType.equals(CodeType.URL)) {
            openLink(context, qrCodeData);
        } else if(codeType.equals(CodeType.Contact)) {
            Contact contact = Parser.parseContact(qrCodeData);
            intentAddContact(context, contact);
        } else if(codeType.equals(CodeType.Event)) {
            Event event = Parser.parseEvent(qrCodeData);
            intentAddEvent(context, event);
        } else if(codeType.equals(CodeType.Email)) {
            openLink(context, qrCodeData);
        } else if(codeType.equals(CodeType.SMS)) {
            openLink(context, qrCodeData);
        } else if(codeType.equals(CodeType.Phone)) {
            openLink(context, qrCodeData);
        } else if(codeType.equals(CodeType.WiFi)) {
            Wifi wifi = Parser.parseWifi(qrCodeData);
            intentWifi(context, wifi);
        } else if(codeType.equals(CodeType.Location)) {
            Geo geo = Parser.parseGeo(qrCodeData);
            // The coordinates from parseGeo are appended as a q= query to the raw geo URI.
            openLink(context, qrCodeData + "?q=" + geo.lat + "," + geo.lon);
        }
    }

    /**
     * Parses the UTC form and prints it in the device's default time zone, since outputFormat has
     * no zone set. Any other form, such as a date-only value or one without the trailing Z, is
     * returned unchanged.
     */
    public static String convertDateString(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * Reads the same form as convertDateString, but a mismatch throws ParseException instead of
     * falling back; intentAddEvent relies on that throw to show its failure toast.
     */
    public static long convertToMillis(String dateString) throws Exception {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = inputFormat.parse(dateString);
        return date.getTime();
    }

    /**
     * Any exception from startActivity, such as ActivityNotFoundException when no app handles the
     * URI, ends in a short toast instead of a crash.
     */
    public static void openLink(Context context, String qrCodeData) {
        try {
            Intent browse = new Intent();
            browse.setAction(Intent.ACTION_VIEW);
            browse.setData(Uri.parse(qrCodeData));
            context.startActivity(browse);
        } catch (Exception e) {
            Toast.makeText(context, "Cannot open this data type", Toast.LENGTH_SHORT).show();
        }
    }

    public static void intentAddContact(Context context, Contact contact) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            ArrayList <ContentValues> data = new ArrayList<> ();

            // Every phone number goes in as a separate work-type row. Only the name (the formatted
            // name where no N: line set one) and these rows are passed to the insert screen.
            for (int i = 0; i < contact.telephones.size(); i++) {
                ContentValues row = new ContentValues ();
                row.put(CommonDataKinds.Phone.NUMBER, contact.telephones.get(i));
                row.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_WORK);
                row.put(CommonDataKinds.Phone.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                data.add(row);
            }
            String name = TextUtils.isEmpty(contact.name) ? contact.formattedName : contact.name;
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            // Each row's MIMETYPE marks it as a phone entry for the insert screen.
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Failed when add contact", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both times pass through convertToMillis while the intent is built, so a start or end that
     * cannot be parsed skips to the catch and no event screen opens. resolveActivity then checks
     * that some app handles the insert before starting it.
     */
    public static void intentAddEvent(Activity context, Event event) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, event.summary)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, convertToMillis(event.dtStart))
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, convertToMillis(event.dtEnd));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Activity action not found", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed when add event", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only opens the system Wi-Fi settings screen; joining the network is left to the user there.
     */
    public static void intentWifi(Activity context, Wifi wifi) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

}
