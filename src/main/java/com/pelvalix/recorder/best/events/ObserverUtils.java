/*
 * Process-wide publish-subscribe hub. getInstance lazily creates one shared instance, and
 * notifyObservers hands each action to every registered observer in registration order, whatever
 * the action's class. contains rejects duplicate registrations, so equality follows each
 * observer's equals.
 */
package com.pelvalix.recorder.best.events;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils<T> implements Subject<ObserverInterface<T>,T> {
    private static ObserverUtils instance;


    private List<ObserverInterface> observers= new ArrayList<>();

    public static ObserverUtils getInstance() {
        if (instance == null) {
            instance = new ObserverUtils();

        }
        return instance;
    }



    @Override
    public void registerObserver(ObserverInterface<T> observer) {
        if(!this.observers.contains(observer)){
            this.observers.add(observer);
        }
    }

    @Override
    public void removeObserver(ObserverInterface<T> observer) {
        if(this.observers.contains(observer)){
            this.observers.remove(observer);
        }
    }

    @Override
    public void notifyObservers(T action) {
        // Iterates over a copy so an observer can register or remove itself during notification
        // without a ConcurrentModificationException.
        for (ObserverInterface item:new ArrayList<>(this.observers)) {
            item.notifyAction(action);
        }
    }
}
