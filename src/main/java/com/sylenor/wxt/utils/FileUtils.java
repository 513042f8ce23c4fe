package com.sylenor.wxt.utils;

import android.graphics.Bitmap;

import com.sylenor.wxt.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files the app writes: the log of failed requests and saved pictures, under the app's own files folder.
 */
public class FileUtils {
    public static final String HTTP_ERROR_FILE = "http_error.log";

    /** Appends the error text, with the time, to http_error.log. */
    public static void saveHttpErrorInfoToFile(String info) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        File file = new File(BaseApplication.getAppContext().getFilesDir(), HTTP_ERROR_FILE);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((time + " " + info + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.loge("saveHttpErrorInfoToFile " + e);
        }
    }

    /** Saves the picture as a JPEG under the given file name and returns the file, or null if it failed. */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File dir = BaseApplication.getAppContext().getExternalFilesDir(null);
        File file = new File(dir != null ? dir : BaseApplication.getAppContext().getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtils.loge("saveBitmap " + e);
            return null;
        }
    }
}
