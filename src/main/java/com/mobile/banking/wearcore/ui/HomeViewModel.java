/*
 * Bridges the Wearable Data Layer and the watch screens. attach registers this model as a data
 * listener once and puts the device report unless one was already confirmed. navigate sends
 * message paths to connected nodes, and onDataChanged sorts changed items by URI path into the
 * LiveData streams the screens observe. The Context saved by attach is the shared state that
 * preferences, the report and listener removal all need, so attach must run first.
 */
package com.mobile.banking.wearcore.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.JsonObject;
import com.mobile.banking.wearcore.model.ScreenState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The watch's side of the sync with the phone app. navigate sends a message path to the phone
 * ("/getAnonymousData", "/startPendingListActivity"); the phone answers with data items, which
 * this model turns into the screen state ("/anonymousDataItem"), error codes ("/errorDataItem"),
 * the language to show ("/languageDataItem" and the data's langKey, as open-screen requests) and
 * the device status ("/reportSent", the phone's upload of this watch's device report, which
 * attach sends until the phone confirms it).
 */
public class HomeViewModel extends ViewModel implements DataClient.OnDataChangedListener {

    /**
     * The same "wear" file and "appIdKey" key are read when crash reports name the user, so
     * renaming them here breaks that lookup.
     */
    static final String PREFERENCES = "wear";
    static final String REPORT_SENT_KEY = "reportSent";
    static final String APP_ID_KEY = "appIdKey";

    private final MutableLiveData<String> openScreenRequests = new MutableLiveData<>();
    private final MutableLiveData<ScreenState> screenState = new MutableLiveData<>();
    private final MutableLiveData<String> errors = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorCodes = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceStatus = new MutableLiveData<>();

    private Context context;

    /** Starts listening to the phone's data items; the model keeps listening until it is cleared. */
    public void attach(HomeActivity activity) {
        // A second attach, for example from a recreated activity while this model lives on,
        // returns here so the listener is added only once and the report is not resent.
        if (context != null) {
            return;
        }
        context = activity.getApplicationContext();
        Wearable.getDataClient(context).addListener(this);
        // Defaults to false, so a fresh install sends the report; it stops only once a
        // "/reportSent" item stores true.
        if (!preferences().getBoolean(REPORT_SENT_KEY, false)) {
            sendDeviceReport();
        }
    }

    public LiveData<String> openScreenRequests() {
        return openScreenRequests;
    }

    public LiveData<ScreenState> screenState() {
        return screenState;
    }

    public LiveData<String> errors() {
        return errors;
    }

    public LiveData<Integer> errorCodes() {
        return errorCodes;
    }

    public LiveData<Boolean> deviceStatus() {
        return deviceStatus;
    }

    /** Sends the path to every connected phone; with none, or when sending fails, the code is -1 (no connection). */
    public void navigate(HomeActivity activity, String path) {
        // Task listeners added without an executor run on the main thread, which setValue on the
        // LiveData requires.
        Wearable.getNodeClient(activity).getConnectedNodes()
                .addOnSuccessListener(nodes -> sendToNodes(activity, nodes, path))
                .addOnFailureListener(this::onSendFailed);
    }

    private void sendToNodes(HomeActivity activity, List<Node> nodes, String path) {
        if (nodes.isEmpty()) {
            // No connected node: the same -1 code as a failed send, with no error text.
            errorCodes.setValue(-1);
            return;
        }
        for (Node node : nodes) {
            // Empty payload, so the path alone tells the phone what to do; each node gets its own
            // send, and any one failing posts -1.
            Wearable.getMessageClient(activity).sendMessage(node.getId(), path, new byte[0])
                    .addOnFailureListener(this::onSendFailed);
        }
    }

    private void onSendFailed(Exception e) {
        errors.setValue(String.valueOf(e.getMessage()));
        errorCodes.setValue(-1);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            if (event.getType() != DataEvent.TYPE_CHANGED) {
                continue;
            }
            DataMap map = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            switch (event.getDataItem().getUri().getPath()) {
                case "/anonymousDataItem":
                    // Stored only when present, so an item without an id keeps the one saved
                    // earlier.
                    if (map.getString(APP_ID_KEY) != null) {
                        preferences().edit().putString(APP_ID_KEY, map.getString(APP_ID_KEY)).apply();
                    }
                    screenState.setValue(ScreenState.fromDataMap(map));
                    // The language arrives with each data item too; requestLanguage drops repeats,
                    // so screens reopen only on a change.
                    requestLanguage(map.getString("langKey"));
                    break;
                case "/errorDataItem":
                    errorCodes.setValue(map.getInt("error"));
                    break;
                case "/languageDataItem":
                    requestLanguage(map.getString("langKey"));
                    break;
                case "/reportSent":
                    // Example: the phone sends reportSent=true, the flag is saved and deviceStatus
                    // becomes false; false keeps the report pending for the next attach and posts
                    // true.
                    preferences().edit().putBoolean(REPORT_SENT_KEY, map.getBoolean("reportSent")).apply();
                    deviceStatus.setValue(!map.getBoolean("reportSent"));
                    break;
                default:
                    break;
            }
        }
    }

    private void requestLanguage(String languageTag) {
        // Example: "pl", "pl", "en" posts "pl" then "en"; the second "pl" is dropped, and a null
        // tag is ignored.
        if (languageTag != null && !languageTag.equals(openScreenRequests.getValue())) {
            openScreenRequests.setValue(languageTag);
        }
    }

    /** This watch's device report, for the phone to upload with its own device id. */
    private void sendDeviceReport() {
        JsonObject report = new JsonObject();
        // Local time with its zone offset, such as a +0100 suffix, in the US locale so the digits
        // are ASCII.
        report.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
        report.addProperty("androidVersion", Build.VERSION.RELEASE);
        report.addProperty("androidSdkInt", Build.VERSION.SDK_INT);
        report.addProperty("appVersion", appVersion());
        report.addProperty("buildManufacturer", Build.MANUFACTURER);
        report.addProperty("buildModel", Build.MODEL);
        report.addProperty("buildFingerprint", Build.FINGERPRINT);
        report.addProperty("deviceLanguageTag", Locale.getDefault().toLanguageTag());
        PutDataMapRequest request = PutDataMapRequest.create("/deviceReportItem");
        request.getDataMap().putString("deviceReport", report.toString());
        // A fresh millisecond value makes each put a new change for the phone to receive.
        request.getDataMap().putLong("timestamp", System.currentTimeMillis());
        // Urgent, so the item syncs to the phone right away instead of waiting to be batched.
        Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent());
    }

    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private SharedPreferences preferences() {
        // Private to this app; it needs the context, so it works only after attach.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCleared() {
        if (context != null) {
            Wearable.getDataClient(context).removeListener(this);
        }
    }
}
