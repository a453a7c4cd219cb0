/* Stand-in for the security engine's native library (libecslWrapper), loaded by EcslNative.
 *
 * Implements the 11 native methods a..k of com.talronor.security.ecsl.EcslNative with SHA-256 and
 * HMAC-SHA256 (written below, no outside libraries). Every method returns 0 on success, otherwise
 * one of the ECSL_ERR_* codes; outputs are stored in the "array" field of the ArrayBuffer arguments.
 * The bank-server stand-in (stubs/bank-server, bankserver.SecurityEngine) mirrors this protocol:
 *
 *  j  device id        = SHA256("ECSL-DI1" || deviceInfo)                                  (32 bytes)
 *  k  salted device id = HMAC(salt, device id); salt must be 32 bytes                     (32 bytes)
 *  d  activation code  = 8 ASCII digits whose last digit is the Luhn check digit
 *  e  QR token (12 B)  = r[8] || SHA256("ECSL-QR1" || r)[0..2] || HMAC(code, "ECSL-QR2" || r)[0..2];
 *                        e checks the first tag, c(token, code) checks both tags and the code
 *  f  pairing          : K  = SHA256("ECSL-KP1" || entropy || 32 random bytes)   (device key)
 *                        Kd = HMAC(K, "ECSL-DEV1" || identity)    identity = device id + "APK|sdk|ver"
 *                        T  = HMAC(code, "ECSL-TK1" || token)     (transport key, known to the bank)
 *                        sharedCipher = Kd XOR HMAC(T, "ECSL-WRAP1")                       (32 bytes)
 *                        pairingData  = HMAC(Kd, "ECSL-PAIR1" || code)  proof of Kd        (32 bytes)
 *                        pairingKey   = "EPK1" || salt[16] || (K XOR HMAC(salt, "ECSL-PIN1" || PIN))
 *                        (stored on the device; the PIN is never stored)                  (52 bytes)
 *  g  PIN change       : unwraps K with the old PIN, wraps it again with the new PIN and a new salt
 *  h  challenge request: N = 16 random bytes; request = "ECR1|" hex(dateTime) "|" hex(N);
 *                        expected = HMAC(N, "ECSL-EXP1" || dateTime)                       (32 bytes)
 *  i  challenge (from the bank) = "ECC1|" cid "|" hex(C) "|" hex(mac), mac = HMAC(expected, text
 *                        before the last '|'); C = D XOR keystream, keystream block n =
 *                        HMAC(expected, "ECSL-KS1" || cid || n as 4 bytes big-endian); output D
 *  a  D = P "#" hex(SHA256("ECSL-DAT1" || P)[0..8]); a checks the tag and outputs P (the JSON
 *                        the bank wants signed: a timestamp, or the orders)
 *  b  signature        = HMAC(Kd, "ECSL-SIG1" || lp(expected) || lp(cid) || lp(D)), Kd from the stored
 *                        pairingKey, the PIN and the identity; lp(x) = 4-byte big-endian length || x
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define ECSL_OK 0
#define ECSL_ERR_ARGUMENT 1  /* missing input or output */
#define ECSL_ERR_FORMAT 2    /* input of the wrong length or layout */
#define ECSL_ERR_CHECK 3     /* a check value or MAC does not match */
#define ECSL_ERR_RANDOM 4    /* no random bytes */
#define ECSL_ERR_MEMORY 5    /* out of memory or a JNI failure */

/* ---------------------------------------------------------------- SHA-256 (FIPS 180-4) */

typedef struct {
    uint32_t h[8];
    uint64_t len;
    uint8_t buf[64];
    size_t used;
} sha256_ctx;

static const uint32_t K256[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3]; e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K256[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d; c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                                   0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof iv);
    c->len = 0;
    c->used = 0;
}

static void sha256_update(sha256_ctx *c, const void *data, size_t n) {
    const uint8_t *p = (const uint8_t *)data;
    c->len += n;
    while (n > 0) {
        size_t take = 64 - c->used;
        if (take > n) take = n;
        memcpy(c->buf + c->used, p, take);
        c->used += take;
        p += take;
        n -= take;
        if (c->used == 64) {
            sha256_block(c, c->buf);
            c->used = 0;
        }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, lenbuf[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->used != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) lenbuf[i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, lenbuf, 8);
    for (i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t)(c->h[i] >> 24);
        out[4 * i + 1] = (uint8_t)(c->h[i] >> 16);
        out[4 * i + 2] = (uint8_t)(c->h[i] >> 8);
        out[4 * i + 3] = (uint8_t)c->h[i];
    }
}

/* ---------------------------------------------------------------- HMAC-SHA256 (RFC 2104) */

typedef struct {
    sha256_ctx inner, outer;
} hmac_ctx;

static void hmac_init(hmac_ctx *m, const uint8_t *key, size_t keylen) {
    uint8_t k[64], pad[64];
    int i;
    memset(k, 0, sizeof k);
    if (keylen > 64) {
        sha256_ctx c;
        sha256_init(&c);
        sha256_update(&c, key, keylen);
        sha256_final(&c, k);
    } else if (keylen > 0) {
        memcpy(k, key, keylen);
    }
    for (i = 0; i < 64; i++) pad[i] = k[i] ^ 0x36;
    sha256_init(&m->inner);
    sha256_update(&m->inner, pad, 64);
    for (i = 0; i < 64; i++) pad[i] = k[i] ^ 0x5c;
    sha256_init(&m->outer);
    sha256_update(&m->outer, pad, 64);
}

static void hmac_update(hmac_ctx *m, const void *data, size_t n) {
    sha256_update(&m->inner, data, n);
}

static void hmac_final(hmac_ctx *m, uint8_t out[32]) {
    uint8_t ih[32];
    sha256_final(&m->inner, ih);
    sha256_update(&m->outer, ih, 32);
    sha256_final(&m->outer, out);
}

/* HMAC(key, label || data) */
static void hmac2(const uint8_t *key, size_t keylen, const char *label, const uint8_t *data, size_t n, uint8_t out[32]) {
    hmac_ctx m;
    hmac_init(&m, key, keylen);
    hmac_update(&m, label, strlen(label));
    if (n > 0) hmac_update(&m, data, n);
    hmac_final(&m, out);
}

/* SHA256(label || data) */
static void sha2(const char *label, const uint8_t *data, size_t n, uint8_t out[32]) {
    sha256_ctx c;
    sha256_init(&c);
    sha256_update(&c, label, strlen(label));
    if (n > 0) sha256_update(&c, data, n);
    sha256_final(&c, out);
}

/* adds a 4-byte big-endian length and the bytes */
static void hmac_lp(hmac_ctx *m, const uint8_t *data, size_t n) {
    uint8_t l[4];
    l[0] = (uint8_t)(n >> 24); l[1] = (uint8_t)(n >> 16); l[2] = (uint8_t)(n >> 8); l[3] = (uint8_t)n;
    hmac_update(m, l, 4);
    if (n > 0) hmac_update(m, data, n);
}

static int ct_equal(const uint8_t *a, const uint8_t *b, size_t n) {
    uint8_t d = 0;
    size_t i;
    for (i = 0; i < n; i++) d |= a[i] ^ b[i];
    return d == 0;
}

static int random_bytes(uint8_t *out, size_t n) {
    FILE *f = fopen("/dev/urandom", "rb");
    size_t got;
    if (f == NULL) return 0;
    got = fread(out, 1, n, f);
    fclose(f);
    return got == n;
}

static const char HEX[] = "0123456789abcdef";

static void to_hex(const uint8_t *in, size_t n, char *out) {
    size_t i;
    for (i = 0; i < n; i++) {
        out[2 * i] = HEX[in[i] >> 4];
        out[2 * i + 1] = HEX[in[i] & 15];
    }
}

static int hex_val(int ch) {
    if (ch >= '0' && ch <= '9') return ch - '0';
    if (ch >= 'a' && ch <= 'f') return ch - 'a' + 10;
    if (ch >= 'A' && ch <= 'F') return ch - 'A' + 10;
    return -1;
}

/* decodes n hex characters (n even) into out; returns 0 on a bad character */
static int from_hex(const uint8_t *in, size_t n, uint8_t *out) {
    size_t i;
    if (n % 2 != 0) return 0;
    for (i = 0; i < n / 2; i++) {
        int hi = hex_val(in[2 * i]), lo = hex_val(in[2 * i + 1]);
        if (hi < 0 || lo < 0) return 0;
        out[i] = (uint8_t)(hi << 4 | lo);
    }
    return 1;
}

/* ---------------------------------------------------------------- protocol pieces */

static void device_id(const uint8_t *info, size_t n, uint8_t out[32]) {
    sha2("ECSL-DI1", info, n, out);
}

static int code_valid(const uint8_t *code, size_t n) {
    int sum = 0, i;
    if (n != 8) return 0;
    for (i = 0; i < 8; i++)
        if (code[i] < '0' || code[i] > '9') return 0;
    /* Luhn: from the right, every second digit is doubled */
    for (i = 7; i >= 0; i--) {
        int dgt = code[i] - '0';
        if ((7 - i) % 2 == 1) {
            dgt *= 2;
            if (dgt > 9) dgt -= 9;
        }
        sum += dgt;
    }
    return sum % 10 == 0;
}

static int token_valid(const uint8_t *token, size_t n) {
    uint8_t h[32];
    if (n != 12) return 0;
    sha2("ECSL-QR1", token, 8, h);
    return ct_equal(h, token + 8, 2);
}

static int token_matches_code(const uint8_t *token, size_t n, const uint8_t *code, size_t codelen) {
    uint8_t h[32];
    if (!token_valid(token, n) || !code_valid(code, codelen)) return 0;
    hmac2(code, codelen, "ECSL-QR2", token, 8, h);
    return ct_equal(h, token + 10, 2);
}

/* K XOR HMAC(salt, "ECSL-PIN1" || PIN), both ways */
static void pin_wrap(const uint8_t salt[16], const uint8_t *pin, size_t pinlen, const uint8_t in[32], uint8_t out[32]) {
    uint8_t w[32];
    int i;
    hmac2(salt, 16, "ECSL-PIN1", pin, pinlen, w);
    for (i = 0; i < 32; i++) out[i] = in[i] ^ w[i];
}

static int unwrap_pairing_key(const uint8_t *cert, size_t n, const uint8_t *pin, size_t pinlen, uint8_t key[32]) {
    if (n != 52 || memcmp(cert, "EPK1", 4) != 0) return 0;
    pin_wrap(cert + 4, pin, pinlen, cert + 20, key);
    return 1;
}

static int new_pairing_key(const uint8_t key[32], const uint8_t *pin, size_t pinlen, uint8_t out[52]) {
    memcpy(out, "EPK1", 4);
    if (!random_bytes(out + 4, 16)) return 0;
    pin_wrap(out + 4, pin, pinlen, key, out + 20);
    return 1;
}

static void device_key(const uint8_t key[32], const uint8_t *identity, size_t n, uint8_t out[32]) {
    hmac2(key, 32, "ECSL-DEV1", identity, n, out);
}

/* ---------------------------------------------------------------- JNI helpers */

typedef struct {
    jbyteArray array;
    jbyte *data;
    jsize len;
    int pinned;
} in_bytes;

static jbyte EMPTY[1];

/* pins a Java byte[]; a null array gives data == NULL, an empty one a non-null pointer */
static int get_in(JNIEnv *env, jbyteArray array, in_bytes *b) {
    b->array = array;
    b->data = NULL;
    b->len = 0;
    b->pinned = 0;
    if (array == NULL) return 0;
    b->len = (*env)->GetArrayLength(env, array);
    if (b->len == 0) {
        b->data = EMPTY;
        return 1;
    }
    b->data = (*env)->GetByteArrayElements(env, array, NULL);
    b->pinned = b->data != NULL;
    return b->data != NULL;
}

static void release_in(JNIEnv *env, in_bytes *b) {
    if (b->pinned) (*env)->ReleaseByteArrayElements(env, b->array, b->data, JNI_ABORT);
    b->data = NULL;
    b->pinned = 0;
}

#define U8(b) ((const uint8_t *)(b).data)

/* stores a copy of out[0..n) in buffer.array */
static int set_out(JNIEnv *env, jobject buffer, const uint8_t *out, size_t n) {
    jclass cls;
    jfieldID fid;
    jbyteArray arr;
    if (buffer == NULL) return ECSL_ERR_ARGUMENT;
    cls = (*env)->GetObjectClass(env, buffer);
    fid = (*env)->GetFieldID(env, cls, "array", "[B");
    if (fid == NULL) return ECSL_ERR_MEMORY;
    arr = (*env)->NewByteArray(env, (jsize)n);
    if (arr == NULL) return ECSL_ERR_MEMORY;
    (*env)->SetByteArrayRegion(env, arr, 0, (jsize)n, (const jbyte *)out);
    (*env)->SetObjectField(env, buffer, fid, arr);
    (*env)->DeleteLocalRef(env, arr);
    return ECSL_OK;
}

/* ---------------------------------------------------------------- native methods */

/* a: checks the data tag of a decrypted challenge and returns the data to sign */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_a(JNIEnv *env, jobject self, jbyteArray challenge, jobject response) {
    in_bytes d;
    int rc = ECSL_ERR_FORMAT;
    jsize hash;
    (void)self;
    if (!get_in(env, challenge, &d)) return ECSL_ERR_ARGUMENT;
    for (hash = d.len - 1; hash >= 0 && d.data[hash] != '#'; hash--) {
    }
    if (hash >= 0 && d.len - hash - 1 == 16) {
        uint8_t h[32], tag[8];
        sha2("ECSL-DAT1", U8(d), (size_t)hash, h);
        if (!from_hex(U8(d) + hash + 1, 16, tag)) rc = ECSL_ERR_FORMAT;
        else if (!ct_equal(h, tag, 8)) rc = ECSL_ERR_CHECK;
        else rc = set_out(env, response, U8(d), (size_t)hash);
    }
    release_in(env, &d);
    return rc;
}

/* b: signature over the challenge values and the message with the device key */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_b(JNIEnv *env, jobject self, jbyteArray pairingData, jbyteArray message,
                                                                   jbyteArray deviceId, jbyteArray serial, jobject signature,
                                                                   jbyteArray challengeRequest, jbyteArray challengeResponse) {
    in_bytes cert, msg, ident, pin, req, resp;
    uint8_t key[32], dkey[32], sig[32];
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, pairingData, &cert);
    get_in(env, message, &msg);
    get_in(env, deviceId, &ident);
    get_in(env, serial, &pin);
    get_in(env, challengeRequest, &req);
    get_in(env, challengeResponse, &resp);
    if (cert.data != NULL && msg.data != NULL && ident.data != NULL && pin.data != NULL && req.data != NULL && resp.data != NULL) {
        if (msg.len == 0 || pin.len == 0 || !unwrap_pairing_key(U8(cert), (size_t)cert.len, U8(pin), (size_t)pin.len, key)) {
            rc = ECSL_ERR_FORMAT;
        } else {
            hmac_ctx m;
            device_key(key, U8(ident), (size_t)ident.len, dkey);
            hmac_init(&m, dkey, 32);
            hmac_update(&m, "ECSL-SIG1", 9);
            hmac_lp(&m, U8(req), (size_t)req.len);
            hmac_lp(&m, U8(resp), (size_t)resp.len);
            hmac_lp(&m, U8(msg), (size_t)msg.len);
            hmac_final(&m, sig);
            rc = set_out(env, signature, sig, 32);
            memset(key, 0, sizeof key);
            memset(dkey, 0, sizeof dkey);
        }
    }
    release_in(env, &cert);
    release_in(env, &msg);
    release_in(env, &ident);
    release_in(env, &pin);
    release_in(env, &req);
    release_in(env, &resp);
    return rc;
}

/* c: the QR token belongs to the activation code */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_c(JNIEnv *env, jobject self, jbyteArray certificate, jbyteArray serialNumber) {
    in_bytes token, code;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, certificate, &token);
    get_in(env, serialNumber, &code);
    if (token.data != NULL && code.data != NULL)
        rc = token_matches_code(U8(token), (size_t)token.len, U8(code), (size_t)code.len) ? ECSL_OK : ECSL_ERR_CHECK;
    release_in(env, &token);
    release_in(env, &code);
    return rc;
}

/* d: activation code of 8 digits with a Luhn check digit */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_d(JNIEnv *env, jobject self, jbyteArray deviceId) {
    in_bytes code;
    int rc;
    (void)self;
    if (!get_in(env, deviceId, &code)) return ECSL_ERR_ARGUMENT;
    rc = code_valid(U8(code), (size_t)code.len) ? ECSL_OK : ECSL_ERR_CHECK;
    release_in(env, &code);
    return rc;
}

/* e: QR token of 12 bytes whose first tag matches */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_e(JNIEnv *env, jobject self, jbyteArray message) {
    in_bytes token;
    int rc;
    (void)self;
    if (!get_in(env, message, &token)) return ECSL_ERR_ARGUMENT;
    rc = token_valid(U8(token), (size_t)token.len) ? ECSL_OK : ECSL_ERR_CHECK;
    release_in(env, &token);
    return rc;
}

/* f: pairing; all three outputs are set only on success */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_f(JNIEnv *env, jobject self, jbyteArray serialNumber, jbyteArray deviceId,
                                                                   jbyteArray encryptedTransport, jbyteArray timestamp, jbyteArray entropyData,
                                                                   jobject sharedCipher, jobject pairingData, jobject pairingKey) {
    in_bytes code, ident, token, pin, entropy;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, serialNumber, &code);
    get_in(env, deviceId, &ident);
    get_in(env, encryptedTransport, &token);
    get_in(env, timestamp, &pin);
    get_in(env, entropyData, &entropy);
    if (code.data != NULL && ident.data != NULL && token.data != NULL && pin.data != NULL && entropy.data != NULL
        && sharedCipher != NULL && pairingData != NULL && pairingKey != NULL) {
        uint8_t rnd[32], key[32], dkey[32], tkey[32], wrap[32], cipher[32], proof[32], stored[52];
        int i;
        if (!token_matches_code(U8(token), (size_t)token.len, U8(code), (size_t)code.len)) {
            rc = ECSL_ERR_CHECK;
        } else if (pin.len == 0) {
            rc = ECSL_ERR_FORMAT;
        } else if (!random_bytes(rnd, sizeof rnd)) {
            rc = ECSL_ERR_RANDOM;
        } else {
            sha256_ctx c;
            sha256_init(&c);
            sha256_update(&c, "ECSL-KP1", 8);
            sha256_update(&c, U8(entropy), (size_t)entropy.len);
            sha256_update(&c, rnd, sizeof rnd);
            sha256_final(&c, key);
            device_key(key, U8(ident), (size_t)ident.len, dkey);
            hmac2(U8(code), (size_t)code.len, "ECSL-TK1", U8(token), 12, tkey);
            hmac2(tkey, 32, "ECSL-WRAP1", NULL, 0, wrap);
            for (i = 0; i < 32; i++) cipher[i] = dkey[i] ^ wrap[i];
            hmac2(dkey, 32, "ECSL-PAIR1", U8(code), (size_t)code.len, proof);
            if (!new_pairing_key(key, U8(pin), (size_t)pin.len, stored)) {
                rc = ECSL_ERR_RANDOM;
            } else {
                rc = set_out(env, sharedCipher, cipher, 32);
                if (rc == ECSL_OK) rc = set_out(env, pairingData, proof, 32);
                if (rc == ECSL_OK) rc = set_out(env, pairingKey, stored, 52);
            }
            memset(key, 0, sizeof key);
            memset(dkey, 0, sizeof dkey);
        }
    }
    release_in(env, &code);
    release_in(env, &ident);
    release_in(env, &token);
    release_in(env, &pin);
    release_in(env, &entropy);
    return rc;
}

/* g: PIN change; challenge = stored pairing key, proof = old PIN, serial = new PIN */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_g(JNIEnv *env, jobject self, jbyteArray challenge, jbyteArray proof,
                                                                   jbyteArray serial, jobject pairingCertificate) {
    in_bytes cert, oldpin, newpin;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, challenge, &cert);
    get_in(env, proof, &oldpin);
    get_in(env, serial, &newpin);
    if (cert.data != NULL && oldpin.data != NULL && newpin.data != NULL) {
        uint8_t key[32], stored[52];
        if (oldpin.len == 0 || newpin.len == 0 || !unwrap_pairing_key(U8(cert), (size_t)cert.len, U8(oldpin), (size_t)oldpin.len, key)) {
            rc = ECSL_ERR_FORMAT;
        } else if (!new_pairing_key(key, U8(newpin), (size_t)newpin.len, stored)) {
            rc = ECSL_ERR_RANDOM;
        } else {
            rc = set_out(env, pairingCertificate, stored, 52);
        }
        memset(key, 0, sizeof key);
    }
    release_in(env, &cert);
    release_in(env, &oldpin);
    release_in(env, &newpin);
    return rc;
}

/* h: challenge request and the value decryption needs later */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_h(JNIEnv *env, jobject self, jbyteArray dateTime, jobject challenge, jobject expected) {
    in_bytes dt;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    if (!get_in(env, dateTime, &dt)) return ECSL_ERR_ARGUMENT;
    if (challenge != NULL && expected != NULL) {
        uint8_t nonce[16], exp[32];
        size_t n = 5 + 2 * (size_t)dt.len + 1 + 32;
        char *req = (char *)malloc(n);
        if (req == NULL) {
            rc = ECSL_ERR_MEMORY;
        } else if (!random_bytes(nonce, sizeof nonce)) {
            rc = ECSL_ERR_RANDOM;
        } else {
            memcpy(req, "ECR1|", 5);
            to_hex(U8(dt), (size_t)dt.len, req + 5);
            req[5 + 2 * dt.len] = '|';
            to_hex(nonce, 16, req + 5 + 2 * dt.len + 1);
            hmac2(nonce, 16, "ECSL-EXP1", U8(dt), (size_t)dt.len, exp);
            rc = set_out(env, challenge, (const uint8_t *)req, n);
            if (rc == ECSL_OK) rc = set_out(env, expected, exp, 32);
        }
        free(req);
    }
    release_in(env, &dt);
    return rc;
}

/* i: checks and decrypts "ECC1|cid|hex(C)|hex(mac)" with the value from h */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_i(JNIEnv *env, jobject self, jbyteArray challenge, jbyteArray expected,
                                                                   jobject decryptedChallenge) {
    in_bytes ch, exp;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, challenge, &ch);
    get_in(env, expected, &exp);
    if (ch.data != NULL && exp.data != NULL) {
        const uint8_t *s = U8(ch);
        jsize bars[3], nb = 0, k;
        rc = ECSL_ERR_FORMAT;
        for (k = 0; k < ch.len; k++)
            if (s[k] == '|') {
                if (nb < 3) bars[nb] = k;
                nb++;
            }
        if (exp.len == 32 && nb == 3 && bars[0] == 4 && memcmp(s, "ECC1", 4) == 0 && ch.len - bars[2] - 1 == 64) {
            const uint8_t *cid = s + bars[0] + 1, *ct = s + bars[1] + 1;
            size_t cidlen = (size_t)(bars[1] - bars[0] - 1), ctlen = (size_t)(bars[2] - bars[1] - 1);
            uint8_t mac[32], want[32];
            uint8_t *plain = (uint8_t *)malloc(ctlen / 2 + 1);
            if (plain == NULL) {
                rc = ECSL_ERR_MEMORY;
            } else if (!from_hex(s + bars[2] + 1, 64, mac) || !from_hex(ct, ctlen, plain)) {
                rc = ECSL_ERR_FORMAT;
            } else {
                hmac2(U8(exp), 32, "", s, (size_t)bars[2], want);
                if (!ct_equal(mac, want, 32)) {
                    rc = ECSL_ERR_CHECK;
                } else {
                    size_t len = ctlen / 2, off;
                    uint32_t block = 0;
                    for (off = 0; off < len; off += 32, block++) {
                        uint8_t ks[32], be[4];
                        hmac_ctx m;
                        size_t j;
                        be[0] = (uint8_t)(block >> 24); be[1] = (uint8_t)(block >> 16); be[2] = (uint8_t)(block >> 8); be[3] = (uint8_t)block;
                        hmac_init(&m, U8(exp), 32);
                        hmac_update(&m, "ECSL-KS1", 8);
                        hmac_update(&m, cid, cidlen);
                        hmac_update(&m, be, 4);
                        hmac_final(&m, ks);
                        for (j = 0; j < 32 && off + j < len; j++) plain[off + j] ^= ks[j];
                    }
                    rc = set_out(env, decryptedChallenge, plain, len);
                }
            }
            free(plain);
        }
    }
    release_in(env, &ch);
    release_in(env, &exp);
    return rc;
}

/* j: device id from the device information */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_j(JNIEnv *env, jobject self, jbyteArray deviceInfo, jobject deviceId) {
    in_bytes info;
    uint8_t id[32];
    int rc;
    (void)self;
    if (!get_in(env, deviceInfo, &info)) return ECSL_ERR_ARGUMENT;
    device_id(U8(info), (size_t)info.len, id);
    rc = set_out(env, deviceId, id, 32);
    release_in(env, &info);
    return rc;
}

/* k: salted device id; the salt is 32 bytes */
JNIEXPORT jint JNICALL Java_com_talronor_security_ecsl_EcslNative_k(JNIEnv *env, jobject self, jbyteArray deviceInfo, jbyteArray salt, jobject deviceId) {
    in_bytes info, s;
    int rc = ECSL_ERR_ARGUMENT;
    (void)self;
    get_in(env, deviceInfo, &info);
    get_in(env, salt, &s);
    if (info.data != NULL && s.data != NULL) {
        if (s.len != 32) {
            rc = ECSL_ERR_FORMAT;
        } else {
            uint8_t id[32], out[32];
            device_id(U8(info), (size_t)info.len, id);
            hmac2(U8(s), 32, "", id, 32, out);
            rc = set_out(env, deviceId, out, 32);
        }
    }
    release_in(env, &info);
    release_in(env, &s);
    return rc;
}
