package com.mobile.banking.core.ui.prelogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted preferences file that holds the pairing tokens (T1Token, T2Token). Built by
 * BaseApplication from a key string; names are stored as HMAC-SHA256 of the name and string values
 * as AES-GCM (random IV in front of the ciphertext), both under keys derived from that key string.
 * A value that cannot be decrypted (for example after the key changed) reads as the default.
 */
public class PreloginPreferences {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SharedPreferences preferences;
    private final SecretKeySpec cipherKey;
    private final SecretKeySpec nameKey;
    private final SecureRandom random = new SecureRandom();

    public PreloginPreferences(Context context, String key, String fileName) throws Exception {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
        this.cipherKey = new SecretKeySpec(keyBytes, "AES");
        this.nameKey = new SecretKeySpec(digest.digest(keyBytes), "HmacSHA256");
    }

    public String getString(String name, String defaultValue) {
        String stored = preferences.getString(hashName(name), null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, cipherKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return defaultValue;
        }
    }

    public SharedPreferences.Editor edit() {
        return new Editor(preferences.edit());
    }

    public SharedPreferences.Editor getEditor() {
        return edit();
    }

    private String hashName(String name) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(nameKey);
            return Base64.encodeToString(mac.doFinal(name.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey, new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes string values encrypted under hashed names; the other kinds go through as strings too,
     * so every value in the file is encrypted.
     */
    private final class Editor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String name, String value) {
            if (value == null) {
                editor.remove(hashName(name));
            } else {
                editor.putString(hashName(name), encrypt(value));
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String name, Set<String> values) {
            return putString(name, values == null ? null : String.join("\u0000", values));
        }

        @Override
        public SharedPreferences.Editor putInt(String name, int value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putLong(String name, long value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putFloat(String name, float value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putBoolean(String name, boolean value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor remove(String name) {
            editor.remove(hashName(name));
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
