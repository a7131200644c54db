/*
 * Retrofit calls get once for each service method's return type, and only LiveData<X> receives an
 * adapter. That adapter's adapt wraps the Call in a LiveData that enqueues the call on its first
 * activation.
 */
package com.dratefen.datamodel.client

import android.util.Log
import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets Retrofit services return LiveData<T>: the call is sent when the LiveData first gets an
 * active observer, and the response body is posted. A failed call or an empty body posts
 * nothing (it is only logged), so observers see only real answers.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other call adapter factories, such as the RxJava
        // one for Observable.
        if (getRawType(returnType) != LiveData::class.java) return null
        if (returnType !is ParameterizedType) {
            // A raw LiveData gives no element type from which to pick a response converter.
            throw IllegalArgumentException("LiveData return type must be parameterized as LiveData<Foo>")
        }
        // For LiveData<Foo> this yields Foo, and for LiveData<? extends Foo> it also yields Foo.
        // That type is what the converter parses the body into.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R> {
            return object : LiveData<R>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // A Retrofit Call can be sent only once, so the flag keeps a later
                    // reactivation, such as an observer that is removed and then added again, from
                    // sending it a second time.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                val body = response.body()
                                // postValue works from whichever thread runs the callback. A
                                // non-2xx answer has a null body, so a 404, for example, only logs
                                // the URL and the code.
                                if (body != null) postValue(body)
                                else Log.e(TAG, "${call.request().url}: HTTP ${response.code()}")
                            }

                            override fun onFailure(call: Call<R>, t: Throwable) {
                                Log.e(TAG, "${call.request().url}: ${t.message}")
                            }
                        })
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LiveDataCallAdapter"
    }
}
