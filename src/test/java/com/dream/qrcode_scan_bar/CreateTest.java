/*
 * Robolectric tests of the create screen, from filling forms to the result screen and its download
 * and share buttons. openCreate reuses one ActivityMain and reselects the create tab. create
 * presses the button and returns the activity the main screen started. result builds that screen
 * so its bitmap can be decoded back with ZXing. The purchase flag, the chosen format and the files
 * in the Pictures folder persist within a test, and later steps rely on what earlier steps left
 * behind.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dream.qrcode_scan_bar.activity.ActivityBilling;
import com.dream.qrcode_scan_bar.activity.ActivityCreateResult;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.utils.PermissionUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder Downloader writes into; the tests count its files to see what each download left.
     */
    private final File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    /**
     * Created on the first openCreate and then reused, so the create fragment's state carries over
     * between steps.
     */
    private ActivityMain main;

    @Test
    public void formsCreateCodesThatDecodeBackUntilTheDailyLimit() throws Exception {
        View screen = openCreate();
        // An empty form starts no activity and only warns with a toast.
        assertNull(create(screen));
        assertToast(R.string.please_fill_field);

        fill(screen, R.id.text, "hello code");
        assertEquals("hello code", decode(bitmap(result(create(screen)))));

        tab(screen, CodeType.WiFi);
        fill(screen, R.id.ssid, "Home");
        ((TextInputLayout) screen.findViewById(R.id.type)).getEditText().performClick();
        // Tapping the security type field opened a list dialog; position 3 there yields T:nopass
        // with no password in the payload.
        pick(3);
        assertEquals("WIFI:S:Home;T:nopass;;", decode(bitmap(result(create(screen)))));

        tab(screen, CodeType.Location);
        fill(screen, R.id.latitude, "1.5");
        fill(screen, R.id.longitude, "2");
        // The coordinates are copied as typed, so "2" stays "2" rather than becoming "2.0".
        assertEquals("geo:1.5,2", decode(bitmap(result(create(screen)))));

        // After three codes, a free user's next create opens ActivityBilling instead of the result
        // screen.
        assertEquals(ActivityBilling.class.getName(), create(screen).getComponent().getClassName());

        // Marking the product as purchased lifts that limit for the rest of the test.
        ThisApp.pref().setPurchased(AppConfig.billing.billing_product_id, true);
        tab(screen, CodeType.SMS);
        fill(screen, R.id.phone, "+1 555 0142");
        fill(screen, R.id.subject, "See you at 6");
        assertEquals("smsto:+1 555 0142:See you at 6", decode(bitmap(result(create(screen)))));

        // The format chosen here outlasts a fresh openCreate, as the button's label then shows.
        screen.findViewById(R.id.bt_format).performClick();
        pick(1);
        screen = openCreate();
        assertEquals("Code 128", ((TextView) screen.findViewById(R.id.bt_format)).getText().toString());
        fill(screen, R.id.text, "CODE-128");
        Bitmap wide = bitmap(result(create(screen)));
        // A linear barcode is far wider than tall, unlike a square QR image, which shows the
        // chosen format was really used.
        assertTrue(wide.getWidth() > 2 * wide.getHeight());
        assertEquals("CODE-128", decode(wide));
    }

    @Test
    public void downloadWritesOnceAndShareSendsThatFile() throws Exception {
        // With the permission already granted, download writes at once without a request.
        shadowOf(app).grantPermissions(PermissionUtil.STORAGE);
        ActivityCreateResult result = createdText();
        download(result);
        assertToast(R.string.download_complete);
        // listFiles is read once and kept, so files[0] is the PNG that the share later points to.
        File[] files = pictures.listFiles();
        assertEquals(1, files.length);
        // A second download of the same code finds the file already present and writes nothing
        // new.
        download(result);
        assertToast(R.string.already_download);
        assertEquals(1, pictures.listFiles().length);

        result.findViewById(R.id.bt_share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Matches the package name plus ".provider", which Tools.methodShare passes to
        // FileProvider.
        assertEquals("com.dream.qrcode_scan_bar.provider", uri.getAuthority());
        // The path starts with the name the provider uses for its exposed folder, followed by
        // Pictures and the saved file's name.
        assertEquals("/images/Pictures/" + files[0].getName(), uri.getPath());
    }

    @Test
    public void storageRefusedForGoodLeadsDownloadToTheSettingsDialog() throws Exception {
        ActivityCreateResult result = createdText();
        // While a rationale may still be shown, a refusal counts as an ordinary denial and the
        // never-ask flag stays false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PermissionUtil.STORAGE, true);
        refuseStorage(result);
        assertFalse(ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE));

        // Once no rationale would be shown, the same refusal is recorded as permanent, and the
        // next download shows the settings dialog instead of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PermissionUtil.STORAGE, false);
        refuseStorage(result);
        assertTrue(ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE));
        download(result);
        assertTrue(permissionDialogShown());
    }

    private void refuseStorage(ActivityCreateResult result) {
        download(result);
        // Each attempt without the permission requests storage, shows no settings dialog and
        // writes no file.
        assertEquals(PermissionUtil.STORAGE, shadowOf(result).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(permissionDialogShown());
        assertEquals(0, pictures.listFiles().length);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Robolectric does not answer permission requests itself, so the denial is delivered to
        // the activity directly.
        result.onRequestPermissionsResult(500, PermissionUtil.PERMISSION_STORAGE, denied);
    }

    private void assertToast(int text) {
        // Only the most recent toast is compared.
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private ActivityCreateResult createdText() {
        View screen = openCreate();
        fill(screen, R.id.text, "to save");
        return result(create(screen));
    }

    private View openCreate() {
        if (main == null) main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Clearing the queue makes the next getNextStartedActivity return only what the following
        // step starts.
        shadowOf(main).clearNextStartedActivities();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Selecting scan and then create forces a real tab change, so the create fragment is shown
        // even when create was already selected.
        navigation.setSelectedItemId(R.id.nav_scan);
        navigation.setSelectedItemId(R.id.nav_create);
        // Idling lets the fragment transaction commit before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
    }

    private static void tab(View screen, CodeType type) {
        ViewGroup tabs = screen.findViewById(R.id.lyt_tabs);
        // The tabs are laid out in CodeType order, so the ordinal indexes the matching child.
        tabs.getChildAt(type.ordinal()).findViewById(R.id.parent).performClick();
    }

    private static void fill(View screen, int id, String text) {
        ((TextInputLayout) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Clicks a list item of the newest dialog by position.
     */
    private static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
    }

    private Intent create(View screen) {
        screen.findViewById(R.id.bt_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity, as with an empty required field.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ActivityCreateResult result(Intent intent) {
        assertEquals(ActivityCreateResult.class.getName(), intent.getComponent().getClassName());
        // Fails first if the create click led anywhere else, such as billing.
        return Robolectric.buildActivity(ActivityCreateResult.class, intent).setup().get();
    }

    private static void download(ActivityCreateResult result) {
        result.findViewById(R.id.bt_download).performClick();
        // 300 ms of looper time cover any delay before the download finishes and its toast
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private boolean permissionDialogShown() {
        // Looks for the standard AlertDialog title view; a dialog without that view, or with
        // another title, counts as not shown.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title != null && title.getText().toString().equals(app.getString(R.string.dialog_title_permission));
    }

    private static Bitmap bitmap(ActivityCreateResult result) {
        return ((BitmapDrawable) ((ImageView) result.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the ARGB pixels' luminance into black and white. MultiFormatReader
        // then tries every format it supports, which is why both QR and Code 128 images decode.
        var source = new HybridBinarizer(new RGBLuminanceSource(w, h, pixels));
        return new MultiFormatReader().decode(new BinaryBitmap(source)).getText();
    }
}
