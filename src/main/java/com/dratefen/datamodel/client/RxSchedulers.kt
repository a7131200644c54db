package com.dratefen.datamodel.client

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {

    /**
     * Runs the request on the IO scheduler and delivers the answer on the main thread.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // Use with compose(). subscribeOn sets where the request starts; observeOn moves only the
        // answers.
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
