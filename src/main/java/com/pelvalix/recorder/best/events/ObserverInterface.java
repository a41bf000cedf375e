/*
 * Callback contract: an observer receives each published action of type T through notifyAction.
 */
package com.pelvalix.recorder.best.events;

public interface ObserverInterface<T> {
    void notifyAction(T action);
}
