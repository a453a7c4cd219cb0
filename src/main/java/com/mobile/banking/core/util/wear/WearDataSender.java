/*
 * Exchanges data with a paired wearable through the Wearable Data Layer. WearService delivers
 * incoming message paths and data events. These either trigger an account snapshot push, open an
 * activity, or turn a watch device report into a compressed, encrypted upload. Every outgoing
 * write is a PutDataMapRequest sent by putDataItem, whose keys are logged after a successful
 * write. Five collaborators come through the constructor and four more are set as fields after
 * construction, so those four are null until member injection has run.
 */
package com.mobile.banking.core.util.wear;

import android.content.Context;
import android.content.Intent;

import com.talronor.security.ecsl.SecurityClientFactory;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.balance.AccountBalance;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.e.d.DeviceReport;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.WearSyncRepository;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.settings.LocaleHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import java.util.Iterator;

import javax.inject.Inject;

public class WearDataSender {
    private final BaseApplication application;
    private final ServiceRequestRepository accountRepository;
    private final BalanceStore pendingOrdersRepository;
    private final FlagStore watchChecker;
    private final InstallTimestamp authRepository;
    /**
     * Field-injected members stay package-private so the generated injector in this package can
     * assign them directly.
     */
    @Inject
    AppConfig appSettings;
    @Inject
    WearSyncRepository userRepository;
    @Inject
    DeviceInfoEncoder secureStorage;
    @Inject
    ValueFormatter securityManager;

    @Inject
    public WearDataSender(BaseApplication application, ServiceRequestRepository accountRepository, BalanceStore pendingOrdersRepository, FlagStore watchChecker, InstallTimestamp authRepository) {
        this.application = application;
        this.accountRepository = accountRepository;
        this.pendingOrdersRepository = pendingOrdersRepository;
        this.watchChecker = watchChecker;
        this.authRepository = authRepository;
    }

    /**
     * The application argument, not the field, is used throughout. When the security client
     * reports pairing, a token request is built from the hashed device id and the stored token
     * string, which is empty if none is saved, and the account data fetch is subscribed. Otherwise
     * a data item without balance fields is sent at once.
     */
    public void sendAnonymousData(BaseApplication application) {
        if (SecurityClientFactory.create(application).isPaired()) {
            DeviceTokenRequest myTokenRequestParams = new DeviceTokenRequest(application.getHashedDeviceId(), application.waitForSecurePreferences().getString("T2Token", ""));
            // A bag is created per call so each success or error handler can dispose of its own
            // subscription once it has sent a result.
            SubscriptionHelper.SubscriptionBag bag = SubscriptionHelper.create(null);
            bag.subscribe(accountRepository.fetchItems(pendingOrdersRepository, application.getSessionRepository(), myTokenRequestParams), accountBalance -> sendDataWithResult(application, bag, accountBalance), error -> sendDataWithError(application, bag, error));
        } else {
            putDataItem(application, createAnonymousDataItem(application, null));
        }
    }

    private void sendDataWithResult(BaseApplication application, SubscriptionHelper.SubscriptionBag bag, AccountBalance accountBalance) {
        putDataItem(application, createAnonymousDataItem(application, accountBalance));
        bag.dispose();
    }

    /**
     * A failed fetch reaches the watch only as the error's code plus a timestamp, not as an
     * anonymous data item.
     */
    private void sendDataWithError(BaseApplication application, SubscriptionHelper.SubscriptionBag bag, HttpException error) {
        sendErrorCode(application, error.getCode());
        bag.dispose();
    }

    public void sendLanguage(BaseApplication application) {
        PutDataMapRequest dataItem = createDataItem("/languageDataItem");
        dataItem.getDataMap().putString("langKey", LocaleHelper.getSavedLanguageTag(application));
        putDataItem(application, dataItem);
    }

    public void sendErrorCode(Context context, int error) {
        PutDataMapRequest dataItem = createDataItem("/errorDataItem");
        dataItem.getDataMap().putInt("error", error);
        // The timestamp makes each write differ, so the same error code sent twice still counts as
        // a data change on the watch.
        dataItem.getDataMap().putLong("errorTimeStamp", System.currentTimeMillis());
        putDataItem(context, dataItem);
    }

    /**
     * Paths other than these two are ignored.
     */
    public void handleMessagePath(String path) {
        if (path.equals("/getAnonymousData"))
            sendAnonymousData(application);
        else if (path.equals("/startPendingListActivity"))
            openApp(application);
    }

    /**
     * With a balance, the item holds the pending count, the balance, the formatted update date and
     * the exchange rates serialized to JSON by Gson; a null operations count or update date is
     * stored as a null value. Without a balance, the two count keys hold the literal text "null"
     * and the currency and date keys are absent. Both branches write the language, the current
     * time, the pairing flag and the install timestamp.
     */
    private PutDataMapRequest createAnonymousDataItem(Context context, AccountBalance accountBalance) {
        PutDataMapRequest dataItem = createDataItem("/anonymousDataItem");
        if (accountBalance != null){
            dataItem.getDataMap().putString("PENDING_ORDERS_COUNT_KEY", accountBalance.getOperationsToSign() == null ? null : Integer.toString(accountBalance.getOperationsToSign()));
            dataItem.getDataMap().putString("PERCENTAGE_BALANCE_COUNT_KEY", accountBalance.getBalance());
            dataItem.getDataMap().putString("langKey", LocaleHelper.getSavedLanguageTag(context));
            dataItem.getDataMap().putLong("errorTimeStamp", System.currentTimeMillis());
            dataItem.getDataMap().putBoolean("APP_ACTIVATED_KEY", SecurityClientFactory.create(context).isPaired());
            dataItem.getDataMap().putString("CURRENCIES_LIST", new com.google.gson.Gson().toJson(accountBalance.getExchangeRates()));
            dataItem.getDataMap().putString("UPDATE_DATE_KEY", accountBalance.getUpdateDate() != null ? securityManager.formatIsoToDisplay(accountBalance.getUpdateDate()) : null);
            dataItem.getDataMap().putString("appIdKey", authRepository.getInstallTimestamp());
        } else {
            dataItem.getDataMap().putString("PENDING_ORDERS_COUNT_KEY", "null");
            dataItem.getDataMap().putString("PERCENTAGE_BALANCE_COUNT_KEY", "null");
            dataItem.getDataMap().putString("langKey", LocaleHelper.getSavedLanguageTag(context));
            dataItem.getDataMap().putLong("errorTimeStamp", System.currentTimeMillis());
            dataItem.getDataMap().putBoolean("APP_ACTIVATED_KEY", SecurityClientFactory.create(context).isPaired());
            dataItem.getDataMap().putString("appIdKey", authRepository.getInstallTimestamp());
        }
        return dataItem;
    }

    private PutDataMapRequest createDataItem(String path) {
        return PutDataMapRequest.create(path);
    }

    private void putDataItem(Context context, PutDataMapRequest dataItem) {
        // Urgent requests are sent to connected nodes right away instead of being batched by the
        // Data Layer.
        PutDataRequest request = dataItem.asPutDataRequest().setUrgent();
        // Only success is observed: each written key is logged, and a failed write produces no log
        // or retry here.
        Wearable.getDataClient(context)
                .putDataItem(request)
                .addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<DataItem>) dataItemResult -> logDataItem(dataItem, dataItemResult));
    }

    /**
     * Logs from the request's own data map; the returned item is not read.
     */
    private static void logDataItem(PutDataMapRequest dataItem, DataItem dataItemResult) {
        for (String key : dataItem.getDataMap().keySet()) {
            timber.log.Timber.d(key + " : " + dataItem.getDataMap().get(key), new Object[0]);
        }
    }

    /**
     * When the flag store is enabled, the home activity's watch-login screen opens only while the
     * app is paused, and nothing happens otherwise. When the flag store is not enabled, the
     * pre-login screen opens on tab 1 with loginWithWatch set. NEW_TASK is needed because the
     * context can be the application rather than an activity.
     */
    private void openApp(Context context) {
        Intent mainActivity;
        if (watchChecker.isEnabled()) {
            if (application.isPaused()) {
                mainActivity = HomeActivity.intentForWatchLogin(context);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainActivity);
            }
        } else {
            mainActivity = PreLoginActivity.createIntentForTab(context, 1);
            mainActivity.putExtra("loginWithWatch", true);
            // CLEAR_TOP removes any activities above an existing pre-login instance in its task
            // before that instance receives this intent.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainActivity);
        }
    }

    /**
     * When an event has type 1, the buffer is walked. Each item on the /deviceReportItem path has
     * its deviceReport string deflated, then encrypted and encoded by the field-injected encoder.
     * The result, with the hashed device id, goes to the sync repository with this sender passed
     * along.
     */
    public void handleDataEvents(DataEventBuffer dataEvents) {
        for (Iterator events = dataEvents.iterator(); events.hasNext();) {
            DataEvent event = (DataEvent) events.next();
            if (event.getType() == 1) {
                for (Iterator innerEvents = dataEvents.iterator(); innerEvents.hasNext();) {
                    DataEvent dataEvent = (DataEvent) innerEvents.next();
                    if (dataEvent.getDataItem().getUri().getPath().equals("/deviceReportItem")) {
                        String report = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap().getString("deviceReport");
                        byte[] deflateReport = secureStorage.deflateString(report);
                        DeviceReport reportObject = new DeviceReport(application.getHashedDeviceId(), secureStorage.encryptAndEncode(deflateReport));
                        userRepository.syncWear(reportObject, this);
                    }
                }
            }
        }
    }

    public void sendReportSent() {
        PutDataMapRequest dataItem = createDataItem("/reportSent");
        dataItem.getDataMap().putBoolean("reportSent", true);
        putDataItem(application, dataItem);
    }
}
