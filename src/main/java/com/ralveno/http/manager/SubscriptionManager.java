/*
 * Collects RxJava subscriptions in one CompositeDisposable so a caller can add them as they start,
 * remove single ones, and end them all at once with removeAllSubscription.
 */
package com.ralveno.http.manager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * rx 订阅管理类
 */
public class SubscriptionManager {

    private CompositeDisposable compositeDisposable;

    public SubscriptionManager() {
        compositeDisposable = new CompositeDisposable();
    }


    public void removeAllSubscription() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // After this dispose the container stays disposed for the life of this manager, so any
            // later addSubscription disposes the new subscription immediately.
            compositeDisposable.dispose();
        }
    }


    public void addSubscription(Disposable subscription) {
        if (compositeDisposable != null && subscription != null) {
            compositeDisposable.add(subscription);
        }
    }

    public void removeSubscription(Disposable subscription) {
        if (subscription != null && compositeDisposable != null) {
            compositeDisposable.remove(subscription);
        }
    }


}
