/*
 * Base class for action objects; holds no state and has an empty constructor.
 */
package com.pelvalix.recorder.best.events;

public class ObserverAction {

    public ObserverAction(){

    }


}
