/*
 * Static helpers shared by the upload code: gzip a byte array in memory, read the platform's
 * ANDROID_ID, hash text to a hex MD5 string, and stamp the time of the last upload in private
 * preferences. Checked failures are rethrown as IllegalStateException.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.provider.Settings;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;

// Gzip, device id, MD5 checksum and the last-upload mark for TagentUploader.
final class Helper {
    static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream in try-with-resources writes its trailer, so the buffer is read
        // only after the block ends.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    static String checksum(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with leading zeros, which BigInteger drops, so a digest starting with a
            // zero byte still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void markUploaded(Context context) {
        // apply writes in the background; the stored value is epoch milliseconds.
        context.getSharedPreferences("tagent", Context.MODE_PRIVATE).edit()
                .putLong("last_upload", System.currentTimeMillis()).apply();
    }
}
