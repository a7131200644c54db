/*
 * Each of the two methods builds a fresh ViewModelProvider over the owner's ViewModelStore, so
 * view models live as long as that activity or fragment. The fragment variant takes the
 * application from its host activity.
 */
package com.dratefen.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModelProvider for an activity or a fragment, whose factory builds AndroidViewModels with
 * their (Application) constructor.
 */
public class ViewModelProviders {

    /**
     * Only the static methods are meant to be used.
     */
    private ViewModelProviders() {
    }

    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity) {
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }

    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so call this only after it is
        // attached.
        return new ViewModelProvider(fragment,
                ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication()));
    }
}
