// Stand-in for com.budiyev.android.codescanner (code-scanner library, not served by any registry).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

/**
 * Opens the back camera, previews into a {@link CodeScannerView} and decodes NV21 preview frames
 * with ZXing. A decoded frame stops the preview, then the callback gets the result.
 */
@SuppressWarnings("deprecation")
public class CodeScanner {

    private final Context context;
    private final SurfaceHolder holder;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private Camera.Size previewSize;
    private DecodeCallback decodeCallback;
    private volatile boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
        holder = view.surfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                if (camera == null) return;
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            // Surface changes and destruction are ignored here. A preview that is running keeps
            // its camera until stopPreview or releaseResources is called.
            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
            }
        });
    }

    public void setDecodeCallback(@Nullable DecodeCallback callback) {
        decodeCallback = callback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /** Opens the camera if needed and starts the preview; does nothing if no camera can be opened. */
    public void startPreview() {
        if (previewActive) return;
        try {
            if (camera == null) {
                camera = Camera.open();
                if (camera == null) return;
                setUpCamera();
            }
            Surface surface = holder.getSurface();
            if (surface != null && surface.isValid()) camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this::onFrame);
            camera.startPreview();
            previewActive = true;
        } catch (Exception e) {
            releaseResources();
        }
    }

    public void stopPreview() {
        previewActive = false;
        if (camera != null) camera.stopPreview();
    }

    public void releaseResources() {
        previewActive = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void setUpCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation();
                camera.setDisplayOrientation((info.orientation - rotation * 90 + 360) % 360);
                break;
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        previewSize = parameters.getPreviewSize();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
    }

    private void onFrame(byte[] data, Camera frameCamera) {
        if (!previewActive || camera == null || decodeCallback == null || data == null) return;
        Result result;
        try {
            // The whole preview frame is handed to ZXing here. The real library decodes only the
            // area inside the viewfinder frame drawn by its view.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                    0, 0, previewSize.width, previewSize.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return;
        } finally {
            reader.reset();
        }
        stopPreview();
        decodeCallback.onDecoded(result);
    }
}
