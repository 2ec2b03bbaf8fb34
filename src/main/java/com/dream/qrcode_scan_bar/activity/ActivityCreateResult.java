/*
 * Displays a code built from the CreateResult passed in the intent. It renders the data as a ZXing
 * bitmap, shows it with its type, and lets the user copy, save or share it. Saving and sharing
 * both write the same bitmap through Downloader under one timestamp name chosen in onCreate, so
 * sharing reuses a file that was already saved and a second save is refused. Both actions need
 * storage permission; a refusal that cannot be asked again is stored in preferences and changes
 * how later taps respond. A banner ad is loaded once the views are set up.
 */
package com.dream.qrcode_scan_bar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.advertise.AdNetworkHelper;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.databinding.ActivityCreateResultBinding;
import com.dream.qrcode_scan_bar.model.CodeFormat;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.CreateResult;
import com.dream.qrcode_scan_bar.utils.Downloader;
import com.dream.qrcode_scan_bar.utils.PermissionUtil;
import com.dream.qrcode_scan_bar.utils.Tools;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

public class ActivityCreateResult extends AppCompatActivity {

    /**
     * Intent key for the serialized CreateResult; navigate writes it and onCreate reads it back.
     */
    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private ActivityCreateResultBinding binding;

    private Downloader downloader;
    private CreateResult createResult = null;
    /**
     * Stays null if encoding fails; the failure dialog then closes the activity.
     */
    private Bitmap bitmap = null;
    /**
     * Millisecond timestamp taken once per screen; it names the saved image so repeat downloads
     * and shares find the same file.
     */
    private String fileName;

    public static void navigate(Activity activity, CreateResult obj) {
        Intent intent = new Intent(activity, ActivityCreateResult.class);
        intent.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        createResult = (CreateResult) getIntent().getSerializableExtra(EXTRA_OBJECT);
        // Without a result there is nothing to render, so the screen closes before any view is
        // wired.
        if (createResult == null) {
            finish();
            return;
        }
        fileName = String.valueOf(System.currentTimeMillis());
        initToolbar();
        initComponent();
        prepareAds();
        Tools.RTLMode(getWindow());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {
        downloader = new Downloader(this);

        binding.btBack.setOnClickListener(v -> finish());

        CodeType type = createResult.type;
        binding.icon.setImageResource(type.getIcon());
        binding.type.setText(type.name());
        binding.textResult.setText(createResult.data);

        // Any encoding error, such as data the chosen format cannot hold, is shown in a dialog
        // that closes the screen.
        try {
            bitmap = generateQrcode(createResult.data, createResult.format);
            binding.image.setImageBitmap(bitmap);
        } catch (Exception e) {
            showFailedDialog(e.getMessage());
        }

        binding.textResult.setOnClickListener(v -> Tools.copyToClipboard(this, createResult.data));
        binding.btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAction();
            }
        });

        binding.btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction();
            }
        });
    }

    /**
     * Encodes data with ZXing's MultiFormatWriter into a black-on-white ARGB bitmap, using the
     * lowest QR error correction level and a margin of 2 modules. Exceptions from the writer
     * propagate to initComponent.
     */
    private Bitmap generateQrcode(String data, CodeFormat format) throws Exception {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hints.put(EncodeHintType.MARGIN, 2);

        int width = 800;
        int height = 800;

        // CODE_128 is one-dimensional, so it gets a wide strip instead of a square: width 800 and
        // height 800 / 3 = 266 by integer division, with a margin of 1.
        if (format.format == BarcodeFormat.CODE_128) {
            hints.put(EncodeHintType.MARGIN, 1);
            width = 800;
            height = width / 3;
        }

        BitMatrix bitMatrix = multiFormatWriter.encode(data, format.format, width, height, hints);
        // The bitmap is sized from the returned matrix rather than from the requested width and
        // height.
        int bWidth = bitMatrix.getWidth();
        int bHeight = bitMatrix.getHeight();
        int[] pixels = new int[bWidth * bHeight];
        for (int y = 0; y < bHeight; y++) {
            for (int x = 0; x < bWidth; x++) {
                // Pixels are stored row by row: in an 800-wide matrix, module (3, 2) lands at
                // index 2 * 800 + 3 = 1603. Set modules become opaque black and clear ones opaque
                // white.
                pixels[y * bWidth + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, bWidth, 0, 0, bWidth, bHeight);
        return bitmap;
    }

    private void showFailedDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.failed_generate) + " " + createResult.format.title);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.OK, (dialogInterface, which) -> dialogInterface.dismiss());
        AlertDialog alert = dialog.create();
        // However the dialog closes, by OK or by cancelling, the activity finishes, since there is
        // no image to show.
        alert.setOnDismissListener(dialogInterface -> finish());
        alert.show();
    }

    private void shareAction() {
        // Without permission it asks with request code 500 and returns, so the share does not
        // continue after a grant and needs another tap. If the never-ask flag is already set, a
        // toast also explains the denial.
        if (!PermissionUtil.isStorageGranted(this)) {
            requestPermissions(PermissionUtil.PERMISSION_STORAGE, 500);
            if (ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE)) {
                Tools.showToastCenter(this, R.string.storage_permission_denied);
            }
            return;
        }

        // A file already saved under fileName, by a download or an earlier share, is shared
        // directly without writing it again.
        if (Downloader.isFileExist(getApplicationContext(), fileName)) {
            Tools.methodShare(this, Downloader.getFile(getApplicationContext(), fileName));
        } else {
            // If the write fails, the user sees a toast and nothing is shared.
            downloader.setDownloadListener(new Downloader.DownloadListener() {
                @Override
                public void onFinish(Downloader.ResultObj result) {
                    if (!result.success) {
                        Tools.showToastCenter(ActivityCreateResult.this, R.string.failed_prepare_share);
                    } else {
                        Tools.methodShare(ActivityCreateResult.this, Downloader.getFile(getApplicationContext(), fileName));
                    }
                }
            });
            downloader.startDownload(getApplicationContext(), bitmap, fileName);
        }
    }

    private void downloadAction() {
        // Once the never-ask flag is stored, the system prompt is skipped and PermissionUtil's
        // dialog is shown instead. Otherwise permission is requested with code 500, which
        // onRequestPermissionsResult checks.
        if (!PermissionUtil.isStorageGranted(this)) {
            if (ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE)) {
                PermissionUtil.showDialog(this);
            } else {
                requestPermissions(PermissionUtil.PERMISSION_STORAGE, 500);
            }
            return;
        }

        // Because of the timestamp name, a second tap on the same screen finds the file and stops
        // here instead of saving a duplicate.
        if (Downloader.isFileExist(getApplicationContext(), fileName)) {
            Tools.showToastCenter(this, R.string.already_download);
            return;
        }

        downloader.setDownloadListener(new Downloader.DownloadListener() {
            @Override
            public void onFinish(Downloader.ResultObj result) {
                Tools.showToastCenter(ActivityCreateResult.this, result.success ? R.string.download_complete: R.string.download_failed);
            }
        });

        // The write starts 200 ms after the tap on the main looper, with the listener set just
        // above.
        new Handler(Looper.getMainLooper()).postDelayed(() -> downloader.startDownload(getApplicationContext(), bitmap, fileName), 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal that may not be asked again is recorded, so the next download explains it instead.
        if (requestCode == 500 && !PermissionUtil.isStorageGranted(this)
                && !shouldShowRequestPermissionRationale(PermissionUtil.STORAGE)) {
            // Both downloadAction and shareAction read this flag on later taps.
            ThisApp.pref().setNeverAskAgain(PermissionUtil.STORAGE, true);
        }
    }

    private void prepareAds() {
        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        // The banner placement comes from this screen's entry in the AppConfig ads settings.
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_create_details_banner);
    }
}
