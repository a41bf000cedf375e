/*
 * Action carrying one time string, stored as given in a public field.
 */
package com.pelvalix.recorder.best.events;

public class EvbRecordTime extends ObserverAction{
    public String time;
    public EvbRecordTime(String time){
        this.time=time;
    }
}
