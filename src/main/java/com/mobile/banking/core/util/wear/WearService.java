package com.mobile.banking.core.util.wear;

import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.e_2;
import com.google.android.gms.wearable.g;
import com.google.android.gms.wearable.m;
import com.google.android.gms.wearable.n;
import com.google.android.gms.wearable.s;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

import javax.inject.Inject;

/**
 * Passes incoming messages and data changes to WearDataSender, and turns failed sync requests into
 * error data items.
 */
public class WearService extends WearableListenerService implements e_2.a_2, m.a_2, SubscriptionHelper.ErrorListener {
    @Inject
    WearDataSender wearSender;

    @Override
    public void onCreate() {
        // Injection runs first, so wearSender is set before the listeners below are registered.
        dagger.android.a_2.a(this);
        super.onCreate();
        s.b(this).a(this);
        s.a(this).a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        s.b(this).b(this);
    }

    @Override
    public void a(n messageEvent) {
        wearSender.handleMessagePath(messageEvent.a());
    }

    @Override
    public void a(g dataEvents) {
        super.a(dataEvents);
        wearSender.handleDataEvents(dataEvents);
    }

    @Override
    public void onError(Throwable error) {
        // Expects every error here to be an HttpException; any other type throws
        // ClassCastException.
        HttpException httpException = (HttpException) error;
        f.a.a_2.a(error);
        wearSender.sendErrorCode(getApplication(), httpException.getCode());
    }
}
