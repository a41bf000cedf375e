// Stand-in for MobileFFmpeg: runs the system's ffmpeg program (found on PATH, or the path in the
// system property "ffmpeg.path") instead of a bundled native library.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class FFmpeg {

    /** Receives each line ffmpeg prints (its output and error streams merged). */
    public interface OutputListener {
        void onLine(String line);
    }

    /** Returned when ffmpeg could not be started or was interrupted. */
    public static final int RETURN_CODE_FAILED = 1;

    private FFmpeg() {
    }

    /** Runs ffmpeg with these arguments and blocks until it ends; 0 means success. */
    public static int execute(String[] arguments) {
        return execute(arguments, null);
    }

    /** As execute(String[]), passing each printed line to listener (when not null). */
    public static int execute(String[] arguments, OutputListener listener) {
        List<String> command = new ArrayList<>();
        command.add(binary());
        for (String argument : arguments) {
            command.add(argument);
        }
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // ffmpeg would otherwise wait for keyboard input, e.g. to confirm an overwrite.
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (listener != null) {
                        listener.onLine(line);
                    }
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            return RETURN_CODE_FAILED;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return RETURN_CODE_FAILED;
        }
    }

    /** The system property "ffmpeg.path" if set, else "ffmpeg", which the process start looks up on PATH. */
    private static String binary() {
        String configured = System.getProperty("ffmpeg.path");
        return configured != null && !configured.isEmpty() ? configured : "ffmpeg";
    }
}
