/*
 * Writes a bitmap as a PNG and reports the outcome through an optional listener. getFile derives
 * the path from a name alone, so isFileExist and startDownload always refer to the same file.
 */
package com.dream.qrcode_scan_bar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a PNG in the app's external Pictures folder and reports the outcome.
 */
public class Downloader {

    /**
     * Optional; when no listener is set, the result is dropped silently.
     */
    private DownloadListener listener;

    public Downloader(Context context) {
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void startDownload(Context context, Bitmap bitmap, String fileName) {
        File file = getFile(context, fileName);
        boolean success;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails. A thrown exception, such as the file
            // failing to open, is also counted as a failure.
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            success = false;
        }
        // A partial file would make isFileExist report a finished download.
        if (!success) file.delete();
        if (listener != null) listener.onFinish(new ResultObj(success));
    }

    public static boolean isFileExist(Context context, String fileName) {
        return getFile(context, fileName).exists();
    }

    public static File getFile(Context context, String fileName) {
        // Example: the name "scan_1" maps to scan_1.png inside the external Pictures folder of the
        // app's files directory.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
    }

    public interface DownloadListener {
        void onFinish(ResultObj result);
    }

    public static class ResultObj {
        public boolean success;

        public ResultObj(boolean success) {
            this.success = success;
        }
    }
}
