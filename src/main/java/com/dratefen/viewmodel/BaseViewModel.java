package com.dratefen.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the view models: mDisposable holds their requests and is disposed when the view model
 * is cleared; liveObservableData carries the main result of type T.
 */
public class BaseViewModel<T> extends AndroidViewModel {

    /**
     * Subclasses add their request subscriptions here so they stop with the view model.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    private final MutableLiveData<T> liveObservableData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<T> getLiveObservableData() {
        return liveObservableData;
    }

    public void setLiveObservableData(T value) {
        // Uses setValue, so call this on the main thread only.
        liveObservableData.setValue(value);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends every added request, so no answer reaches a cleared view model.
        mDisposable.clear();
    }
}
