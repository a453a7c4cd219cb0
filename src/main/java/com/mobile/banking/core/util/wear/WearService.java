/*
 * Background listener that receives wearable messages and data changes and hands them to the
 * injected WearDataSender, which does the actual work. It also turns subscription errors into
 * error codes sent to the watch.
 */
package com.mobile.banking.core.util.wear;

import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

import javax.inject.Inject;

public class WearService extends WearableListenerService implements DataClient.OnDataChangedListener, MessageClient.OnMessageReceivedListener, SubscriptionHelper.ErrorListener {
    @Inject
    WearDataSender wearSender;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate and before the listeners are added, so wearSender
        // is set before any callback can arrive.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
        Wearable.getMessageClient(this).addListener(this);
        Wearable.getDataClient(this).addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both listeners stops the clients from calling back into a destroyed service.
        Wearable.getMessageClient(this).removeListener(this);
        Wearable.getDataClient(this).removeListener(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        wearSender.handleMessagePath(messageEvent.getPath());
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        wearSender.handleDataEvents(dataEvents);
    }

    @Override
    public void onError(Throwable error) {
        // Assumes every reported error is an HttpException; any other Throwable type makes this
        // cast throw.
        HttpException httpException = (HttpException) error;
        timber.log.Timber.e(error);
        wearSender.sendErrorCode(getApplication(), httpException.getCode());
    }
}
