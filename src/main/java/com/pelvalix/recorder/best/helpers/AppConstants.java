/*
 * Lists the states a recording can be in: recording, paused and stopped.
 */
package com.pelvalix.recorder.best.helpers;

public class AppConstants {

    public enum RecordingState {
        RECORDING, PAUSED, STOPPED
    }
}
