package com.pelvalix.recorder.best.helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.pelvalix.recorder.best.helperactivities.RecordingCompletedDialog;

import java.io.File;
import java.util.List;

public class Utils {

    /**
     * Result code and data of the last screen-capture consent, reused to start a projection.
     */
    public static int SCREEN_RECORDER_REQUEST_CODE;
    public static Intent SCREEN_RECORDER_PERMISSION_INTENT;

    /**
     * Opens the result dialog for the saved video or screenshot at path.
     */
    public static void showDialogResult(Context context, String path) {
        Intent intent = new Intent(context, RecordingCompletedDialog.class);
        intent.putExtra("path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts intent from an activity or a service alike; a new task is needed for the latter.
     */
    public static void startActivityAllStage(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Creates the default save folder, Movies/recorder_videos, if it is missing.
     */
    public static void createVideoDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos");
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * Cuts away the fully transparent rows and columns around the picture. A bitmap with no
     * visible pixel is returned as it is.
     */
    public static Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int[] row = new int[width];
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < height; y++) {
            sourceBitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if ((row[x] >>> 24) != 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        if (maxX < 0) {
            return sourceBitmap;
        }
        return Bitmap.createBitmap(sourceBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }
}
