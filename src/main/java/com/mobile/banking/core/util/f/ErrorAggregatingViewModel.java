/*
 * Base ViewModel that merges the error LiveData of the repositories it is given into one growing
 * list and disposes those repositories when cleared.
 */
package com.mobile.banking.core.util.f;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.banking.core.data.repository.BaseRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ErrorAggregatingViewModel extends ViewModel {

    private List<BaseRepository> errorSources;

    public ErrorAggregatingViewModel(BaseRepository... sources) {
        // Null or empty varargs give an empty list, so both loops below do nothing.
        if (sources == null || sources.length <= 0) {
            errorSources = Collections.emptyList();
        } else {
            errorSources = Arrays.asList(sources);
        }
    }

    /**
     * Each call builds its own list and mediator, so errors are collected only from that call
     * onward, and the same list instance is emitted after every addition.
     */
    public MutableLiveData<ArrayList<Throwable>> observeErrors() {
        List<Throwable> errors = new ArrayList<>();

        MediatorLiveData<ArrayList<Throwable>> errorLiveData = new MediatorLiveData<>();

        for (BaseRepository repository : errorSources) {
            MutableLiveData<Throwable> liveDataError = repository.getErrorLiveData();
            errorLiveData.addSource(liveDataError, error -> {
                errors.add(error);
                errorLiveData.setValue((ArrayList<Throwable>) errors);
            });
        }

        // Emits the empty list at once so observers get an initial value before any error arrives.
        errorLiveData.setValue((ArrayList<Throwable>) errors);

        return errorLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        for (BaseRepository repo : errorSources) {
            repo.dispose();
        }
    }
}
