/*
 * Encrypts byte arrays with one key fixed at construction, drawing a fresh random IV for every
 * call. getType reports a label that tells encrypted output from raw output.
 */
package com.elsavia.tagent;

import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES-GCM with the creator's key, output = 12-byte random IV + ciphertext; a null key leaves bytes as they are.
public final class Encryptor {
    private final byte[] key;

    public Encryptor(byte[] key) {
        this.key = key;
    }

    public byte[] encrypt(byte[] data) {
        if (key == null) {
            return data;
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128 is the GCM tag length in bits, so the ciphertext part is data.length plus 16
            // bytes.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            // copyOf both puts the IV in bytes 0 to 11 and sizes the buffer: 100 input bytes give
            // 12 + 116 = 128 output bytes.
            byte[] out = Arrays.copyOf(iv, 12 + cipher.getOutputSize(data.length));
            cipher.doFinal(data, 0, data.length, out, 12);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getType() {
        // The label is empty exactly when encrypt returns its input unchanged.
        return key == null ? "" : "aes-gcm";
    }
}
