/*
 * Event object without data, with only an empty public constructor; not an ObserverAction.
 */
package com.pelvalix.recorder.best.events;

public class HideService {
    public HideService(){

    }
}
