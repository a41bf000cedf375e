/*
 * Turns a media projection and captured playback audio into one MP4. start() builds the video
 * encoder, the AudioRecord, the audio encoder and the muxer in that order, then posts drainLoop on
 * a HandlerThread. Each pass feeds PCM to the AAC encoder and hands both encoders' output to
 * writeSample. writeSample holds samples in pendingSamples until both track formats have arrived
 * and the muxer starts. pause() and resume() shift timestamps through pauseStartUs and
 * pausedDurationUs rather than stopping the codecs. quit() stops the loop, then posts
 * finishStreams() and releaseAll() to the same thread and waits for them.
 */
package com.pelvalix.recorder.best.recordders;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.events.ErrorRecordService;
import com.pelvalix.recorder.best.events.ObserverUtils;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Records the virtual display (H.264) and the playback audio of other apps (AAC) into one MP4
 * written to the given file descriptor. Used for the "internal audio" setting ("2"), which the
 * settings only offer from API 29, where AudioPlaybackCaptureConfiguration exists.
 * All codec and muxer work runs on one HandlerThread; quit() blocks until the file is complete.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class PlaybackRecorder {
    private static final String TAG = "PlaybackRecorder";
    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    /**
     * AAC target rate in bits per second, the same for every recording whatever video bitrate is
     * passed in.
     */
    private static final int AUDIO_BITRATE = 128000;
    /**
     * Caps how long quit() waits for the recorder thread; finishStreams() stops draining 500 ms
     * before this so it still has time to stop the muxer and release.
     */
    private static final long QUIT_TIMEOUT_MS = 5000;

    private final Context context;
    private final VirtualDisplay virtualDisplay;
    private final FileDescriptor fileDescriptor;
    private final MediaProjection mediaProjection;
    private final int videoWidth;
    private final int videoHeight;
    private final boolean resizeDisplay;
    private final int videoFps;
    private final int bitrate;
    private final int sampleRate;
    private final int channelCount;

    private HandlerThread recorderThread;
    private Handler recorderHandler;
    private MediaCodec videoEncoder;
    private MediaCodec audioEncoder;
    private Surface inputSurface;
    private AudioRecord audioRecord;
    private MediaMuxer muxer;
    private byte[] pcmBuffer;

    /**
     * Written by start() and quit() on the calling thread and read by drainLoop on the recorder
     * thread; volatile so the loop sees quit() on its next pass.
     */
    private volatile boolean running = false;
    private volatile boolean paused = false;
    /**
     * Guarded by the lock in reportError, because start() reports on the caller's thread and
     * drainLoop on the recorder thread.
     */
    private boolean errorReported = false;
    private boolean muxerStarted = false;
    /**
     * -1 until the matching encoder reports its output format in drain(); startMuxerIfReady waits
     * for both to be set.
     */
    private int videoTrack = -1;
    private int audioTrack = -1;
    /**
     * Set by drain() when an encoder hands out its end-of-stream buffer; finishStreams() loops
     * until both are true or its deadline passes.
     */
    private boolean videoEos = false;
    private boolean audioEos = false;
    /**
     * Last timestamp queued into the audio encoder; it keeps input timestamps strictly rising and
     * also dates the end-of-stream buffer.
     */
    private long lastAudioInputUs = -1;
    /**
     * Last timestamp written per track after the pause shift; writeSample drops any sample not
     * later than these so each track's timestamps only rise.
     */
    private long lastVideoPtsUs = -1;
    private long lastAudioPtsUs = -1;
    // Encoded samples that arrive before both track formats are known, written once the muxer starts.
    private final ArrayList<PendingSample> pendingSamples = new ArrayList<>();

    // Pause bookkeeping, in the encoders' microsecond clock (System.nanoTime() / 1000).
    private long pauseStartUs = -1;
    /**
     * Sum of all finished pauses, taken off every timestamp written after them.
     */
    private long pausedDurationUs = 0;

    /**
     * The boolean and float arguments the caller passes as fixed literals do not change what is
     * recorded; they are kept to match the call in FloatingRecorderTimerService.
     */
    public PlaybackRecorder(Context context, VirtualDisplay virtualDisplay, FileDescriptor fileDescriptor,
                            MediaProjection mediaProjection, int width, int height, float scale, int fps,
                            boolean flag9, boolean flag10, boolean flag11, float value12, boolean flag13,
                            int videoFps, boolean flag15, int bitrate, int sampleRate, int channelCount,
                            boolean flag19, boolean flag20, boolean flag21) {
        this.context = context;
        this.virtualDisplay = virtualDisplay;
        this.fileDescriptor = fileDescriptor;
        this.mediaProjection = mediaProjection;
        // Encoders need even sizes: 1080 * 0.75 = 810 stays, 721 * 1.0 becomes 722.
        this.videoWidth = Math.round(width * scale / 2f) * 2;
        this.videoHeight = Math.round(height * scale / 2f) * 2;
        // Only when the scaled and rounded size differs from the display's, e.g. scale 1.0 with
        // 721 wide; start() then resizes the virtual display so frames match the encoder.
        this.resizeDisplay = videoWidth != width || videoHeight != height;
        // A videoFps of 0 or less falls back to fps, e.g. 0 with fps 30 records at 30.
        this.videoFps = videoFps > 0 ? videoFps : fps;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    /**
     * Sets up both encoders, the playback capture and the muxer, then starts the drain loop. Any
     * failure is reported (toast and ErrorRecordService) and whatever was created is released.
     */
    public void start() {
        // A second start() while recording returns at once without touching the running codecs.
        if (running) {
            return;
        }
        try {
            // Checked before any codec exists, and reported like a codec error.
            if (virtualDisplay == null || fileDescriptor == null || mediaProjection == null) {
                throw new IllegalStateException("Missing display, file or projection");
            }
            // Each stage has its own error text: codec error, playback capture not allowed, or
            // general failure. Every failure path first releases what the earlier stages created.
            prepareVideoEncoder();
        } catch (Exception e) {
            Log.e(TAG, "Video encoder setup failed", e);
            releaseAll();
            reportError(R.string.error_recorder_codec_error);
            return;
        }
        try {
            // Must run before prepareAudioEncoder, which sizes the encoder's input from
            // pcmBuffer.length.
            prepareAudioCapture();
        } catch (Exception e) {
            Log.e(TAG, "Playback capture setup failed", e);
            releaseAll();
            reportError(R.string.error_playback_not_allowed);
            return;
        }
        try {
            prepareAudioEncoder();
            muxer = new MediaMuxer(fileDescriptor, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The display is resized before the encoder's surface is attached, so the first frame
            // already has the encoder's size.
            if (resizeDisplay) {
                virtualDisplay.resize(videoWidth, videoHeight, context.getResources().getDisplayMetrics().densityDpi);
            }
            virtualDisplay.setSurface(inputSurface);
            // Capture starts last, after every object exists, so no audio is read before there is
            // an encoder and muxer for it.
            audioRecord.startRecording();
        } catch (Exception e) {
            Log.e(TAG, "Audio encoder or muxer setup failed", e);
            releaseAll();
            reportError(R.string.error_recorder_failed);
            return;
        }
        recorderThread = new HandlerThread("PlaybackRecorder");
        recorderThread.start();
        recorderHandler = new Handler(recorderThread.getLooper());
        // Set before the post so the first pass of drainLoop does not return at its running check.
        running = true;
        recorderHandler.post(drainLoop);
    }

    /**
     * Stops feeding audio and drops encoded output until resume().
     */
    public void pause() {
        if (!running || paused) {
            return;
        }
        // Uses the same microsecond clock as feedAudio's timestamps, so adjustPresentationTime can
        // compare them directly.
        markPause(System.nanoTime() / 1000);
        paused = true;
    }

    /**
     * Leaves the paused span out of the file and asks for a key frame so the picture restarts
     * cleanly.
     */
    public void resume() {
        if (!running || !paused) {
            return;
        }
        markResume(System.nanoTime() / 1000);
        paused = false;
        try {
            Bundle params = new Bundle();
            // A key frame lets playback restart right after the gap without needing frames dropped
            // while paused; if the request fails, the recording goes on and the next regular key
            // frame comes within about a second.
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            videoEncoder.setParameters(params);
        } catch (Exception e) {
            Log.w(TAG, "Sync frame request failed", e);
        }
    }

    /**
     * Ends both streams, drains them, and stops the muxer. Blocks until the file is complete (or
     * QUIT_TIMEOUT_MS passed), since the caller closes the descriptor and indexes the file next.
     */
    public void quit() {
        // When start() failed or never reached the thread, nothing is draining, so release happens
        // here on the caller's thread.
        if (recorderHandler == null) {
            releaseAll();
            return;
        }
        // drainLoop stops at its next check, and removeCallbacks drops a pass already queued; a
        // pass that is running finishes first, since the handler runs one task at a time.
        running = false;
        final CountDownLatch done = new CountDownLatch(1);
        recorderHandler.removeCallbacks(drainLoop);
        recorderHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    finishStreams();
                } catch (Exception e) {
                    Log.e(TAG, "Finishing the recording failed", e);
                } finally {
                    // Release runs even when finishing throws, and the latch is counted down only
                    // after it, so quit() normally returns with everything released.
                    releaseAll();
                    done.countDown();
                }
            }
        });
        try {
            // On timeout quit() goes on anyway; quitSafely() still lets the finishing task already
            // posted run to its end.
            if (!done.await(QUIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Timed out waiting for the recording to finish");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        recorderThread.quitSafely();
        recorderThread = null;
        recorderHandler = null;
    }

    /**
     * Records the start of a pause (microseconds, encoder clock).
     */
    void markPause(long nowUs) {
        pauseStartUs = nowUs;
    }

    /**
     * Adds the paused span to the offset taken off every later timestamp.
     */
    void markResume(long nowUs) {
        // Does nothing without a matching markPause. Example: paused at 2000000 µs and resumed at
        // 5000000 µs adds 3000000 to pausedDurationUs and clears pauseStartUs.
        if (pauseStartUs >= 0) {
            pausedDurationUs += nowUs - pauseStartUs;
            pauseStartUs = -1;
        }
    }

    /**
     * Maps a capture timestamp to the file's timeline. Returns -1 for a sample captured while
     * paused, which is dropped. Example: paused from 2 s to 5 s, a sample at 6 s is written at 3 s.
     */
    long adjustPresentationTime(long captureUs) {
        // While a pause is open, any sample timestamped at or after its start is dropped, e.g.
        // pauseStartUs 2000000 and captureUs 2500000 returns -1.
        if (pauseStartUs >= 0 && captureUs >= pauseStartUs) {
            return -1;
        }
        return captureUs - pausedDurationUs;
    }

    private void prepareVideoEncoder() throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, videoWidth, videoHeight);
        // Frames arrive through inputSurface, not through input byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, videoFps);
        // Asks for one key frame per second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        videoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME);
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface has to be created between configure() and start().
        inputSurface = videoEncoder.createInputSurface();
        videoEncoder.start();
    }

    private void prepareAudioCapture() {
        // Only other apps' playback tagged as media, game or unknown usage is captured; audio with
        // any other usage is left out.
        AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build();
        // channelCount 1 gives mono; every other value gives stereo.
        int channelMask = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // Example: a minimum of 3840 bytes is raised to 4096 and doubled to 8192, so the record
        // buffer holds two reads of pcmBuffer.
        int bufferSize = Math.max(minBuffer, 4096) * 2;
        audioRecord = new AudioRecord.Builder()
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelMask)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .setAudioPlaybackCaptureConfig(config)
                .build();
        // The builder can return an object that is not initialized, e.g. when capture is refused;
        // throwing here makes start() report that playback capture is not allowed.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new IllegalStateException("AudioRecord not initialized");
        }
        // Half the record buffer, e.g. 4096 bytes, which is 1024 frames of 16-bit stereo.
        pcmBuffer = new byte[bufferSize / 2];
    }

    private void prepareAudioEncoder() throws Exception {
        MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BITRATE);
        // An input buffer can take one full read, though feedAudio still clamps each chunk to the
        // buffer's free space.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, pcmBuffer.length);
        audioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME);
        audioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        audioEncoder.start();
    }

    /**
     * One pass: feed captured audio, drain both encoders, then run again (at once after work,
     * else after 10 ms).
     */
    private final Runnable drainLoop = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            try {
                boolean worked = feedAudio();
                // Uses |= rather than ||, so both encoders are drained on every pass even when
                // audio work was already done.
                worked |= drain(videoEncoder, true);
                worked |= drain(audioEncoder, false);
                recorderHandler.postDelayed(this, worked ? 0 : 10);
            } catch (Exception e) {
                Log.e(TAG, "Recording failed", e);
                running = false;
                reportError(R.string.error_recorder_failed);
            }
        }
    };

    private boolean feedAudio() {
        // In non-blocking mode the read returns only what has been captured: 0 when there is
        // nothing new and a negative code on error, both of which count as no work.
        int read = audioRecord.read(pcmBuffer, 0, pcmBuffer.length, AudioRecord.READ_NON_BLOCKING);
        // While paused the captured audio is read and thrown away, so it does not pile up.
        if (read <= 0 || paused) {
            // Audio read while paused still counts as work, so the loop comes back at once and
            // keeps the capture buffer empty.
            return read > 0;
        }
        // Waits up to 10 ms for a free input buffer; if none frees up, this chunk is dropped but
        // the pass still counts as work.
        int index = audioEncoder.dequeueInputBuffer(10000);
        if (index < 0) {
            return true;
        }
        ByteBuffer input = audioEncoder.getInputBuffer(index);
        input.clear();
        int size = Math.min(read, input.remaining());
        input.put(pcmBuffer, 0, size);
        // The chunk's first sample was captured its own length before now.
        long ptsUs = System.nanoTime() / 1000 - (size / (2L * channelCount)) * 1000000L / sampleRate;
        // Two chunks read close together can compute the same or an earlier time; the later one is
        // then moved to 1 µs after the last.
        if (ptsUs <= lastAudioInputUs) {
            ptsUs = lastAudioInputUs + 1;
        }
        lastAudioInputUs = ptsUs;
        audioEncoder.queueInputBuffer(index, 0, size, ptsUs, 0);
        return true;
    }

    /**
     * Takes every ready output of one encoder. Returns true when anything was taken.
     */
    private boolean drain(MediaCodec encoder, boolean isVideo) {
        boolean worked = false;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // A timeout of 0 never waits; the loop takes outputs until the encoder has none ready.
            int index = encoder.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return worked;
            }
            worked = true;
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (isVideo) {
                    // Each encoder reports its format once before its first real sample, which
                    // gives its track; the muxer can only start after both tracks are added.
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                } else {
                    audioTrack = muxer.addTrack(encoder.getOutputFormat());
                }
                startMuxerIfReady();
            } else if (index >= 0) {
                ByteBuffer output = encoder.getOutputBuffer(index);
                // Codec config data already travels in the output format.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && output != null) {
                    writeSample(isVideo, output, info);
                }
                // Every output buffer goes back to the encoder, whether or not it was written, or
                // the encoder runs out of buffers.
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (isVideo) {
                        videoEos = true;
                    } else {
                        audioEos = true;
                    }
                    // Returns at end of stream, since that encoder sends no more output.
                    return true;
                }
            }
        }
    }

    private void writeSample(boolean isVideo, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (paused) {
            return;
        }
        if (!muxerStarted) {
            // Held as a copy, because the codec's buffer is handed back right after this call
            // returns.
            pendingSamples.add(new PendingSample(isVideo, data, info));
            return;
        }
        long ptsUs = adjustPresentationTime(info.presentationTimeUs);
        long last = isVideo ? lastVideoPtsUs : lastAudioPtsUs;
        // Drops paused samples (-1) and any not later than the track's last one, e.g. a video
        // sample at 3000000 µs right after one at 3000000 µs.
        if (ptsUs < 0 || ptsUs <= last) {
            return;
        }
        if (isVideo) {
            lastVideoPtsUs = ptsUs;
        } else {
            lastAudioPtsUs = ptsUs;
        }
        MediaCodec.BufferInfo out = new MediaCodec.BufferInfo();
        // The slice starts at the data, so the offset is 0; the end-of-stream bit is cleared and
        // the other flags, such as key frame, are kept.
        out.set(0, info.size, ptsUs, info.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        // The limit is set before the position so that the position is never beyond the old limit,
        // which would throw.
        data.limit(info.offset + info.size);
        data.position(info.offset);
        muxer.writeSampleData(isVideo ? videoTrack : audioTrack, data.slice(), out);
    }

    private void startMuxerIfReady() {
        // Starts once, and only after both tracks exist.
        if (muxerStarted || videoTrack < 0 || audioTrack < 0) {
            return;
        }
        muxer.start();
        muxerStarted = true;
        // Pending samples still carry raw capture times; they go through writeSample in arrival
        // order so they get the same pause shift and ordering checks.
        for (PendingSample sample : pendingSamples) {
            writeSample(sample.isVideo, sample.data, sample.info);
        }
        pendingSamples.clear();
    }

    /**
     * Runs on the recorder thread: detaches the display, signals end of stream to both encoders
     * and drains them (at most QUIT_TIMEOUT_MS), then stops the muxer.
     */
    private void finishStreams() {
        // Detaching the display stops new frames, and signalEndOfInputStream ends the video input
        // because the video encoder is fed through a surface.
        virtualDisplay.setSurface(null);
        videoEncoder.signalEndOfInputStream();
        long deadline = System.currentTimeMillis() + QUIT_TIMEOUT_MS - 500;
        boolean audioEosQueued = false;
        while ((!videoEos || !audioEos) && System.currentTimeMillis() < deadline) {
            if (!audioEosQueued) {
                // Audio ends with an empty buffer flagged end-of-stream, dated 1 µs after the last
                // input, or 0 when no audio was ever queued (lastAudioInputUs -1).
                int index = audioEncoder.dequeueInputBuffer(10000);
                if (index >= 0) {
                    audioEncoder.queueInputBuffer(index, 0, 0, Math.max(lastAudioInputUs + 1, 0),
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    audioEosQueued = true;
                }
            }
            boolean worked = false;
            if (!videoEos) {
                worked = drain(videoEncoder, true);
            }
            if (!audioEos) {
                worked |= drain(audioEncoder, false);
            }
            // Sleeps 5 ms only when neither encoder gave output; an interrupt ends the draining
            // early.
            if (!worked) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        // If a track format never arrived the muxer was never started, so there is nothing to stop
        // here; releaseAll still releases it.
        if (muxerStarted) {
            muxer.stop();
            muxerStarted = false;
        }
    }

    /**
     * Each stop call is wrapped because stopping a codec, AudioRecord or muxer in the wrong state
     * throws, and the release after it must still happen.
     */
    private void releaseAll() {
        if (virtualDisplay != null) {
            try {
                virtualDisplay.setSurface(null);
            } catch (Exception ignored) {
            }
            // The recorder releases the virtual display it was handed, so the caller must not use
            // it after quit() or a failed start().
            virtualDisplay.release();
        }
        if (videoEncoder != null) {
            try {
                videoEncoder.stop();
            } catch (Exception ignored) {
            }
            videoEncoder.release();
            videoEncoder = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (audioEncoder != null) {
            try {
                audioEncoder.stop();
            } catch (Exception ignored) {
            }
            audioEncoder.release();
            audioEncoder = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (Exception ignored) {
            }
            try {
                muxer.release();
            } catch (Exception ignored) {
            }
            muxer = null;
            muxerStarted = false;
        }
        pendingSamples.clear();
    }

    /**
     * Shows the error and posts ErrorRecordService on the main thread, where the bubble service
     * stops the recording. Only the first error is reported.
     */
    private void reportError(final int messageRes) {
        // Errors can come from the caller's thread during start() and from the recorder thread in
        // drainLoop, so the check-and-set is locked.
        synchronized (this) {
            if (errorReported) {
                return;
            }
            errorReported = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
                ObserverUtils.getInstance().notifyObservers(new ErrorRecordService());
            }
        });
    }

    /**
     * A saved copy of one encoded sample, waiting for the muxer to start.
     */
    private static class PendingSample {
        final boolean isVideo;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        PendingSample(boolean isVideo, ByteBuffer source, MediaCodec.BufferInfo sourceInfo) {
            this.isVideo = isVideo;
            ByteBuffer copy = ByteBuffer.allocate(sourceInfo.size);
            // Reads through a duplicate so the codec buffer's own position and limit are left
            // alone; the copy is flipped so it can be read from offset 0.
            ByteBuffer view = source.duplicate();
            view.position(sourceInfo.offset);
            view.limit(sourceInfo.offset + sourceInfo.size);
            copy.put(view);
            copy.flip();
            this.data = copy;
            this.info = new MediaCodec.BufferInfo();
            this.info.set(0, sourceInfo.size, sourceInfo.presentationTimeUs, sourceInfo.flags);
        }
    }
}
