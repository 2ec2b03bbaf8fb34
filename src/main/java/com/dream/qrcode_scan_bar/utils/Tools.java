/*
 * Stateless static helpers for layout direction, clipboard, toasts, dates, the settings page and
 * image sharing. Each call stands alone and keeps no state between calls.
 */
package com.dream.qrcode_scan_bar.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dream.qrcode_scan_bar.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Tools {

    /**
     * Only switches to right-to-left. A left-to-right locale leaves the window's direction
     * unchanged.
     */
    public static void RTLMode(Window window) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public static void copyToClipboard(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the primary clip, then confirms with a centered toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", data));
        showToastCenter(context, R.string.copy_to_clipboard);
    }

    public static void showToastCenter(Context context, int message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getFormattedDate(long millis) {
        // Uses the device's time zone and locale, so the same millis print differently per device,
        // for example with month names in the local language.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static void goToAppSettingScreen(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri makes the settings intent open this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Shares an image file through the app's FileProvider, so the receiver gets a content Uri.
     */
    public static void methodShare(Activity activity, File file) {
        // The authority is the package name plus ".provider" and must match a provider declared
        // for this app. The file must lie in a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content Uri for this share only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Local date and time, month zero-based as the date picker gives it, to "yyyyMMdd'T'HHmmss'Z'" in UTC.
     */
    public static String convertToUTCString(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's fields, milliseconds included, so equal inputs always
        // give equal output.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // Example: 14:30 local time in a zone two hours ahead of UTC comes out with the time part
        // T123000Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }
}
