/*
 * Runs ActivityMain's scan screen end to end under Robolectric: camera permission handling, the
 * idle pause of the scanner, decoding of a camera frame and of a picked image, and saving a
 * result. Codes are drawn with ZXing's QRCodeWriter. They are turned into an NV21 preview frame
 * for the shadow camera, or into a PNG file returned as the image picker's result. camera uses
 * reflection to reach the fragment in frame_layout, then its mCodeScanner, then that object's
 * camera field, so it depends on those private field names. idle runs queued main-looper work
 * after each action, before dialogs, toasts or the database are checked.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cameraFrameWithUrlIsSavedToHistoryWithItsDomain() throws Exception {
        // Granting before the activity starts lets it open the camera without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityMain main = startMain();
        Camera idleCamera = camera(main);
        // Advancing the clock by scanner_pause_after_second seconds makes the scanner pause.
        // tv_paused then shows and the camera fetched before the pause is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.general.scanner_pause_after_second));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_paused).getVisibility());
        assertTrue(shadowOf(idleCamera).isReleased());
        main.findViewById(R.id.scanner_view).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.tv_paused).getVisibility());

        // The camera is read again because the earlier one was released; the preview check needs
        // the instance in use now.
        Camera camera = camera(main);
        assertTrue(shadowOf(camera).isPreviewing());
        // A single 640 by 480 frame carrying the code is enough for the scanner to decode it and
        // open the result dialog once the looper runs.
        shadowOf(camera).invokePreviewCallback(nv21(qr("https://shop.example.com/deals", 640, 480)));
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("URL", ((TextView) dialog.findViewById(R.id.type)).getText().toString());
        dialog.findViewById(R.id.bt_save).performClick();
        idle();
        List<EntityHistory> rows = ThisApp.dao().getAllHistory();
        assertEquals(1, rows.size());
        assertEquals("URL", rows.get(0).type);
        // The saved title is the domain without the "shop" subdomain, while content keeps the full
        // URL.
        assertEquals("example.com", rows.get(0).title);
        assertEquals("https://shop.example.com/deals", rows.get(0).content);
        assertEquals(app.getString(R.string.qrcode_data_saved_history), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImageWithCodeOpensDialogAndWithoutCodeShowsNotDetected() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityMain main = startMain();

        // The first image holds a real code and yields the result dialog with type "Text".
        pick(main, png(qr("Hello scanner", 300, 300)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hello scanner", ((TextView) dialog.findViewById(R.id.text_result)).getText().toString());
        assertEquals("Text", ((TextView) dialog.findViewById(R.id.type)).getText().toString());

        // A new BitMatrix has no bits set, so png makes a plain white 300 by 300 image. That case
        // must end in a dialog whose message is failed_not_detect.
        pick(main, png(new BitMatrix(300, 300)));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.failed_not_detect), message.getText().toString());
    }

    @Test
    public void deniedCameraShowsRetryLayout() {
        ActivityMain main = startMain();
        // No camera permission was granted, so setup already asked for CAMERA. Robolectric only
        // records the request, so it is answered by hand here.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        View failed = main.findViewById(R.id.lyt_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scanner_view).getVisibility());
        // When a rationale should be shown, the retry button asks for the permission again, which
        // appears as a new request object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        main.findViewById(R.id.button_permission).performClick();
        assertTrue(shadowOf(main).getLastRequestedPermission() != request);
        // Without a rationale, the same button opens this app's details page in system settings
        // instead of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        main.findViewById(R.id.button_permission).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraGrantedWhileItsDialogPausedTheScreenStartsThePreview() throws Exception {
        // The controller is kept so the activity can be paused between the request and its answer,
        // as a system permission dialog would pause it.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        controller.pause();
        // The grant is set before the result is delivered, so a later permission check agrees with
        // the GRANTED result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant arrived while paused, and the preview is expected to start on this resume.
        controller.resume();
        idle();
        assertTrue(camera(main) != null && shadowOf(camera(main)).isPreviewing());
    }

    private static ActivityMain startMain() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * btn_image must start an ACTION_PICK activity for a result. A file Uri of the PNG is returned
     * as the picked image, and idle lets decoding and its dialog run.
     */
    private static void pick(ActivityMain main, File png) {
        main.findViewById(R.id.btn_image).performClick();
        Intent pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    private static Camera camera(ActivityMain main) throws Exception {
        Object scanner = field(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout), "mCodeScanner");
        return (Camera) field(scanner, "camera");
    }

    /**
     * getDeclaredField looks only at the exact runtime class, so the field must be declared there
     * and not in a superclass.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static BitMatrix qr(String text, int width, int height) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    /**
     * NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes. For 640 by 480 that is
     * 307,200 plus 153,600, or 460,800 bytes. Chroma 128 means no colour, and luma 0 for set
     * modules and 255 elsewhere gives black on white.
     */
    private static byte[] nv21(BitMatrix matrix) {
        int w = matrix.getWidth(), h = matrix.getHeight();
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) frame[y * w + x] = (byte) (matrix.get(x, y) ? 0 : 255);
        return frame;
    }

    /**
     * Set modules become black (0) and unset ones white (0xFFFFFF) in an RGB image written to a
     * new temp file.
     */
    private static File png(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++)
            for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
