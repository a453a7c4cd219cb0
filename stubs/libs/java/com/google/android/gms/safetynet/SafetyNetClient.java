/*
 * Stand-in for Google Play services' SafetyNet API (play-services-safetynet): attest(nonce, apiKey).
 * As the real service, it needs Play services on the phone (else it fails with the availability code),
 * an API key and a nonce of at least 16 bytes, and answers on the main thread with a compact JWS whose
 * payload holds the nonce (Base64), timestampMs, apkPackageName, apkCertificateDigestSha256,
 * ctsProfileMatch and basicIntegrity (true: the phone is an ordinary one) and evaluationType.
 * Google signs that JWS with its attestation key; this stand-in signs it HS256 with the key
 * SHA-256("safetynet-stand-in"), which the bank-server stand-in (bankserver.Bank) checks.
 */
package com.google.android.gms.safetynet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SafetyNetClient {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        TaskCompletionSource<SafetyNetApi.AttestationResponse> result = new TaskCompletionSource<>();
        int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (available != ConnectionResult.SUCCESS) {
            result.setException(new ApiException(new Status(available)));
        } else if (apiKey == null || apiKey.isEmpty() || nonce == null || nonce.length < 16) {
            result.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
        } else {
            try {
                result.setResult(new SafetyNetApi.AttestationResponse(jws(nonce)));
            } catch (Exception e) {
                result.setException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())));
            }
        }
        return result.getTask();
    }

    private String jws(byte[] nonce) throws Exception {
        JSONArray digests = new JSONArray();
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        if (signatures != null) {
            for (Signature s : signatures) {
                digests.put(Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(s.toByteArray()), Base64.NO_WRAP));
            }
        }
        JSONObject payload = new JSONObject()
                .put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP))
                .put("timestampMs", System.currentTimeMillis())
                .put("apkPackageName", context.getPackageName())
                .put("apkCertificateDigestSha256", digests)
                .put("ctsProfileMatch", true)
                .put("basicIntegrity", true)
                .put("evaluationType", "BASIC");
        String signed = part("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + part(payload.toString());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("safetynet-stand-in".getBytes(StandardCharsets.UTF_8)), "HmacSHA256"));
        return signed + "." + Base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.US_ASCII)), FLAGS);
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), FLAGS);
    }
}
