/*
 * Runs screen recording as a started foreground service that is driven by intent actions for
 * start, pause, resume and stop, which onStartCommand routes to the matching private method. A
 * start reads size, frame rate, bitrate, audio source and output path from preferences into static
 * fields. It then gets a media projection from the stored consent and feeds it either to a
 * MediaRecorder through a virtual display or, when the audio source preference is "2", to a
 * PlaybackRecorder that writes to a file descriptor. A stop releases those objects and has the
 * media scanner index the file; the scan callback may show the result dialog and then stops the
 * service. A bound bubble service mirrors the recording state, a background counter publishes
 * elapsed seconds to observers while isStart holds, and MyTask can join several MP4 parts into one
 * file.
 */
package com.pelvalix.recorder.best.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.activities.MainActivity;
import com.pelvalix.recorder.best.events.EvbRecordTime;
import com.pelvalix.recorder.best.events.EvbStageRecord;
import com.pelvalix.recorder.best.events.EvbStartRecord;
import com.pelvalix.recorder.best.events.EvbStopService;
import com.pelvalix.recorder.best.events.ObserverUtils;
import com.pelvalix.recorder.best.helpers.AppConstants;
import com.pelvalix.recorder.best.helpers.Constant;
import com.pelvalix.recorder.best.helpers.PrefUtils;
import com.pelvalix.recorder.best.helpers.ToolBox;
import com.pelvalix.recorder.best.helpers.Utils;
import com.pelvalix.recorder.best.recordders.PlaybackRecorder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * Most settings and flags are static, so other classes can read them and they outlive a single
 * service instance within the process; getValues rewrites them at each start.
 */
public class FloatingRecorderTimerService extends Service {
    /**
     * True only while frames are being captured; pause sets it false and isPauseScreenRecording
     * true, so stop checks either flag to know whether a session exists.
     */
    public static boolean isRecording = false;
    /**
     * Maps Surface rotation constants to degrees, filled in the static block below.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public static boolean isPauseScreenRecording = false;
    /**
     * Audio source preference value. "2" selects the PlaybackRecorder path in every method, "0"
     * means video only, and other values make initRecorder ask for the microphone.
     */
    private static String audioRecSource;
    /**
     * Capture size in pixels, set by setWidthHeight; the same pair sizes the virtual display, the
     * MediaRecorder video and the PlaybackRecorder.
     */
    private static int WIDTH;
    private static int HEIGHT;
    private static int FPS;
    private static int BITRATE;
    /**
     * Full output path of the current recording, built by getValues; indexFile scans it and the
     * result dialog receives it.
     */
    public static String SAVEPATH;

    /**
     * Segment counter: TimeCount is launched only while it is 0, and MyTask resets it after a
     * merge.
     */
    public static int part = 0;
    /**
     * Segment file paths that MyTask deletes after merging; getValues empties the list at every
     * start.
     */
    public static ArrayList<String> arrPart;
    /**
     * Real display density from getResolution, passed to each createVirtualDisplay call.
     */
    private static int DENSITY_DPI;
    private MediaProjection mMediaScreenRecordingProjection;
    private MediaRecorder mMediaRecorder;
    private NotificationManager mNotificationManager;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Raw resolution preference string, compared with "2160", "1080", "720", "480" and "360" to
     * choose the PlaybackRecorder scale.
     */
    private static String videoResolution;
    private WindowManager window;
    private SharedPreferences prefs;
    /**
     * When true, startRecording starts and binds the floating camera service and stopRecording
     * unbinds it.
     */
    private boolean showCameraOverlay;
    /**
     * elapsedTime sums the milliseconds of every finished running stretch; startTime marks the
     * start of the current one. Resume uses both to set the chronometer base: after 10 s recorded
     * and a pause, resuming at time T sets the base to T - 10000, so the count goes on from 0:10.
     */
    private long elapsedTime = 0;
    private long startTime;
    private MediaRecorder mediaRecorder;
    /**
     * Kept open while the PlaybackRecorder writes the file, and closed in stopRecording after the
     * recorder is told to quit.
     */
    private ParcelFileDescriptor recordingOpenFileDescriptor;
    private FileDescriptor recordingFileDescriptor;
    private PlaybackRecorder recorderPlayback;

    private int screenOrientation;
    /**
     * Connection used to bind and later unbind the camera overlay service.
     */
    private ServiceConnection floatingCameraConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FloatingCameraControlsView.ServiceBinder binder = (FloatingCameraControlsView.ServiceBinder) service;
            binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bubbleControlService = null;
        }
    };
    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }
    /**
     * Set only through serviceConnection; each setRecordingState call is guarded by isBound, and
     * TimeCount checks it for null.
     */
    public FloatingRecordingOptionBubleService bubbleControlService;
    public boolean isBound = false;
    /**
     * Keeps the TimeCount loop alive; it is set when the first segment starts and cleared by
     * stopRecording and onDestroy, which ends the counter.
     */
    public boolean isStart = false;
    /**
     * Tied to the main looper so the result dialog is shown on the UI thread whatever thread the
     * scan callback in indexFile runs on. The message content is ignored, and the hide-dialog
     * preference suppresses the dialog.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!PrefUtils.readBooleanValue(FloatingRecorderTimerService.this, getString(R.string.preference_hide_video_recording_completion_dialog_key), false)) {
                Constant.Companion.setShowAppOpen(false);
                Utils.showDialogResult(getApplicationContext(), SAVEPATH);
            }
        }

    };
    /**
     * Stores the bubble service instance and sets isBound; the bubble service is bound again on
     * every command handled by onStartCommand.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            FloatingRecordingOptionBubleService.ServiceBinder binder = (FloatingRecordingOptionBubleService.ServiceBinder) iBinder;
            bubbleControlService = binder.getService();
            isBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bubbleControlService = null;
            isBound = false;
        }
    };
    private Handler handler;

    /**
     * Every command first starts and binds the bubble service with the same action, so it sees
     * each start, pause, resume and stop as well. START_STICKY lets the system restart the service
     * with a null intent, which skips the whole body.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels must exist before the foreground notification is posted on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }

        // Only a start command sets this, so only a failed start shows the failure toast, clears
        // both recording flags and stops the service; failures in other commands are only logged.
        boolean starting = false;
        try {
            Intent intent1 = new Intent(this, FloatingRecordingOptionBubleService.class);
            if (intent != null) {
                intent1.setAction(intent.getAction());
                openCustomService(intent1);
                bindService(intent1, serviceConnection, BIND_AUTO_CREATE);
                prefs = PreferenceManager.getDefaultSharedPreferences(this);
                char c;
                String action = intent.getAction();
                // Maps the action to an index by hash code, then confirms it with equals. A hash
                // match with a different string falls through the later checks into default, so
                // every unknown action gets 65535, which matches no case below. A null action
                // throws here and is only logged.
                int hashCode = action.hashCode();
                Log.i("screen_recording", "action.hashCode()  =  " + action.hashCode());
                switch (hashCode) {
                    case -1053033865:
                        if (action.equals("action.stoprecording")) {
                            c = 3;
                            break;
                        }
                    case -453103993:
                        if (action.equals("action.startrecording")) {
                            c = 0;
                            break;
                        }
                    case 1599260844:
                        if (action.equals("action.resumerecording")) {
                            c = 2;
                            break;
                        }
                    case 1780700019:
                        if (action.equals("action.pauserecording")) {
                            c = 1;
                            break;
                        }
                    default:
                        c = 65535;
                        break;
                }
                switch (c) {
                    case 0:
                        // A start while already recording is ignored. The service enters the
                        // foreground before any projection work, because recent Android versions
                        // allow a media projection only from a foreground service of that type.
                        if (!isRecording) {
                            starting = true;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                startForeground(5111, createRecordingNotification().build(),
                                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
                            } else {
                                startForeground(5111, createRecordingNotification().build());
                            }
                            // Rotation is read before getValues because setWidthHeight needs it
                            // for the landscape option.
                            screenOrientation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                            getValues();
                            /*
                             * If the  AutoStart app option is selected, then open the chosen app
                             */
                            if (prefs.getBoolean(getString(R.string.preference_enable_target_app_key), false))
                                startAppBeforeRecording(prefs.getString(getString(R.string.preference_app_chooser_key), "none"));
                            startRecording();
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        pauseScreenRecording();
                        break;
                    case 2:
                        resumeScreenRecording();
                        break;
                    case 3:
                        // Stop acts on a running or paused session; with neither flag set it does
                        // nothing.
                        if (isRecording || isPauseScreenRecording) {
                            stopRecording();
                            Log.d("RECODER", "onStop: 2");
                            break;
                        }
                        break;
                    case 4:
                        stopSelf();
                        break;
                }
                if (c != 0) {
                    Log.d("Recording state:", "isRecording=  " + isRecording + " c== " + c);
                }
            }
        } catch (Exception e) {
            Log.e("SCREENRECORDER_LOG", "onStartCommand failed: " + e.getMessage());
            if (starting) {
                Toast.makeText(this, R.string.recording_failed_toast, Toast.LENGTH_SHORT).show();
                isRecording = false;
                FloatingRecordingOptionBubleService.isRecording = false;
                stopSelf();
            }
        }
        return START_STICKY;
    }

    /**
     * Posts the start to the main looper, so it runs after the current command returns. On API 26
     * and up it asks for a foreground start, falls back to a plain startService if that throws,
     * and ignores a second failure.
     */
    private void openCustomService(Intent serviceIntent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
                    } else {
                        startService(serviceIntent);
                    }
                } catch (Exception E) {
                    try {
                        startService(serviceIntent);
                    } catch (Exception exception) {

                    }
                }
            }

        });

    }

    /**
     * Notifies observers, moves the bubble to STOPPED and unbinds its connection, plus the camera
     * connection when the overlay is on. It then releases whichever capture path startRecording
     * chose. The flags are cleared only at the end, because stopScreenSharing checks them to
     * decide whether to release anything.
     */
    private void stopRecording() {
        Log.d("RECORD WITH SYS SOUND", "stopRecording: Recording stopped");
        ObserverUtils.getInstance().notifyObservers(new EvbStopService());
        if (isBound) {
            if (isBound) {
                bubbleControlService.setRecordingState(AppConstants.RecordingState.STOPPED);
            }
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showCameraOverlay) {
                try {
                    unbindService(floatingCameraConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("SCREENRECORDER_LOG", "Unbinding connection service");
        }
        // matches needs the whole string to equal "2", so values such as "21" take the
        // MediaRecorder branch.
        if (!audioRecSource.matches("2")) {
            stopScreenSharing();
        } else {
            Log.d("RECORD WITH SYS SOUND", "stopRecording: Recording stopped inside Else");
            if (recorderPlayback != null) {
                Log.d("RECORD WITH SYS SOUND", "stopRecording: Record playback is not null");
                // The descriptor opened in startRecording is closed after the recorder is told to
                // quit; a close failure shows the error toast. indexFile then scans the file, and
                // its callback stops the service.
                recorderPlayback.quit();
                try {
                    recordingOpenFileDescriptor.close();
                } catch (IOException e) {
                    Toast.makeText(this, R.string.error_recorder_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.d("RECORD WITH SYS SOUND", "stopRecording: Record playback is null");
            }
            indexFile();

            if (mMediaScreenRecordingProjection != null) {
                Log.d("RECORD WITH SYS SOUND", "stopRecording: Media Projection Stopped");
                // As in destroyMediaProjection(): the projection's onStop must not stop the recording again.
                mMediaScreenRecordingProjection.unregisterCallback(mediaProjectionCallback);
                mMediaScreenRecordingProjection.stop();
                mMediaScreenRecordingProjection = null;
            } else {
                Log.d("RECORD WITH SYS SOUND", "stopRecording: Media Projection is Null");
            }

            isRecording = false;
        }
        isRecording = false;
        isPauseScreenRecording = false;
        isStart = false;
    }

    /**
     * Launches the chosen app's launcher activity; "none" (the preference default) or a package
     * without a launch intent does nothing.
     */
    private void startAppBeforeRecording(String appPackageName) {
        if (!appPackageName.equals("none")) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        }
    }

    /**
     * Only a running session can pause. Pausing calls the active recorder's pause and adds the
     * running stretch to elapsedTime: started at 1000 ms and paused at 13000 ms adds 12000. It
     * then reposts the notification without a chronometer, so the shown time stops counting.
     */
    private void pauseScreenRecording() {
        if (isRecording) {
            if (!audioRecSource.matches("2")) {
                mMediaRecorder.pause();
            } else {
                recorderPlayback.pause();
            }
            isPauseScreenRecording = true;
            isRecording = false;

            elapsedTime += System.currentTimeMillis() - startTime;
            Intent resumeIntent = new Intent(this, FloatingRecorderTimerService.class);
            resumeIntent.setAction("action.resumerecording");
            updateNotification(createRecordingNotification()
                    .setUsesChronometer(false)
                    .build(), 5111);
            if (isBound) {
                bubbleControlService.setRecordingState(AppConstants.RecordingState.PAUSED);
            }
        }
    }

    /**
     * Resumes the recorder on the projection and virtual display it started with: pausing keeps
     * them, and a new projection session from the stored consent would stop the running one.
     */
    private void resumeScreenRecording() {
        // A resume while already recording is ignored.
        if (!isRecording) {
            if (!audioRecSource.matches("2")) {
                if (mMediaRecorder != null) {
                    mMediaRecorder.resume();
                }
            } else {
                recorderPlayback.resume();
            }
            isRecording = true;
            isPauseScreenRecording = false;
            // A new running stretch begins here; the next pause adds the time from this moment.
            startTime = System.currentTimeMillis();


            Intent pauseIntent = new Intent(this, FloatingRecorderTimerService.class);
            pauseIntent.setAction("action.pauserecording");
            // The chronometer counts on from the time recorded before the pause.
            updateNotification(createRecordingNotification().setWhen(startTime - elapsedTime).build(), 5111);
            if (isBound) {
                bubbleControlService.setRecordingState(AppConstants.RecordingState.RECORDING);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // new Handler() takes the current thread's looper, and onCreate runs on the main thread,
        // so TimeCount's posts to handler run there.
        handler = new Handler();

    }

    /**
     * Sets both recording flags first, creates a MediaRecorder only for sources other than "2",
     * and enters the foreground again before asking for a projection. Failures in the display or
     * file setup call stopRecording; a failed recorder start stops the projection and the service.
     * The notification is posted again at the end, after startTime is set.
     */
    private void startRecording() {
        FloatingRecordingOptionBubleService.isRecording = true;
        isRecording = true;

        if (!audioRecSource.matches("2")) {
            mMediaRecorder = new MediaRecorder();
        }

        startNotificationForeGround(createRecordingNotification().build(), 5111);
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // An existing projection is stopped before a new one is built from the consent values
        // stored in Utils.
        if (mMediaScreenRecordingProjection != null) {
            mMediaScreenRecordingProjection.stop();
        }
        mMediaScreenRecordingProjection = projectionManager.getMediaProjection(Utils.SCREEN_RECORDER_REQUEST_CODE, Utils.SCREEN_RECORDER_PERMISSION_INTENT);
        if (!audioRecSource.matches("2")) {
            initRecorder();
        } else {
            // For the "2" source the virtual display is created without a surface and passed,
            // together with the computed scale, to the PlaybackRecorder.
            int shortLength;
            // Scale factor from the shorter screen side to the chosen resolution
            float scale = 1.0f;
            int height = HEIGHT;
            int width = WIDTH;
            if (height > width) {
                shortLength = width;
            } else {
                shortLength = height;
            }
            // The scale only ever shrinks the capture. For "1080" with a shorter side of 1440,
            // scale = 1080 / 1440 = 0.75. If the shorter side is below the target, the scale stays
            // 1.0.
            if (videoResolution.contentEquals("2160") && shortLength >= 2160) {
                scale = 2160.0f / ((float) shortLength);
            } else if (videoResolution.contentEquals("1080") && shortLength >= 1080) {
                scale = 1080.0f / ((float) shortLength);
            } else if (videoResolution.contentEquals("720") && shortLength >= 720) {
                scale = 720.0f / ((float) shortLength);
            } else if (videoResolution.contentEquals("480") && shortLength >= 480) {
                scale = 480.0f / ((float) shortLength);
            } else if (videoResolution.contentEquals("360") && shortLength >= 360) {
                scale = 360.0f / ((float) shortLength);
            }
            try {
                // From API 34 a projection refuses to create a display before a stop callback is registered.
                mMediaScreenRecordingProjection.registerCallback(mediaProjectionCallback, new Handler());
                mVirtualDisplay = mMediaScreenRecordingProjection.createVirtualDisplay("DroidRec", WIDTH, HEIGHT, DENSITY_DPI, 16, null, null, null);
            } catch (Exception ex) {
                stopRecording();
                Log.d("RECODER", "onStop: 4");
                Log.e("Media Recorder Exc", ex.getLocalizedMessage());
                return;
            }
            try {
                // The output file is opened for read and write through a FileProvider URI. The
                // authority must match a provider the app declares, or getUriForFile throws and
                // the start is abandoned through stopRecording.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.go.video.recorder.screen.recorder.video.editor.provider", new File(SAVEPATH));
                recordingOpenFileDescriptor = getContentResolver().
                        openFileDescriptor(uri, "rw");
                recordingFileDescriptor = recordingOpenFileDescriptor.getFileDescriptor();
            } catch (Exception e) {
                stopRecording();
                Log.d("RECODER", "onStop: 5");
                Log.e("Media Recorder Exc", e.getLocalizedMessage());
                return;
            }
            recorderPlayback = new PlaybackRecorder(getApplicationContext(), mVirtualDisplay, recordingFileDescriptor, mMediaScreenRecordingProjection,
                    WIDTH, HEIGHT, scale, FPS, false, true, true, (float) 1, true, FPS, true, BITRATE, 44100, 1,
                    true, false, false);
            recorderPlayback.start();
        }
        if (!audioRecSource.matches("2")) {
            try {

                createVirtualDisplay();

            } catch (Exception e) {
                stopRecording();
                Log.d("RECODER", "onStop: 6");
                Log.e("Media Recorder Exc", e.getLocalizedMessage());
            }
        }
        try {
            if (!audioRecSource.matches("2")) {
                mMediaRecorder.start();
            }
            // isMyServiceRunning keeps a second camera overlay from starting if one is still
            // running from an earlier recording.
            if (showCameraOverlay && !isMyServiceRunning(FloatingCameraControlsView.class, this)) {
                Intent intent = new Intent(this, FloatingCameraControlsView.class);
                startService(intent);
                bindService(intent, floatingCameraConnection, Context.BIND_AUTO_CREATE);

            }
            if (isBound) {
                bubbleControlService.setRecordingState(AppConstants.RecordingState.RECORDING);
            }
            isRecording = true;
            isPauseScreenRecording = false;
            // With part at 0 this is the first segment, so isStart is set and one TimeCount is
            // launched; for a non-zero part no new counter starts.
            if (part == 0) {
                isStart = true;
                // THREAD_POOL_EXECUTOR keeps this long-running loop off the serial queue that
                // AsyncTask.execute() uses, where it would block MyTask.
                new FloatingRecorderTimerService.TimeCount().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            Log.e("SCREENRECORDER_LOG", e.getMessage());
            Log.e("SCREENRECORDER_LOG", "Mediarecorder reached Illegal state exception. Did you start the recording twice?");
            Toast.makeText(this, R.string.recording_failed_toast, Toast.LENGTH_SHORT).show();
            isRecording = false;
            isPauseScreenRecording = true;
            mMediaScreenRecordingProjection.stop();
            stopSelf();
        }

        // Marks the start of the first running stretch, from which pause computes elapsed time.
        startTime = System.currentTimeMillis();
        Intent intentPause;
        NotificationCompat.Action actionPause;
        NotificationCompat.Action pauseSDKJelly;

        // From API 31 each PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, so the flags
        // for the pause intent differ by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentPause = new Intent(this, FloatingRecorderTimerService.class);
            intentPause.setAction("action.pauserecording");
            String pauseText = getString(R.string.screen_recording_notification_action_pause);
            PendingIntent pausePendingIntent = PendingIntent.getService(this, 0, intentPause, PendingIntent.FLAG_MUTABLE);
            actionPause = new NotificationCompat.Action(android.R.drawable.ic_media_pause, pauseText, pausePendingIntent);
        } else {
            intentPause = new Intent(this, FloatingRecorderTimerService.class);
            intentPause.setAction("action.pauserecording");
            String pauseText = getString(R.string.screen_recording_notification_action_pause);
            PendingIntent pausePendingIntent = PendingIntent.getService(this, 0, intentPause, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            pauseSDKJelly = new NotificationCompat.Action(android.R.drawable.ic_media_pause, pauseText, pausePendingIntent); //create pause action
        }

        // Reposting under the same ID replaces the foreground notification instead of adding a
        // second one.
        startNotificationForeGround(createRecordingNotification()
                .build(), 5111);
    }

    /**
     * Registers the stop callback before creating the display, as the PlaybackRecorder path does,
     * then mirrors the screen at WIDTH by HEIGHT and DENSITY_DPI into the MediaRecorder's input
     * surface. getSurface is valid only after prepare, so initRecorder must have succeeded or this
     * throws into startRecording's catch.
     */
    private void createVirtualDisplay() {
        mMediaScreenRecordingProjection.registerCallback(mediaProjectionCallback, new Handler());
        if (!audioRecSource.matches("2")) {
            mVirtualDisplay = mMediaScreenRecordingProjection.createVirtualDisplay("MainActivity", WIDTH, HEIGHT, DENSITY_DPI, 16, mMediaRecorder.getSurface(), null, null);
        } else {
            mVirtualDisplay = mMediaScreenRecordingProjection.createVirtualDisplay("MainActivity", WIDTH, HEIGHT, DENSITY_DPI, 16, null, null, null);
        }
    }

    /**
     * Runs when the projection is stopped from outside, for example when the user revokes capture
     * in the system UI, and then performs a normal stop. destroyMediaProjection and the
     * PlaybackRecorder branch of stopRecording unregister it before stopping the projection
     * themselves.
     */
    private MediaProjection.Callback mediaProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            stopRecording();
            Log.d("RECODER", "onStop: 1");
        }
    };

    /**
     * Configures MediaRecorder in the order its state machine requires: sources, then output
     * format, then encoders, size, bitrate and output file, and prepare last. Reordering these
     * calls makes MediaRecorder throw IllegalStateException.
     */
    private void initRecorder() {
        boolean mustRecAudio = false;

        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        // For "1" and "3", audio is recorded only with microphone permission. For any other
        // non-zero value, mustRecAudio is set whether or not permission is granted, while the
        // microphone source itself is still set only with permission.
        if (!audioRecSource.matches("0")) {
            if (audioRecSource.matches("1") || audioRecSource.matches("3")) {
                if (checkMicPermission()) {
                    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mustRecAudio = true;
                }
            } else {
                mustRecAudio = true;
                if (checkMicPermission()) {
                    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                }
            }
        }
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setVideoFrameRate(FPS);

        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (mustRecAudio) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        mMediaRecorder.setVideoSize(WIDTH, HEIGHT);

        mMediaRecorder.setVideoEncodingBitRate(BITRATE);

        mMediaRecorder.setOutputFile(SAVEPATH);

        try {
            // A prepare failure is only logged; the later getSurface or start call then fails
            // inside the try blocks in startRecording.
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("SCREENRECORDER_LOG", "Loi ne initRecorder " + e.getMessage());
        }
    }

    private boolean checkMicPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Scans running services for one with this class name. On Android 8 and later
     * getRunningServices reports only the caller's own services, which still covers this app's
     * services.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", String.valueOf(true));
                return true;
            }
        }
        Log.i("isMyServiceRunning?", String.valueOf(false));
        return false;
    }

    /**
     * Looks for an encoder for mimeType at the capture size. It returns true only when one exists
     * and its name does not start with "OMX.google", the prefix of the platform's software codecs.
     */
    private boolean getMediaCodecFor(String mimeType) {
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, WIDTH, HEIGHT);
        final String encoderName = (list.findEncoderForFormat(format));
        if (encoderName == null) {
            Log.d("Null Encoder: ", mimeType);
            return false;
        }
        Log.d("Encoder", encoderName);
        return (!encoderName.startsWith("OMX.google"));
    }


    /**
     * Creates the recording and sharing channels in one call. The system keeps the lights and
     * vibration settings of a channel that already exists, so a later change to the vibrate
     * preference does not reach an existing channel.
     */
    private void createNotificationChannels() {
        ArrayList<NotificationChannel> notificationChannels = new ArrayList<>();

        NotificationChannel recordingChannel = new NotificationChannel("recording_notification_channel_id1003",
                "Persistent notification shown when recording screen or when waiting for shake gesture",
                NotificationManager.IMPORTANCE_DEFAULT);
        recordingChannel.enableLights(true);
        recordingChannel.setLightColor(Color.RED);
        recordingChannel.setShowBadge(true);
        if (PrefUtils.readBooleanValue(this, getString(R.string.preference_vibrate_key), true)) {
            recordingChannel.enableVibration(true);
        } else {
            recordingChannel.enableVibration(false);
        }
        recordingChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannels.add(recordingChannel);
        NotificationChannel shareChannel = new NotificationChannel("share_notification_channel_id1003",
                "Notification shown to share or edit the recorded video",
                NotificationManager.IMPORTANCE_DEFAULT);
        shareChannel.enableLights(true);
        shareChannel.setLightColor(Color.RED);
        shareChannel.setShowBadge(true);
        if (PrefUtils.readBooleanValue(this, getString(R.string.preference_vibrate_key), true)) {
            shareChannel.enableVibration(true);
        } else {
            shareChannel.enableVibration(false);
        }
        shareChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannels.add(shareChannel);

        getManager().createNotificationChannels(notificationChannels);
    }


    /**
     * Create persistent screen rec notification
     *
     * @return an instance of a notification
     */
    private NotificationCompat.Builder createRecordingNotification() {

        // The large icon is decoded and scaled to 128 by 128 on every call.
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon);
        NotificationCompat.Builder notificationBuilder;

        Intent intentStop = new Intent(this, FloatingRecorderTimerService.class);
        intentStop.setAction("action.stoprecording");

        // The API 31 branch uses FLAG_MUTABLE alone; the older branch adds FLAG_ONE_SHOT, so below
        // API 31 the content intent can open MainActivity only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder = new NotificationCompat.Builder(this, "recording_notification_channel_id1003")
                    .setContentTitle(getResources().getString(R.string.screen_recording_notification_title))
                    .setTicker(getResources().getString(R.string.screen_recording_notification_title))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                    .setUsesChronometer(true)
                    .setOngoing(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_MUTABLE))
                    .setPriority(3);

        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "recording_notification_channel_id1003")
                    .setContentTitle(getResources().getString(R.string.screen_recording_notification_title))
                    .setTicker(getResources().getString(R.string.screen_recording_notification_title))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                    .setUsesChronometer(true)
                    .setOngoing(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                    .setPriority(3);
        }

        // Returns the builder so pause can turn off the chronometer and resume can shift its base
        // before building.
        return notificationBuilder;
    }

    /**
     * From API 34 the foreground service type must be passed explicitly and must match a type
     * declared for the service in the manifest.
     */
    private void startNotificationForeGround(Notification baseNotification, int notificationID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationID, baseNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(notificationID, baseNotification);
        }
    }

    /**
     * notify with the ID used by startForeground replaces the foreground notification in place.
     */
    private void updateNotification(Notification baseNotification, int notificationID) {
        getManager().notify(notificationID, baseNotification);
    }

    /**
     * Looks up the system service once and caches it for later calls.
     */
    private NotificationManager getManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mNotificationManager;
    }

    /**
     * Clearing isStart ends the TimeCount loop within about one second. The bubble connection is
     * unbound if isBound is still set, and an unbind failure is caught and printed.
     */
    @Override
    public void onDestroy() {
        Log.d("SCREENRECORDER_LOG", "Recorder service destroyed");

        isStart = false;
        if (isBound) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isBound = false;
        }
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Must run after screenOrientation is set. It fills DENSITY_DPI, videoResolution, WIDTH and
     * HEIGHT first, then FPS, BITRATE, the audio source, the folder and SAVEPATH. A non-numeric
     * FPS or bitrate string throws NumberFormatException, which fails the start in onStartCommand.
     */
    public void getValues() {
        setWidthHeight(getResolution());

        if (arrPart == null) {
            arrPart = new ArrayList<>();
        } else {
            arrPart.clear();
        }

        FPS = Integer.parseInt(prefs.getString(getString(R.string.fps_key), "35"));
        BITRATE = Integer.parseInt(prefs.getString(getString(R.string.bitrate_key), "3670016"));
        audioRecSource = prefs.getString(getString(R.string.audiorec_key), "0");
        // The default folder is recorder_videos under the public Movies directory, and it is
        // created only when external storage is mounted.
        String saveLocation = prefs.getString(getString(R.string.savelocation_key), Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES) + File.separator + "recorder_videos");
        File saveFolder = new File(saveLocation);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!saveFolder.isDirectory()) {
                saveFolder.mkdirs();
            }
        }

        showCameraOverlay = prefs.getBoolean(getString(R.string.preference_camera_overlay_key), false);

        String fileName = getFileSaveName();

        // With the default prefix the path is the folder, a separator, "recording_", the formatted
        // time and ".mp4".
        SAVEPATH = saveLocation + File.separator + fileName + ".mp4";
    }

    /**
     * Splits "WxH" and assigns both parts. "auto" and "portrait" keep the order; "landscape" swaps
     * them when the screen is turned 90 or 270 degrees, so "720x1552" at ROTATION_90 gives WIDTH
     * 1552 and HEIGHT 720. An unknown orientation value leaves the previous WIDTH and HEIGHT.
     */
    private void setWidthHeight(String resolution) {
        String[] parts = resolution.split("x");
        String selectedOrientation = prefs.getString(getString(R.string.orientation_key), "auto");
        switch (selectedOrientation) {
            case "auto":
                // Width of resolution is element at index 0
                WIDTH = Integer.parseInt(parts[0]);
                // Height of resolution is element at index 1
                HEIGHT = Integer.parseInt(parts[1]);
                Log.d("SCREENRECORDER_LOG", "Width: AUto" + WIDTH + ",Height:Auto" + HEIGHT);
                break;
            case "portrait":
                WIDTH = Integer.parseInt(parts[0]);
                HEIGHT = Integer.parseInt(parts[1]);
                Log.d("SCREENRECORDER_LOG", " Width portrait : " + WIDTH + ",Height portrait :" + HEIGHT);
                break;
            case "landscape":
                if (screenOrientation == Surface.ROTATION_0 || screenOrientation == Surface.ROTATION_180) {
                    WIDTH = Integer.parseInt(parts[0]);
                    HEIGHT = Integer.parseInt(parts[1]);
                } else {
                    HEIGHT = Integer.parseInt(parts[0]);
                    WIDTH = Integer.parseInt(parts[1]);
                }
                Log.d("SCREENRECORDER_LOG", "Width: landscape" + WIDTH + ",Height:landscape" + HEIGHT);
                break;

        }
        Log.d("SCREENRECORDER_LOG", "Width: " + WIDTH + ",Height:" + HEIGHT);
    }

    /**
     * Uses the resolution preference as the width and derives the height from the screen's
     * long-to-short ratio, so the result has the screen's proportions in portrait form. A 1080 by
     * 2340 screen gives a ratio of about 2.1667, so width 720 yields 1560, rounded down to 1552,
     * and the result is "720x1552".
     */
    private String getResolution() {
        DisplayMetrics metrics = new DisplayMetrics();
        window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Display display = window.getDefaultDisplay();
        display.getRealMetrics(metrics);

        DENSITY_DPI = metrics.densityDpi;
        videoResolution = prefs.getString(getString(R.string.res_key), "720");
        int width = Integer.parseInt(prefs.getString(getString(R.string.res_key), "720"));
        float ratio = getAspectRatio(metrics);
        int height = calculateClosestHeight(width, ratio);
        String resolution = width + "x" + height;
        Log.d("SCREENRECORDER_LOG", "resolution service: [Width: " + width + ", Height: " + width * ratio + ", aspect ratio: " + ratio + "]");
        return resolution;
    }

    /**
     * height / 16 is the quotient, so the result is the largest multiple of 16 not above width
     * times ratio; only heights below 16 come back unchanged. 1280 stays 1280, and 1560 becomes
     * 1552.
     */
    private int calculateClosestHeight(int width, float ratio) {
        int height = (int) (width * ratio);
        Log.d("SCREENRECORDER_LOG", "Calculated width=" + height);
        Log.d("SCREENRECORDER_LOG", "Aspect ratio: " + ratio);
        int rem = height / 16;
        if (rem == 0) {
            return height;
        } else {
            Log.d("SCREENRECORDER_LOG", height + " not divisible by 16");
            int closest = rem * 16;
            Log.d("SCREENRECORDER_LOG", "Maximum possible height is " + closest);
            return closest;
        }
    }

    /**
     * Always divides the long side by the short side, so the ratio is at least 1 in any rotation,
     * and exactly 1 for a square screen.
     */
    private float getAspectRatio(DisplayMetrics displayMetrics) {
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        float ratio;
        if (width > height) {
            ratio = width / height;
        } else {
            ratio = height / width;
        }
        return ratio;
    }

    /**
     * HH is the 24-hour hour field; SSS (milliseconds) keeps two recordings in one second apart.
     */
    private String getFileSaveName() {
        // The pattern comes from preferences; an invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException, which fails the start in onStartCommand. Formatting uses the
        // default locale and time zone.
        String fileName_format = prefs.getString(getString(R.string.filename_key), "yyyyMMdd_HHmmss_SSS");
        String fileName_prefix = prefs.getString(getString(R.string.fileprefix_key), "recording");
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(fileName_format);
        String formattedDate = df.format(date);
        return fileName_prefix + "_" + formattedDate;
    }

    /**
     * Stops and resets the recorder, swallowing the exception stop() throws when too little was
     * recorded. It then releases the virtual display before the recorder, scans the file and stops
     * the projection. With no recorder or no display it returns early, which skips indexFile and
     * therefore the service stop.
     */
    private void destroyMediaProjection() {
        if (mMediaRecorder == null) {
            return;
        }

        try {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
        } catch (Exception e) {
        }
        if (mVirtualDisplay == null) {
            return;
        }

        mVirtualDisplay.release();
        mMediaRecorder.release();

        indexFile();
        if (mMediaScreenRecordingProjection != null) {
            mMediaScreenRecordingProjection.unregisterCallback(mediaProjectionCallback);
            mMediaScreenRecordingProjection.stop();
            mMediaScreenRecordingProjection = null;
        }
        isRecording = false;
    }

    /**
     * Asks the media scanner to index SAVEPATH. The completion callback triggers the result dialog
     * through mHandler and stops the service, so every caller ends the service once scanning
     * finishes.
     */
    public void indexFile() {
        ArrayList<String> pathSaveFile = new ArrayList<>();
        pathSaveFile.add(SAVEPATH);

        MediaScannerConnection.scanFile(this, pathSaveFile.toArray(new String[pathSaveFile.size()]), null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                mHandler.obtainMessage().sendToTarget();
                stopSelf();
            }
        });
    }

    /**
     * Releases resources only when a virtual display exists and a session is running or paused;
     * stopRecording calls this before clearing those flags.
     */
    public void stopScreenSharing() {
        if (mVirtualDisplay == null) {
            Log.d("SCREENRECORDER_LOG", "Virtual display is null. Screen sharing already stopped");
            return;
        }
        //Release all resources
        if (isRecording || isPauseScreenRecording) {
            destroyMediaProjection();
        }
    }

    /**
     * Runs the merge on MyTask; execute() puts it on AsyncTask's serial executor.
     */
    public void mergeMediaFiles(ArrayList<String> sourceFiles, String targetFile) {
        new MyTask(sourceFiles, targetFile).execute();
    }

    /**
     * Counts whole seconds of active recording. Each pass adds one only while isRecording, so
     * paused time is skipped, sleeps about one second and publishes the total even while paused.
     * The loop runs until isStart is cleared; after 65 active seconds it publishes 65 to
     * converTime.
     */
    private class TimeCount extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            ObserverUtils.getInstance().notifyObservers(new EvbStartRecord());
            while (isStart) {
                if (isRecording) {
                    time++;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress(time);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(final Integer... values) {
            super.onProgressUpdate(values);
            ObserverUtils.getInstance().notifyObservers(new EvbRecordTime(ToolBox.INSTANCE.converTime(values[0] + "")));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bubbleControlService != null) {
                        bubbleControlService.updateNotificationTimer(ToolBox.INSTANCE.converTime(values[0] + ""));
                    }
                }
            });
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ObserverUtils.getInstance().notifyObservers(new EvbStageRecord(false));
            time = 0;
        }
    }

    /**
     * Active recording seconds, written by the background loop in TimeCount and reset in its
     * onPostExecute.
     */
    public int time = 0;

    /**
     * Merges MP4 files with mp4parser. It reads each source, groups tracks by handler type,
     * appends the video tracks and the audio tracks in source order into one movie and writes it
     * to targetFile. Any exception is only logged, and onPostExecute removes the foreground
     * notification in every case.
     */
    public class MyTask extends AsyncTask<Void, Void, Void> {

        ArrayList<String> sourceFiles;
        String targetFile;

        public MyTask(ArrayList<String> sourceFiles, String targetFile) {
            this.sourceFiles = sourceFiles;
            this.targetFile = targetFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("SCREENRECORDER_LOG", "onPreExcute");

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("SCREENRECORDER_LOG", "onPostExcute");
            stopForeground(true);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Log.e("SCREENRECORDER_LOG", "start mergeVideos");
                Log.e("SCREENRECORDER_LOG", "target: " + targetFile);
                ArrayList<Movie> inMovies = new ArrayList<>();
                for (String s : sourceFiles) {
                    inMovies.add(MovieCreator.build(s));
                    Log.e("SCREENRECORDER_LOG", s);
                }
                LinkedList<Track> videoTracks = new LinkedList<>();
                LinkedList<Track> audioTracks = new LinkedList<>();
                for (Movie m : inMovies) {
                    for (Track track : m.getTracks()) {
                        // "vide" and "soun" are the MP4 handler types for video and audio; tracks
                        // of any other type are dropped.
                        if (track.getHandler().equals("vide")) {
                            videoTracks.add(track);
                        }
                        if (track.getHandler().equals("soun")) {
                            audioTracks.add(track);
                        }
                    }
                }
                Movie result = new Movie();
                // A track list is added only when it is non-empty, so merging video-only parts
                // yields a video-only file.
                if (!videoTracks.isEmpty()) {
                    result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
                }
                if (!audioTracks.isEmpty()) {
                    result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
                }
                Container out = new DefaultMp4Builder().build(result);
                FileChannel fc = new RandomAccessFile(String.format(targetFile), "rw").getChannel();
                try {
                    out.writeContainer(fc);
                } finally {
                    fc.close();
                }
                // The scan callback in indexFile shows the result dialog unless hidden and stops
                // the service.
                indexFile();

                // Removes each file listed in arrPart that still exists, then empties the list and
                // resets part to 0, so the next recording starts a new TimeCount.
                for (String s : arrPart) {
                    File recordingTmp = new File(s);
                    if (recordingTmp.exists()) {
                        recordingTmp.delete();
                    }
                }
                part = 0;
                arrPart.clear();
                Log.e("SCREENRECORDER_LOG", "finish mergeVideos");
            } catch (Exception e) {
                Log.e("SCREENRECORDER_LOG", "Error merging media files. exception: " + e.getMessage());
            }
            return null;
        }
    }
}
