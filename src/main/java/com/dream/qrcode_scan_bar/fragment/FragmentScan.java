/*
 * Runs a camera barcode scanner in a fragment and also decodes codes from a gallery image, sending
 * both kinds of result to one dialog that can copy, open or save the text to history. Camera setup
 * goes through startScanning, which either shows a permission panel or builds the CodeScanner; its
 * decode callback opens the result dialog on the UI thread. Starting and stopping the preview
 * always goes through startPreview and stopPreview. Those two are driven by isActive, the
 * lifecycle callbacks, taps on the scanner view and an idle timer that stops the camera after a
 * configured number of seconds. The image path asks for storage permission, then launches a picker
 * whose returned Uri is decoded with ZXing.
 */
package com.dream.qrcode_scan_bar.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.databinding.DialogScanResultBinding;
import com.dream.qrcode_scan_bar.databinding.FragmentScanBinding;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;
import com.dream.qrcode_scan_bar.utils.DataTitle;
import com.dream.qrcode_scan_bar.utils.DataTypeDetector;
import com.dream.qrcode_scan_bar.utils.Helper;
import com.dream.qrcode_scan_bar.utils.PermissionUtil;
import com.dream.qrcode_scan_bar.utils.Tools;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class FragmentScan extends Fragment {

    private FragmentScanBinding binding;
    /**
     * Null until camera permission is granted and startScanning builds it, which is why
     * startPreview, stopPreview and the result dialog's cancel listener check it for null.
     */
    private CodeScanner mCodeScanner;
    private Activity activity;
    /**
     * Cleared in onPause. startPreview does nothing while this is false, so after a pause the
     * camera waits until something sets it again, such as a tap on the scanner view or a camera
     * grant.
     */
    public boolean isActive = true;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Bound to the looper of the thread that constructs the fragment, and holds only the idle-stop
     * runnable posted by startInactivityTimer.
     */
    private Handler inactivityHandler = new Handler();
    private Runnable inactivityRunnable;

    public static FragmentScan instance() {
        return new FragmentScan();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Without permission, ask first; the launcher then calls startScanning whether or not
        // access was granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            cameraRequestPermission.launch(Manifest.permission.CAMERA);
        } else {
            startScanning();
        }
        initComponent();
    }

    private void startScanning() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Without camera access the scanner is hidden and a retry panel is shown. When a
            // rationale is due, its button asks again. Otherwise it opens the app settings screen,
            // where the user can grant access by hand.
            binding.scannerView.setVisibility(View.INVISIBLE);
            binding.lytFailed.setVisibility(View.VISIBLE);
            binding.buttonPermission.setOnClickListener(v -> {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    cameraRequestPermission.launch(Manifest.permission.CAMERA);
                } else {
                    Tools.goToAppSettingScreen(activity);
                }
            });
        } else {
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.lytFailed.setVisibility(View.GONE);
            // A grant may arrive while its dialog has the screen paused, so isActive is set again.
            isActive = true;
            // On the first pass onResume reaches startPreview while mCodeScanner is still null, so
            // nothing starts there; the startPreview call below starts the camera.
            onResume();
            mCodeScanner = new CodeScanner(activity, binding.scannerView);
            // The result dialog is built inside runOnUiThread, so it is created on the UI thread
            // whichever thread delivers the decode.
            mCodeScanner.setDecodeCallback(result -> activity.runOnUiThread(() -> showDialogResult(result.getText())));
            // A tap restarts the camera after a pause or an idle stop. isActive is set first
            // because startPreview refuses while it is false.
            binding.scannerView.setOnClickListener(v -> {
                isActive = true;
                startPreview();
            });
            startPreview();
        }
    }

    /**
     * Copies the picked image into one ARGB int per pixel, so a 1000x800 image needs 800,000 ints,
     * and runs ZXing's multi-format reader on it. If BitmapFactory returns null the method returns
     * silently. A reader failure reports not-detected, and an open or read failure reports
     * cannot-open.
     */
    private void decodeQRCodeFromImage(Uri imageUri) {
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) return;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels are already copied into the array, so the bitmap can be freed before the
            // decode runs.
            bitmap.recycle();
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            try {
                Result result = reader.decode(binaryBitmap);
                showDialogResult(result.getText());
            } catch (Exception e) {
                dialogError(getString(R.string.failed_not_detect));
            }
        } catch (Exception e) {
            dialogError(getString(R.string.failed_cannot_open_file));
        }
    }

    /**
     * Does nothing when there is no scanner, when the preview is already running, or after a
     * pause, so repeated calls neither restart the camera nor reset the idle countdown.
     */
    private void startPreview() {
        if (mCodeScanner != null && !mCodeScanner.isPreviewActive() && isActive) {
            binding.tvPaused.setVisibility(View.GONE);
            mCodeScanner.startPreview();
            startInactivityTimer();
        }
    }

    /**
     * Releases the camera resources as well as stopping the preview, shows the paused label and
     * cancels any pending idle stop. It is also the runnable the idle timer posts.
     */
    private void stopPreview() {
        if (mCodeScanner != null) {
            mCodeScanner.stopPreview();
            mCodeScanner.releaseResources();
            binding.tvPaused.setVisibility(View.VISIBLE);
        }
        stopInactivityTimer();
    }

    private void initComponent() {
        binding.tvPaused.setVisibility(View.GONE);
        // A storage grant goes straight to the picker; a refusal only shows a toast.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                pickImage();
            } else {
                Tools.showToastCenter(activity, R.string.storage_permission_denied);
            }
        });
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful pick that returns data is decoded, so backing out of the picker
            // does nothing.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                decodeQRCodeFromImage(result.getData().getData());
            }
        });
        binding.btnImage.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(activity, PermissionUtil.STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                requestPermissionLauncher.launch(PermissionUtil.STORAGE);
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    public void onPause() {
        // isActive is cleared before stopping, so a startPreview call while paused cannot restart
        // the camera.
        isActive = false;
        stopPreview();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPreview();
    }

    // Pauses the camera preview once the configured idle time has passed
    private void startInactivityTimer() {
        // Example: a value of 30 posts stopPreview 30,000 ms later. Zero or below leaves the
        // camera running with no idle stop.
        Integer timeout = AppConfig.general.scanner_pause_after_second;
        if (timeout <= 0) return;
        // Any pending stop is removed first, so each preview start resets the countdown instead of
        // queueing a second one.
        stopInactivityTimer();
        inactivityRunnable = this::stopPreview;
        inactivityHandler.postDelayed(inactivityRunnable, TimeUnit.SECONDS.toMillis(timeout));
    }

    private void stopInactivityTimer() {
        // Passing null removes every callback and message on this handler, and in this class the
        // handler only carries the idle-stop runnable.
        inactivityHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created.
     * The grant flag is ignored because startScanning checks the permission again and picks the
     * scanner or the failed layout itself.
     */
    ActivityResultLauncher<String> cameraRequestPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        startScanning();
    });

    /**
     * The ad call is wrapped so that a host other than ActivityMain, or any failure inside it,
     * does not stop the dialog from opening.
     */
    private void showDialogResult(final String data) {
        try {
            ((ActivityMain) activity).showInterstitialAd();
        } catch (Exception ignored) {}

        DialogScanResultBinding bindingResult = DialogScanResultBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bindingResult.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        // The detected type sets the icon, the label, the open action and the type stored in
        // history.
        final CodeType type = DataTypeDetector.detectQRCodeData(data);

        bindingResult.textResult.setText(data);
        // Back or an outside tap cancels the dialog and restarts the camera directly on the
        // scanner, which skips the isActive check in startPreview.
        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            if (mCodeScanner != null) {
                mCodeScanner.startPreview();
            }
        });
        bindingResult.btCopy.setOnClickListener(v -> {
            Tools.copyToClipboard(activity, data);
        });
        bindingResult.icon.setImageResource(type.getIcon());
        bindingResult.type.setText(type.name());
        // Save dismisses rather than cancels, so the cancel listener does not run and the preview
        // is not restarted here; a tap on the scanner view restarts it.
        bindingResult.btSave.setOnClickListener(v -> {
            saveToDatabase(type, data);
            dialog.dismiss();
            Tools.showToastCenter(activity, R.string.qrcode_data_saved_history);
        });
        bindingResult.btOpen.setOnClickListener(v -> {
            Helper.chooser(activity, type, data);
        });

        dialog.show();
    }

    public void dialogError(String messageAlert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.failed));
        // The message is parsed as HTML, so markup inside the string resources is rendered rather
        // than shown as text.
        builder.setMessage(Html.fromHtml(messageAlert));
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    /**
     * Builds a history row from the type's enum name, a title from DataTitle, the raw text and the
     * current time in epoch milliseconds. The row is passed to insertHistory straight from the
     * Save click handler.
     */
    private void saveToDatabase(CodeType type, String data) {
        EntityHistory history = new EntityHistory();
        history.type = type.name();
        history.title = DataTitle.extractTitle(type, data);
        history.content = data;
        history.saved_date = System.currentTimeMillis();
        ThisApp.dao().insertHistory(history);
    }
}
