/*
 * Marker subclass of ObserverAction carrying no data; only its type distinguishes it.
 */
package com.pelvalix.recorder.best.events;

public class EvbStartRecord extends ObserverAction{

}
