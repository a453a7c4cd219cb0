package com.mobile.banking.core.data.subscription;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.util.base.CrashlyticsLogger;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper for subscribing to singles and handling their results and errors.
 *
 */
public class SubscriptionHelper {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private SubscriptionHelper() {
    }

    /**
     * Each call returns a new, empty bag. Errors from subscriptions without a business listener go
     * to this errorHandler.
     */
    public static SubscriptionBag create(ErrorListener errorHandler) {
        return new SubscriptionBag(errorHandler);
    }

    /**
     * A bag where multiple subscriptions can be added.
     */
    public static class SubscriptionBag {

        /**
         * Grows with every tracked subscription. Entries are never removed one by one; only
         * dispose() empties the list.
         */
        private final List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();
        private final ErrorListener errorHandler;

        SubscriptionBag(ErrorListener errorHandler) {
            this.errorHandler = errorHandler;
        }

        public <T> void subscribe(
                Single<T> single,
                SuccessListener<T> successListener) {

            // With no business listener, every error from this single goes to the bag's
            // ErrorListener.
            subscribe(single, successListener, null);
        }

        /**
         * Subscribe on request
         * @param single                to get model from
         * @param successListener       notified with the result
         * @param businessErrorListener notified with business errors, may be null
         * @param <T>                   model
         */
        public <T> void subscribe(
                Single<T> single,
                SuccessListener<T> successListener,
                BusinessErrorListener businessErrorListener) {

            single
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribe(createObserver(successListener, businessErrorListener));
        }

        /**
         * Creates an observer that forwards the result and errors to the listeners
         * and keeps its disposable in this bag.
         */
        public <T> SingleObserver<T> createObserver(
                SuccessListener<T> successListener,
                BusinessErrorListener businessErrorListener) {

            return new ObserverAdapter<T>(errorHandler, successListener, businessErrorListener) {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // Every disposable handed to this observer is kept in the bag, so a later
                    // dispose() reaches it.
                    add(disposable);
                }
            };
        }

        public void add(io.reactivex.disposables.Disposable disposable) {
            disposables.add(disposable);
        }

        /**
         * Entries that are already disposed are skipped. The list is then emptied, so the same bag
         * can take new subscriptions afterwards.
         */
        public void dispose() {
            for (io.reactivex.disposables.Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            disposables.clear();
        }
    }

    /**
     * An adapter to the rx observer
     * @param <T> the type of response
     */
    public abstract static class ObserverAdapter<T> implements SingleObserver<T> {

        private final ErrorListener errorHandler;
        private final SuccessListener<T> successListener;
        private final BusinessErrorListener businessErrorListener;

        ObserverAdapter(ErrorListener errorHandler, SuccessListener<T> successListener, BusinessErrorListener businessErrorListener) {
            this.errorHandler = errorHandler;
            this.successListener = successListener;
            this.businessErrorListener = businessErrorListener;
        }

        @Override
        public void onError(Throwable throwable) {
            Timber.e(throwable);
            // Anything thrown while routing the error, including from a listener, is caught here.
            // The original throwable is logged, not t.
            try {
                // When a business listener is set, every HttpException goes to it and errorHandler
                // is not called for it; other errors go to errorHandler.
                if (businessErrorListener != null && throwable instanceof HttpException) {
                    HttpException e = (HttpException) throwable;
                    businessErrorListener.onBusinessError(e);
                } else {
                    errorHandler.onError(throwable);
                }
            } catch (Throwable t) {
                CrashlyticsLogger.logError(throwable);
            }
        }

        @Override
        public void onSuccess(T responseHolder) {
            successListener.onSuccess(responseHolder);
        }
    }

    /**
     * A listener that is notified when a subscription finishes successfully.
     *
     * @param <T> the type of the subscriber returned value.
     */
    public interface SuccessListener<T> {
        void onSuccess(T successResponse);
    }

    /**
     * A listener that is notified when a subscription finishes with errors.
     */
    public interface ErrorListener {
        void onError(Throwable throwable);
    }

    /**
     * A listener that is notified when a subscription finishes with business errors.
     */

    public interface BusinessErrorListener {
        void onBusinessError(HttpException e);
    }

}
