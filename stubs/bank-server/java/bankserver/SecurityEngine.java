// Stand-in for the bank's side of the security engine: the same protocol as the native library
// stand-in (stubs/ecsl/ecsl.c, whose header describes it), computed in Java.
package bankserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SecurityEngine {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SecurityEngine() {
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static byte[] unhex(String s) {
        if (s.length() % 2 != 0) throw new IllegalArgumentException("odd hex length");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** SHA256(label || parts...) */
    static byte[] sha256(String label, byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytes(label));
            for (byte[] p : parts) md.update(p);
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA256(key, label || parts...) */
    static byte[] hmac(byte[] key, String label, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // An empty key is not accepted by SecretKeySpec; HMAC pads keys with zeros anyway.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            mac.update(bytes(label));
            for (byte[] p : parts) mac.update(p);
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equal(byte[] a, byte[] b) {
        return MessageDigest.isEqual(a, b);
    }

    /** 8 digits, the last one the Luhn check digit of the first seven. */
    static boolean codeValid(String code) {
        if (code == null || !code.matches("[0-9]{8}")) return false;
        int sum = 0;
        for (int i = 7; i >= 0; i--) {
            int d = code.charAt(i) - '0';
            if ((7 - i) % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The 12-byte token of the activation QR code: r || two check bytes || two bytes tied to the code. */
    static byte[] qrToken(String code, byte[] r) {
        byte[] t = Arrays.copyOf(r, 12);
        System.arraycopy(sha256("ECSL-QR1", r), 0, t, 8, 2);
        System.arraycopy(hmac(bytes(code), "ECSL-QR2", r), 0, t, 10, 2);
        return t;
    }

    /** The app's check of the QR text: position-weighted sum of the payload characters mod 100. */
    static String checksum(String payload) {
        int sum = 0;
        for (int i = 1; i <= payload.length(); i++) sum += i * payload.charAt(i - 1);
        return String.format("%02d", sum % 100);
    }

    /** Base64 of token || checksum || payload: 32 characters for a 10-character payload. */
    static String qrCode(String code, byte[] r, String payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : new byte[][]{qrToken(code, r), bytes(checksum(payload)), bytes(payload)}) out.write(part, 0, part.length);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Recovers the device key from the pairing's shared cipher and checks the pairing proof; null
     * when they do not belong to this activation code and token.
     */
    static byte[] deviceKey(String code, byte[] token, byte[] sharedCipher, byte[] proof) {
        if (sharedCipher == null || proof == null || sharedCipher.length != 32) return null;
        byte[] transport = hmac(bytes(code), "ECSL-TK1", token);
        byte[] wrap = hmac(transport, "ECSL-WRAP1");
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) key[i] = (byte) (sharedCipher[i] ^ wrap[i]);
        return equal(hmac(key, "ECSL-PAIR1", bytes(code)), proof) ? key : null;
    }

    /** The value the device keeps after its challenge request: from the request's nonce and date. */
    static byte[] expectedFromRequest(String base64Request) {
        String text = new String(Base64.getDecoder().decode(base64Request), StandardCharsets.US_ASCII);
        String[] p = text.split("\\|");
        if (p.length != 3 || !p[0].equals("ECR1") || p[2].length() != 32) throw new IllegalArgumentException("bad challenge request");
        return hmac(unhex(p[2]), "ECSL-EXP1", unhex(p[1]));
    }

    /** What the device decrypts and signs: the JSON with its check tag. */
    static byte[] dataToSign(String json) {
        byte[] p = bytes(json);
        String tag = hex(Arrays.copyOf(sha256("ECSL-DAT1", p), 8));
        return bytes(json + "#" + tag);
    }

    /** Base64 of "ECC1|cid|hex(C)|hex(mac)" with C the encrypted data. */
    static String challenge(byte[] expected, String cid, byte[] data) {
        byte[] c = data.clone();
        for (int off = 0, block = 0; off < c.length; off += 32, block++) {
            byte[] be = {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block};
            byte[] ks = hmac(expected, "ECSL-KS1", bytes(cid), be);
            for (int j = 0; j < 32 && off + j < c.length; j++) c[off + j] ^= ks[j];
        }
        String text = "ECC1|" + cid + "|" + hex(c);
        text = text + "|" + hex(hmac(expected, "", bytes(text)));
        return Base64.getEncoder().encodeToString(bytes(text));
    }

    private static byte[] lengthPrefixed(byte[] b) {
        byte[] out = new byte[4 + b.length];
        out[0] = (byte) (b.length >>> 24);
        out[1] = (byte) (b.length >>> 16);
        out[2] = (byte) (b.length >>> 8);
        out[3] = (byte) b.length;
        System.arraycopy(b, 0, out, 4, b.length);
        return out;
    }

    static byte[] signature(byte[] deviceKey, byte[] expected, String cid, byte[] data) {
        return hmac(deviceKey, "ECSL-SIG1", lengthPrefixed(expected), lengthPrefixed(bytes(cid)), lengthPrefixed(data));
    }
}
