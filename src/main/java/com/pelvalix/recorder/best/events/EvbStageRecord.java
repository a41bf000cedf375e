/*
 * Action carrying one public flag, set from the constructor's isStart argument.
 */
package com.pelvalix.recorder.best.events;

public class EvbStageRecord extends ObserverAction{
    public  boolean isStart;
    public EvbStageRecord(boolean isStart){
         this.isStart=isStart;
    }
}
