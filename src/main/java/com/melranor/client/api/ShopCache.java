package com.melranor.client.api;

import com.melranor.new_api.Api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shop data read from the server once and then kept. A failed read emits nothing and is tried
 * again on the next call.
 */
public class ShopCache {
    private final ShopApiExecutor executor;
    private Observable<ShopInfo> shopInfo;

    public ShopCache(ShopApiExecutor executor, Api api) {
        this.executor = executor;
    }

    /**
     * Emits on the main thread, to every subscriber in the order they subscribed.
     */
    public synchronized Observable<ShopInfo> getShopInfo() {
        // The load runs on the first subscription, not here; cache() replays its one result to
        // later subscribers.
        if (shopInfo == null) {
            // doOnError must come before onErrorResumeNext, which hides the error. It runs on the
            // io thread, hence forgetShopInfo is synchronized.
            shopInfo = Observable.fromCallable(executor::loadShopInfo)
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> forgetShopInfo())
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache();
        }
        return shopInfo;
    }

    private synchronized void forgetShopInfo() {
        shopInfo = null;
    }
}
