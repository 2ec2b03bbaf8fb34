/*
 * Checks the parsing helpers on raw scanned strings. Helper.format splits a payload of a given
 * CodeType into titled rows, DataTypeDetector.detectQRCodeData picks the type of a raw string, and
 * DataTitle.extractTitle picks its short title. Helper.chooser builds the Intent that opens a
 * payload in another app. The rows helper flattens the output of format into a "title=data" list
 * string, so each case is a single assertEquals. Robolectric supplies the Application and a
 * throwaway Activity, which records started Intents instead of launching them.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.PairData;
import com.dream.qrcode_scan_bar.utils.DataTitle;
import com.dream.qrcode_scan_bar.utils.DataTypeDetector;
import com.dream.qrcode_scan_bar.utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    @Test
    public void wifiFieldsInAnyOrderAndWithoutPassword() {
        // The SSID, type and password fields appear in different orders across the three payloads,
        // but the expected rows are always SSID, Type, Password. When there is no P field, no
        // Password row is produced, rather than an empty one.
        assertEquals("[SSID=Home, Type=WPA, Password=abc]", rows(CodeType.WiFi, "WIFI:S:Home;T:WPA;P:abc;;"));
        assertEquals("[SSID=Cafe, Type=nopass]", rows(CodeType.WiFi, "WIFI:S:Cafe;T:nopass;;"));
        assertEquals("[SSID=mywifi, Type=WPA, Password=mypass]",
                rows(CodeType.WiFi, "WIFI:T:WPA;S:mywifi;P:mypass;;"));
    }

    @Test
    public void geoWithAndWithoutAltitude() {
        // The longitude "2" is kept as written, not as 2.0. With three numbers, the third one
        // (100) gives no row.
        assertEquals("[Latitude=1.5, Longitude=2]", rows(CodeType.Location, "geo:1.5,2"));
        assertEquals("[Latitude=12.3, Longitude=45.6]", rows(CodeType.Location, "geo:12.3,45.6,100"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.chooser(activity, CodeType.Location, "geo:1.5,2");
        // For geo:1.5,2, the chooser's data URI repeats the coordinates as a query, giving
        // geo:1.5,2?q=1.5,2.
        assertEquals("geo:1.5,2?q=1.5,2", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void linksWithCapitalsPortFragmentOrTrailingSlashAreUrls() {
        for (String link : new String[]{"HTTPS://Example.com/a", "http://example.com:8080/x",
                "https://example.com/a#top", "https://example.com/docs/"}) {
            // The link is passed as the assertion message, so a failure names the URL that was not
            // detected.
            assertEquals(link, CodeType.URL, DataTypeDetector.detectQRCodeData(link));
        }
    }

    @Test
    public void wifiTitleIsTheSsidWhereverItStands() {
        assertEquals("Home", DataTitle.extractTitle(CodeType.WiFi, "WIFI:S:Home;T:WPA;P:abc;;"));
        assertEquals("mywifi", DataTitle.extractTitle(CodeType.WiFi, "WIFI:T:WPA;S:mywifi;P:mypass;;"));
    }

    @Test
    public void phoneAndSmsTitlesKeepTheWholeNumber() {
        // The phone title keeps the spaces, parentheses and dash. The SMS title ends at the colon
        // that starts the message text.
        assertEquals("+1 (555) 010-0", DataTitle.extractTitle(CodeType.Phone, "tel:+1 (555) 010-0"));
        assertEquals("+1 555 0142", DataTitle.extractTitle(CodeType.SMS, "smsto:+1 555 0142:See you at 6"));
    }

    @Test
    public void contactReadsPlainAndTypedPhoneAndEmailLines() {
        // An FN line gives a "Format Name" row. An N line of "Lee;Ann" gives a "Name" row of "Ann
        // Lee". Parameters such as ;CELL or ;WORK;INTERNET before the colon do not change the
        // value read.
        assertEquals("[Format Name=Ann Lee, Phones=+15550100, Emails=ann@example.com]", rows(CodeType.Contact,
                "BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nTEL:+15550100\nEMAIL:ann@example.com\nEND:VCARD"));
        assertEquals("[Name=Ann Lee, Phones=+15550100, Emails=ann@work.com]", rows(CodeType.Contact,
                "BEGIN:VCARD\nVERSION:2.1\nN:Lee;Ann\nTEL;CELL:+15550100\nEMAIL;WORK;INTERNET:ann@work.com"
                        + "\nEND:VCARD"));
    }

    @Test
    public void appsOwnVCardKeepsItsAddressAndNamesTheNewContact() {
        String vCard = "BEGIN:VCARD\nVERSION:3.0\nFN:Bob Stone\nTEL:+1 555 0199\nADR:9 Elm Road\nEND:VCARD";
        // An ADR line yields an Address row placed after the phones.
        assertEquals("[Format Name=Bob Stone, Phones=+1 555 0199, Address=9 Elm Road]", rows(CodeType.Contact, vCard));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.chooser(activity, CodeType.Contact, vCard);
        Intent insert = shadowOf(activity).getNextStartedActivity();
        // The chooser puts the FN value into the contact-insert Intent's NAME extra.
        assertEquals("Bob Stone", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void emailReadsEveryQueryField() {
        assertEquals("[Address=ann@example.com]", rows(CodeType.Email, "mailto:ann@example.com"));
        // Every mailto query field becomes its own row: subject gives Subject and body gives Body,
        // after the Address.
        assertEquals("[Address=a@b.c, Subject=Hi, Body=Yo]", rows(CodeType.Email, "mailto:a@b.c?subject=Hi&body=Yo"));
    }

    /**
     * Joins the rows with List.toString, giving "[a=b, c=d]", the form every expected string above
     * uses.
     */
    private static String rows(CodeType type, String data) {
        List<String> rows = new ArrayList<>();
        for (PairData row : Helper.format(RuntimeEnvironment.getApplication(), type, data)) {
            rows.add(row.title + "=" + row.data);
        }
        return rows.toString();
    }
}
