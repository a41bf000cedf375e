/*
 * Runs a camera2 preview inside a FrameLayout. The constructor reads styled attributes and
 * inflates a TextureView. start() marks the view started and opens the camera once the surface
 * exists. The open callback stores the device, computes the centre-crop transform and starts a
 * repeating preview request on a one-surface session. stop() closes the session, device and
 * surface and bumps openGeneration so that late callbacks discard their camera, and setFacing
 * restarts through stop and start.
 */
package com.pelvalix.recorder.best.customcamera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.databinding.TextureViewBinding;

import java.util.Collections;

/**
 * Live camera preview (camera2) drawn into a TextureView child. Attributes come from
 * R.styleable.CameraView: facing, flash, autoFocus, the aspect ratio string ("4:3"), and the
 * widest preview size allowed. Without the camera permission start() does nothing.
 */
public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";

    /**
     * Read from the facing attribute; chooseCamera turns them into LENS_FACING values.
     */
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    /**
     * Flash values pick the auto-exposure and flash modes in applyFlash; any value other than
     * these four is treated like FLASH_OFF.
     */
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;

    private int facing;
    private int flash;
    private boolean autoFocus;
    private boolean enableZoom;
    private String aspectRatio;
    private int maximumWidth;
    /**
     * Upper bound on preview width handed to choosePreviewSize; 0 means no limit.
     */
    private int maximumPreviewWidth;
    private boolean useHighResPicture;

    private final TextureView textureView;
    // Camera callbacks come on the main thread, like start() and stop(), so no state is shared
    // across threads.
    private final Handler cameraHandler = new Handler(Looper.getMainLooper());
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private Surface previewSurface;
    /**
     * Chosen in openCamera before the camera opens. startPreview sizes the texture buffer from it,
     * and configureTransform does nothing while it is null.
     */
    private Size previewSize;
    private int sensorOrientation;
    /**
     * Set by start() and cleared by stop(). The surface listener and the open callback read it, so
     * a camera that opens after stop is closed instead of shown.
     */
    private boolean started = false;
    // Counts camera opens; a callback of an earlier open (before stop or a facing switch) closes
    // its camera.
    private int openGeneration = 0;

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each value comes from the XML attributes first, then the style, then the literal default
        // given in its getter.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, R.style.Widget_CameraView);
        try {
            facing = a.getInt(R.styleable.CameraView_facing, FACING_BACK);
            flash = a.getInt(R.styleable.CameraView_flash, FLASH_OFF);
            autoFocus = a.getBoolean(R.styleable.CameraView_autoFocus, true);
            enableZoom = a.getBoolean(R.styleable.CameraView_enableZoom, false);
            // Stays null when the attribute is absent; parseAspectRatio turns null into 0, which
            // means any ratio.
            aspectRatio = a.getString(R.styleable.CameraView_aspShiitermurgh);
            maximumWidth = a.getInt(R.styleable.CameraView_maximumWidth, 0);
            maximumPreviewWidth = a.getInt(R.styleable.CameraView_maximumPreviewWidth, 0);
            useHighResPicture = a.getBoolean(R.styleable.CameraView_useHighResPicture, false);
        } finally {
            // recycle sits in finally, so the TypedArray is returned even if a read throws.
            a.recycle();
        }
        textureView = TextureViewBinding.inflate(LayoutInflater.from(context), this).textureView;
        // The listener is set before any start(), so a surface that appears later still leads to
        // openCamera.
        textureView.setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * Opens the camera of the current facing and shows its preview. The camera opens as soon as
     * the TextureView's surface exists.
     */
    public void start() {
        // Repeated calls are ignored, so a second start cannot open a second camera.
        if (started) {
            return;
        }
        // Permission is checked before started is set, so after a refusal started stays false and
        // a later call can try again.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Camera permission missing");
            return;
        }
        started = true;
        // If the surface is not ready yet, onSurfaceTextureAvailable opens the camera when it
        // arrives.
        if (textureView.isAvailable()) {
            openCamera();
        }
    }

    /**
     * Closes the preview session and the camera.
     */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        // Bumped on every stop so that an open still in flight counts as stale, even when start()
        // follows at once as it does in setFacing.
        openGeneration++;
        // The session is closed before the device, and the surface is released last, once nothing
        // draws into it.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    public int getFacing() {
        return facing;
    }

    /**
     * Switches to FACING_BACK or FACING_FRONT; a running preview reopens with the new camera.
     */
    public void setFacing(int facing) {
        // Setting the same facing does nothing and avoids a needless restart.
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (started) {
            // While started, stop then start closes the old camera and opens the new facing. When
            // not started, only the field changes and the next start uses it.
            stop();
            start();
        }
    }

    public void toggleFacing() {
        // Any value other than FACING_FRONT counts as back, so the toggle goes to front.
        setFacing(facing == FACING_FRONT ? FACING_BACK : FACING_FRONT);
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The cameraDevice check skips a second open when a camera is already held.
            if (started && cameraDevice == null) {
                openCamera();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            // The view size changed, so the crop and rotation matrix is recomputed for the new
            // size.
            configureTransform();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself. stop() also
            // clears started, so a surface that comes back reopens nothing until start() is called
            // again.
            stop();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    /**
     * Reads the sensor orientation and picks the preview size before opening, because onOpened
     * uses both right away.
     */
    private void openCamera() {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first camera whose lens faces the wanted way, or null when the device has none.
            String cameraId = chooseCamera(manager);
            if (cameraId == null) {
                Log.w(TAG, "No camera for facing " + facing);
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing sensor orientation counts as 0 degrees in configureTransform.
            sensorOrientation = orientation == null ? 0 : orientation;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Without a stream map the size list is null, and choosePreviewSize answers with
            // 640x480.
            previewSize = choosePreviewSize(map == null ? null : map.getOutputSizes(SurfaceTexture.class),
                    maximumPreviewWidth, parseAspectRatio(aspectRatio));
            // The pre-increment gives this open a new generation, which the callback compares with
            // openGeneration when the camera arrives.
            manager.openCamera(cameraId, new OpenCallback(++openGeneration), cameraHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Opening the camera failed", e);
        }
    }

    private String chooseCamera(CameraManager manager) throws CameraAccessException {
        // Camera ids are scanned in the order the manager lists them.
        int lensFacing = facing == FACING_FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        for (String id : manager.getCameraIdList()) {
            Integer value = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (value != null && value == lensFacing) {
                return id;
            }
        }
        return null;
    }

    /**
     * The largest size no wider than maxWidth (0 = any) whose ratio matches (0 = any ratio); if no
     * size matches the ratio, the largest within maxWidth; if none fits, the smallest.
     */
    static Size choosePreviewSize(Size[] sizes, int maxWidth, float ratio) {
        // With no sizes reported, a fixed 640x480 is returned.
        if (sizes == null || sizes.length == 0) {
            return new Size(640, 480);
        }
        Size best = null;
        Size bestAnyRatio = null;
        // smallest is tracked by area over all sizes, including those wider than maxWidth, and is
        // the fallback when nothing fits.
        Size smallest = sizes[0];
        for (Size size : sizes) {
            if (size.getWidth() * size.getHeight() < smallest.getWidth() * smallest.getHeight()) {
                smallest = size;
            }
            if (maxWidth > 0 && size.getWidth() > maxWidth) {
                continue;
            }
            if (bestAnyRatio == null || size.getWidth() * size.getHeight() > bestAnyRatio.getWidth() * bestAnyRatio.getHeight()) {
                bestAnyRatio = size;
            }
            // The match uses a 0.01 tolerance on width divided by height. With ratio 1.333,
            // 1440x1080 gives 1.3333 and matches, while 1920x1080 gives 1.778 and does not.
            boolean ratioMatches = ratio <= 0 || Math.abs((float) size.getWidth() / size.getHeight() - ratio) < 0.01f;
            if (ratioMatches && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        // Example: sizes 1920x1080, 1440x1080 and 640x480 with maxWidth 1500 and ratio 1.333.
        // 1920x1080 is skipped as too wide, and both others match the ratio, so the larger,
        // 1440x1080, wins.
        if (best != null) {
            return best;
        }
        // bestAnyRatio is null only when every size is wider than maxWidth; then the smallest is
        // returned.
        return bestAnyRatio != null ? bestAnyRatio : smallest;
    }

    /**
     * "4:3" gives 1.333 (long side over short side); a missing or unreadable value gives 0.
     */
    static float parseAspectRatio(String value) {
        if (value == null) {
            return 0;
        }
        String[] parts = value.split(":");
        // Exactly one colon is accepted: "16:9:1" or "16" give 0.
        if (parts.length != 2) {
            return 0;
        }
        try {
            float x = Float.parseFloat(parts[0].trim());
            float y = Float.parseFloat(parts[1].trim());
            // Zero or negative parts would divide by zero or give a negative ratio, so they fall
            // back to any ratio.
            if (x <= 0 || y <= 0) {
                return 0;
            }
            // Order does not matter: "3:4" and "4:3" both give 1.333, which is compared against
            // width over height.
            return Math.max(x, y) / Math.min(x, y);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One instance per open, carrying the generation that was current when the open was requested.
     */
    private class OpenCallback extends CameraDevice.StateCallback {
        private final int generation;

        OpenCallback(int generation) {
            this.generation = generation;
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            if (!started || generation != openGeneration) {
                camera.close();
                return;
            }
            // Only the current open reaches here. The device is kept for stop(), for the session
            // callback's identity check and for the disconnect and error handlers.
            cameraDevice = camera;
            // The transform is set before the preview starts, so the first frames already show
            // cropped and rotated.
            configureTransform();
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The device is closed in any case. The field is cleared only if it still holds this
            // device, so a newer camera is left alone.
            camera.close();
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Log.e(TAG, "Camera error " + error);
            // After logging the code, errors are handled like a disconnect; no reopen is attempted
            // here.
            camera.close();
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
        }
    }

    /**
     * Builds a preview request aimed at a Surface on the TextureView's texture and opens a session
     * with that one surface.
     */
    private void startPreview() {
        // Kept in a final local, so the session callback can tell whether the device it was
        // created for is still the current one.
        final CameraDevice camera = cameraDevice;
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (camera == null || texture == null) {
            return;
        }
        // The buffer takes the chosen preview size; the TextureView then scales it with the matrix
        // from configureTransform.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        // A surface from an earlier preview is released before a new one wraps the same texture.
        if (previewSurface != null) {
            previewSurface.release();
        }
        final Surface surface = new Surface(texture);
        previewSurface = surface;
        try {
            final CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            if (autoFocus) {
                // Continuous-picture autofocus is set only when autoFocus is on; otherwise the
                // template's default AF mode stays.
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
            applyFlash(builder);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // If the device was closed or replaced while the session was being configured,
                    // the new session is closed instead of kept.
                    if (cameraDevice != camera) {
                        session.close();
                        return;
                    }
                    captureSession = session;
                    try {
                        // A repeating request keeps frames flowing into the preview surface until
                        // the session closes; no per-frame callback is used.
                        session.setRepeatingRequest(builder.build(), null, cameraHandler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "Starting the preview failed", e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Log.e(TAG, "Preview session could not be configured");
                }
            }, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Creating the preview failed", e);
        }
    }

    private void applyFlash(CaptureRequest.Builder builder) {
        // TORCH forces FLASH_MODE_TORCH with plain auto-exposure. ON and AUTO hand the flash to
        // auto-exposure, and camera2 ignores FLASH_MODE in those AE modes.
        switch (flash) {
            case FLASH_TORCH:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            case FLASH_ON:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                break;
            case FLASH_AUTO:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                break;
            default:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
    }

    /**
     * Fills the TextureView with the preview (centre crop), upright for the display rotation.
     */
    private void configureTransform() {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        // Does nothing before a preview size is chosen or before the view is laid out; onOpened
        // and onSurfaceTextureSizeChanged call it again later.
        if (previewSize == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Surface rotation constants 0 to 3 times 90 give degrees; ROTATION_90 gives 90.
        int displayDegrees = rotation * 90;
        // The buffer is landscape; with the sensor turned 90 or 270 degrees against the display it
        // is shown as portrait.
        boolean swapped = (sensorOrientation - displayDegrees + 360) % 180 != 0;
        // Example: a sensor at 90 with the display at 0 gives (90 - 0 + 360) % 180 = 90. The
        // content is then treated as swapped, so a 1440x1080 buffer counts as 1080 wide and 1440
        // tall.
        float contentWidth = swapped ? previewSize.getHeight() : previewSize.getWidth();
        float contentHeight = swapped ? previewSize.getWidth() : previewSize.getHeight();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // In the two landscape rotations the buffer rectangle is fitted to the view and then
        // turned by 90 * (rotation - 2). That is -90 degrees for ROTATION_90 and +90 for
        // ROTATION_270.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger factor fills the view in both directions and crops the overflow. For a
            // 1920x1080 view and a 1440x1080 preview it is max(1080/1080, 1920/1440) = 1.333.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else {
            // Example: a 1080x1920 view with swapped content 1080x1440 gives scale = max(1, 1.333)
            // = 1.333. The x factor is then 1080 * 1.333 / 1080 = 1.333 and the y factor 1440 *
            // 1.333 / 1920 = 1, so the sides are cropped.
            float scale = Math.max(viewWidth / contentWidth, viewHeight / contentHeight);
            matrix.setScale(contentWidth * scale / viewWidth, contentHeight * scale / viewHeight, centerX, centerY);
            if (rotation == Surface.ROTATION_180) {
                // An upside-down display gets a half turn so the image stays upright.
                matrix.postRotate(180, centerX, centerY);
            }
        }
        textureView.setTransform(matrix);
    }
}
