/*
 * Event object without data; unlike the Evb actions, it does not extend ObserverAction.
 */
package com.pelvalix.recorder.best.events;

public class EvbStopService {
    public EvbStopService(){

    }
}
