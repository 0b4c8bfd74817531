/*
 * Hands out RxJava's io scheduler for background work and the Android main-thread scheduler for
 * delivering results to views.
 */
package melvalin.android.rx.providers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerProvider {
    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
