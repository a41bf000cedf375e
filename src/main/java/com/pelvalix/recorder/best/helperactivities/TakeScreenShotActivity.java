/*
 * Takes a single screenshot through the MediaProjection API and saves it as a PNG. onCreate checks
 * the countdown flag, storage permission on Android Q and below, and free space, then posts a
 * delayed runnable that launches the system capture-consent intent through the launcher registered
 * in onStart. On a grant, older devices build the projection at once, while newer ones first start
 * FloatingControlCaptureService in the foreground and begin capture 250 ms later.
 * startCaptureScreen picks the save folder from preferences and feeds an ImageReader from a
 * virtual display the size of the default display. The first frame is cropped, written and
 * media-scanned, the projection is stopped, and the activity finishes; "acction screen shot"
 * broadcasts carry capture 0 at the start and 1 at the end or on failure.
 */
package com.pelvalix.recorder.best.helperactivities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.helpers.BaseActivity;
import com.pelvalix.recorder.best.helpers.Constant;
import com.pelvalix.recorder.best.helpers.PermissionExtensionKt;
import com.pelvalix.recorder.best.helpers.PrefUtils;
import com.pelvalix.recorder.best.helpers.StorageUtils;
import com.pelvalix.recorder.best.helpers.Utils;
import com.pelvalix.recorder.best.services.FloatingControlCaptureService;
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TakeScreenShotActivity extends BaseActivity {

    private static final int NOTIFICATION_ID = 161;
    /**
     * Flags passed to createVirtualDisplay in setUpVirtualDisplay.
     */
    private final int VIRTUAL_DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
    /**
     * Set in startCaptureScreen from the same preference as the folder it creates; the image
     * listener writes the PNG into it.
     */
    public String STORE_DIRECTORY;
    /**
     * Display height in pixels, taken in setUpVirtualDisplay; it sizes both the reader and the
     * final crop.
     */
    public int mHeight;
    /**
     * Holds at most two frames and is closed and nulled in stopScreenCapture.
     */
    public ImageReader mImageReader;
    public int mWidth;
    /**
     * Created while the activity is constructed, so the delayed runnable runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    /**
     * Non-null only while a capture is running; activeScreenCapture and the grant callback branch
     * on it.
     */
    private VirtualDisplay mVirtualDisplay;
    private int mDensity;
    private Display mDisplay;
    private DisplayMetrics metrics;
    private NotificationManager mNotificationManager;
    /**
     * Registered in onStart, so requestScreenCapturePermission does nothing while it is still
     * null.
     */
    private ActivityResultLauncher<Intent> startMediaProjectionActivity;
    private String TAG = "SSHOT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "TakeScreenShotActivity onCreate Started");
        super.onCreate(savedInstanceState);
        Constant.isToShowOpenApp = false;
        // A countdown running in the bubble service means no screenshot is taken, and the activity
        // closes at once.
        if (FloatingRecordingOptionBubleService.isCountdown) {
            finish();
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (checkWriteStoragePermission()) {
                if (StorageUtils.isMinimumSpaceAvailable()) {
                    // capture 0 marks the start of a screenshot for whoever listens to this
                    // action.
                    sendBroadcast(new Intent("acction screen shot").putExtra("capture", 0));
                    metrics = getResources().getDisplayMetrics();
                    mDensity = metrics.densityDpi;
                    mDisplay = getWindowManager().getDefaultDisplay();
                    mNotificationManager = getSystemService(NotificationManager.class);
                    // The 1500 ms delay lets onStart register the result launcher before the
                    // runnable asks for consent.
                    handler.postDelayed(runnable, 1500);
                    Log.d(TAG, "TakeScreenShotActivity onCreate Ended");
                } else {
                    Toast.makeText(this, "Insufficient disk space", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                showStoragePermissionDialog();
            }
        } else {
            if (StorageUtils.isMinimumSpaceAvailable()) {
                sendBroadcast(new Intent("acction screen shot").putExtra("capture", 0));
                metrics = getResources().getDisplayMetrics();
                mDensity = metrics.densityDpi;
                mDisplay = getWindowManager().getDefaultDisplay();
                mNotificationManager = getSystemService(NotificationManager.class);
                handler.postDelayed(runnable, 1500);
                Log.d(TAG, "TakeScreenShotActivity onCreate Ended");
            } else {
                Toast.makeText(this, "Insufficient disk space", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    // Starts the screen capture request after a short delay
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "I am Runnable 1");

            activeScreenCapture();
        }
    };

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; it never asks.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Shows the custom permission dialog; Allow asks for storage permission, and a grant runs the
     * same setup as onCreate, while Deny or a refusal finishes the activity.
     */
    private void showStoragePermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(TakeScreenShotActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_storage_permission, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        alertDialog.show();

        dialogView.findViewById(R.id.allow_storage_permission_dialog_parent).setOnClickListener(view -> {

            PermissionExtensionKt.askStoragePermission(this,
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isGranted) {
                            if (isGranted) {
                                if (StorageUtils.isMinimumSpaceAvailable()) {
                                    sendBroadcast(new Intent("acction screen shot").putExtra("capture", 0));
                                    metrics = getResources().getDisplayMetrics();
                                    mDensity = metrics.densityDpi;
                                    mDisplay = getWindowManager().getDefaultDisplay();
                                    mNotificationManager = getSystemService(NotificationManager.class);
                                    handler.postDelayed(runnable, 1500);


                                } else {
                                    Toast.makeText(TakeScreenShotActivity.this, "Insufficient disk space.", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                            } else {
                                Toast.makeText(TakeScreenShotActivity.this, "Without storage permission we are failed to start recorder", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            return Unit.INSTANCE;
                        }
                    }
            );
            // Dismissed as soon as the request is launched; the outcome arrives later in the
            // callback above.
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.deny_storage_permission_dialog_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "TakeScreenShotActivity onStart");
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // A new launcher is registered each time the activity starts, and the field keeps the
        // latest one.
        startMediaProjectionActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Below Android Q the projection is taken straight from the grant on this
                        // thread.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            mMediaProjection = ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
                            if (mMediaProjection != null) {
                                startCaptureScreen(resultCode, data);
                            }
                            // The activity closes when the capture ends, or now if none started.
                            if (mVirtualDisplay == null) {
                                finish();
                            }
                        } else {
                            // From Android Q on, MediaProjection must run inside a foreground
                            // service, so the grant is handed to FloatingControlCaptureService.
                            try {
                                Intent serviceIntent = new Intent(this, FloatingControlCaptureService.class);
                                serviceIntent.putExtra("resultCode", resultCode);
                                serviceIntent.putExtra("data", data);
                                Log.d(TAG, "TakeScreenShotActivity Starting Services");
                                androidx.core.content.ContextCompat.startForegroundService(this, serviceIntent);
                            } catch (RuntimeException e) {
                                Log.w(TAG, "Error while trying to get the MediaProjection instance: " + e.getMessage());
                            }
                            // The capture starts 250 ms after the grant, once the service is in the
                            // foreground. The activity closes when it ends, or then if none started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startCaptureScreen(resultCode, data);
                                    if (mVirtualDisplay == null) finish();
                                }
                            }, 250);
                        }
                        // Keeps the grant intent and result code in static fields of Utils.
                        Utils.SCREEN_RECORDER_PERMISSION_INTENT = data;
                        Utils.SCREEN_RECORDER_REQUEST_CODE = resultCode;

                    } else {
                        // On refusal, capture 1 signals the end to listeners before the activity
                        // closes.
                        sendBroadcast(new Intent("acction screen shot").putExtra("capture", 1));
                        Toast.makeText(this, "Screen sharing permission denied", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "mMediaProjection Stopped");
        // Stopping and clearing the projection whenever the activity stops ends any capture still
        // waiting for its frame.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Toggles the capture: with no virtual display it asks for consent; otherwise it stops the
     * running capture.
     */
    public void activeScreenCapture() {
        Log.d(TAG, "I am Runnable");
        if (mVirtualDisplay == null) {
            try {
                // The runnable can fire after the activity has been destroyed during the delay;
                // launching is skipped then, and any exception is ignored.
                if (!isDestroyed()) {
                    requestScreenCapturePermission();
                }
            } catch (Exception ex) {
            }
        } else {
            stopScreenCapture();
        }
    }

    /**
     * Builds the system consent intent and launches it; the user's answer arrives in the callback
     * registered in onStart.
     */
    private void requestScreenCapturePermission() {
        if (startMediaProjectionActivity != null) {
            try {
                Log.d(TAG, "REQUESTING SCREEN CAPTURE INTENT PERMISSION");
                mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent intent = mMediaProjectionManager.createScreenCaptureIntent();
                Log.d(TAG, "CREATING THE SCREEN CAPTURE INTENT");
                startMediaProjectionActivity.launch(intent);
            } catch (Exception ex) {

            }
        }
    }


    /**
     * Needs mDisplay from onCreate and a live mMediaProjection. Example: a 1080×2340 display gives
     * a 1080×2340 RGBA_8888 reader that buffers two frames.
     */
    public void setUpVirtualDisplay() {
        Log.d(TAG, "Setting up virtual display");
        Point point = new Point();
        mDisplay.getSize(point);
        mWidth = point.x;
        mHeight = point.y;
        Log.d(TAG, "Size: " + mWidth + " " + mHeight);
        try {
            mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
        } catch (Exception ex) {
            Log.e(TAG, ex.getLocalizedMessage());
            // Returning here leaves mVirtualDisplay null, so the grant callback finishes the
            // activity.
            return;
        }

        MediaProjection.Callback callback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
            }
        };
        // A null handler delivers the callback on the calling thread's looper.
        mMediaProjection.registerCallback(callback, null);


        // The virtual display renders the screen into the reader's surface at the real density,
        // and each frame triggers the listener on this thread.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("recorder_shots", mWidth, mHeight, mDensity, VIRTUAL_DISPLAY_FLAGS, mImageReader.getSurface(), null, null);
        mImageReader.setOnImageAvailableListener(new ImageAvailableListener(), null);


    }

    /**
     * Builds a year-month-day-hour-minute-second stamp from local time; it resolves only to the
     * second, so two shots in the same second get the same name.
     */
    public String getDateTime() {

        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return DateFormat.format(Calendar.getInstance().getTime());
    }


    /**
     * Shows Utils.showDialogResult with the saved path unless the hide-completion preference is
     * true (the default is false), then finishes in both cases.
     */
    public void showNotificationScreenshot(String url) {

        if (!PrefUtils.readBooleanValue(getApplicationContext(), getString(R.string.preference_hide_screenshot_completion_dialog_key), false)) {
            Log.d(TAG, "showNotificationScreenshot: shown");
            Constant.Companion.setShowAppOpen(false);
            Utils.showDialogResult(this, url);
            finish();
        } else {
            Log.d(TAG, "showNotificationScreenshot: notShoen");
            finish();
        }
    }

    public void startCaptureScreen(int resultCode, Intent permission_data) {
        Log.d(TAG, "Capturing Request Started");
        // A cancelled result or missing grant data leaves everything as it is.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (permission_data == null) {
            return;
        }
        // Any earlier projection is stopped before a new one is taken from this grant.
        if (mMediaProjection != null) {
            tearDownMediaProjection();
        }

        Log.d(TAG, "Capturing Request Started 2");
        setUpMediaProjection(resultCode, permission_data);

        if (mMediaProjection != null) {
            Log.d(TAG, "Capturing Request Started 3");
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            // The saved location preference, or Pictures/recorder_shots by default, is read once
            // as a File to create the folder.
            File pictureDir = new File(preference
                    .getString(getString(R.string.savelocation_key), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "recorder_shots"
                    ));


            // The same key and default are read again as a string and become the path prefix that
            // the image listener uses.
            STORE_DIRECTORY = preference.getString(getString(R.string.savelocation_key),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "recorder_shots"
            );

            // The virtual display is set up only if the folder exists or can be created; otherwise
            // all capture state is released.
            if (pictureDir.exists() || pictureDir.mkdirs()) {
                Log.d(TAG, "Successful");
                try {
                    // Exceptions from setup are swallowed, so mVirtualDisplay stays null and the
                    // caller finishes the activity.
                    setUpVirtualDisplay();
                } catch (Exception ex) {

                }
            } else {
                Log.d(TAG, "Failed");
                stopScreenCapture();
                tearDownMediaProjection();
            }


        } else {
            // Reached when setUpMediaProjection could not get a projection from the grant.
            Toast.makeText(getApplicationContext(), "Media projection is null", Toast.LENGTH_LONG).show();
            stopScreenCapture();
            tearDownMediaProjection();

        }
    }

    /**
     * Gets a projection only when none exists; on an exception it broadcasts capture 1 and leaves
     * the field null, which startCaptureScreen then handles.
     */
    private void setUpMediaProjection(int resultCode, Intent data) {
        try {
            if (mMediaProjection == null) {
                mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            }

        } catch (Exception ex) {

            sendBroadcast(new Intent("acction screen shot").putExtra("capture", 1));

        }

    }


    /**
     * Releases the display, the reader and the projection in that order, nulling each, so repeat
     * calls do nothing. The display goes first so it no longer draws into the reader's surface
     * when that closes.
     */
    public void stopScreenCapture() {
        if (mVirtualDisplay != null) {
            Log.d(TAG, "StopScreenCapture");
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Stops only the projection and is a no-op once it is null.
     */
    public void tearDownMediaProjection() {

        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }

    }

    /**
     * Handles only the first frame: imageCaptured makes later calls return at once, and the
     * lock-guarded isProcessing keeps two calls from processing at the same time.
     */
    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private final Object lock = new Object();
        private boolean imageCaptured = false;
        private boolean isProcessing = false;

        private ImageAvailableListener() {
            Log.e("You are here", "Here");
        }

        @Override
        public void onImageAvailable(ImageReader reader) {


            if (imageCaptured) {
                return;
            }

            // Set before any work, so frames that arrive later are ignored even if this one yields
            // nothing.
            imageCaptured = true;
            Bitmap bitmap = null;

            synchronized (lock) {
                // Check if an image is already being processed
                if (isProcessing) {
                    return;
                }

                isProcessing = true;
            }
            try {

                FileOutputStream fos = null;
                try {
                    // acquireLatestImage drops older buffered frames and returns null when none is
                    // ready.
                    Image image = mImageReader.acquireLatestImage();
                    Log.e("imagecheck", "" + image);
                    if (image == null) {
                        Log.d(TAG, "null image" + image);
                        return;
                    } else {
                        Log.d(TAG, "not null image" + image);
                    }

                    final Image.Plane[] planes = image.getPlanes();
                    final ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows may be padded beyond the screen width
                    int rowPadding = rowStride - pixelStride * mWidth;
                    bitmap = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);

                    try {
                        // The padded bitmap is cut back to mWidth×mHeight before it goes to
                        // Utils.CropBitmapTransparency.
                        Bitmap croppedBitmap = Utils.CropBitmapTransparency(Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight));

                        // The file name is STORE_DIRECTORY/Screenshot_<timestamp>.png, and an
                        // existing file with the same name is overwritten.
                        String strDate = STORE_DIRECTORY + "/Screenshot_" + getDateTime() + ".png";
                        fos = new FileOutputStream(strDate);
                        //write data to file
                        croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        // The result dialog and finish come first, then capture is released and
                        // capture 1 is broadcast; the teardown after it finds the projection
                        // already null.
                        showNotificationScreenshot(strDate);
                        stopScreenCapture();
                        sendBroadcast(new Intent("acction screen shot").putExtra("capture", 1));
                        tearDownMediaProjection();
                        StringBuilder galleryIntentUrl = new StringBuilder();
                        galleryIntentUrl.append("file://");
                        galleryIntentUrl.append(strDate);
                        // Adds the new file to the media store so galleries can see it; the
                        // completion callback does nothing.
                        MediaScannerConnection.scanFile(getApplication(), new String[]{
                                strDate
                        }, (String[]) null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String str, Uri uri) {
                            }
                        });
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(galleryIntentUrl.toString())));
                        Log.d(TAG, "stopSelf");
                        return;


                    } catch (OutOfMemoryError e) {
                        Log.d(TAG, e.getLocalizedMessage());
                        return;
                    }

                } catch (Exception ex) {

                    Log.e(TAG, "Saving the screenshot failed", ex);
                    stopScreenCapture();
                    sendBroadcast(new Intent("acction screen shot").putExtra("capture", 1));
                    finish();
                }
                // Reached only after the catch above, since the success and out-of-memory branches
                // return earlier.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } finally {

                // Runs on every exit, returns included, so isProcessing never stays set.
                synchronized (lock) {
                    isProcessing = false;
                }
            }
        }
    }
}
