/*
 * Base for repositories that hold a service object of type T and report failures through LiveData.
 * When built from a ServiceHolder, it takes the holder's current service and then subscribes to
 * the holder's subject, so each newly published service replaces data and each subject error lands
 * in errorLiveData. Every subscription goes into one SubscriptionBag created with this repository
 * as its error listener, and dispose() cancels them all together.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ServiceHolder;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

public abstract class BaseRepository<T> implements SubscriptionHelper.ErrorListener {

    protected SubscriptionHelper.SubscriptionBag compositeDisposable = SubscriptionHelper.create(this);

    private androidx.lifecycle.MutableLiveData<Throwable> errorLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Volatile because setData runs from the subject subscription while fetch methods read data,
     * and the new service must be visible to them.
     */
    protected volatile T data;

    public BaseRepository(ServiceHolder<T> dataSource) {
        // Chains to the no-argument constructor so the field initializers have run and
        // compositeDisposable exists before subscribeToSource adds to it.
        this();
        this.data = dataSource.getService();
        subscribeToSource(dataSource);
    }

    // Keeps the service reference current whenever the source publishes a new one
    private void subscribeToSource(ServiceHolder<T> dataSource) {
        io.reactivex.disposables.Disposable disposable = dataSource.getSubject()
                .subscribe(this::setData, this::onError);

        compositeDisposable.add(disposable);
    }

    public BaseRepository() {
    }

    private void setData(T data) {
        this.data = data;
    }

    public androidx.lifecycle.MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    @Override
    public void onError(Throwable t) {
        errorLiveData.setValue(t);
    }

    public void dispose() {
        compositeDisposable.dispose();
    }

    public void clearError() {
        // Setting null drops the reference to the last Throwable.
        errorLiveData.setValue ((Throwable) null);
    }

    // Posts an error or a missing-connection result depending on the connectivity check
    protected <M> void postIfConnected(HttpException err, androidx.lifecycle.MutableLiveData<Resource<M>> live) {
        // For example, connected true posts Resource.error(err), while connected false posts
        // Resource.noInternetConnection(err) on the same LiveData.
        compositeDisposable.subscribe(
                com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity(),
                (connected) -> postConnectionResult(live, err, connected));
    }

    private static <M> void postConnectionResult(androidx.lifecycle.MutableLiveData<Resource<M>> live, HttpException err, Boolean connected) {
        live.setValue(connected ? Resource.error(err) : Resource.noInternetConnection(err));
    }
}
