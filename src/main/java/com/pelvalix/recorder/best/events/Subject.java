/*
 * Generic publisher contract: register or remove observers of type T, and broadcast actions of
 * type K.
 */
package com.pelvalix.recorder.best.events;

public interface Subject<T,K> {
    void registerObserver(T observer);
    void removeObserver(T observer);
    void notifyObservers(K action);
}
