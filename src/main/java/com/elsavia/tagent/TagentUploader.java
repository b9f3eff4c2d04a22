/*
 * Packs text records into a compressed, encrypted body, posts it over HTTPS to a configured host
 * and tells registered listeners how it went. buildPayload puts a header built from ParamKeys
 * device and app values in front of each record line. It then compresses the text with Helper and
 * encrypts it with the Encryptor given at construction. upload turns those bytes into a request
 * URL carrying a query id, random id and checksum, and tries post up to three times. On success it
 * calls Helper.markUploaded, then it notifies the listeners. host must be non-empty, or upload
 * returns false without sending anything.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class TagentUploader {
    public interface Callback {

    }

    /**
     * onSuccess receives the length of the bytes that were posted, which are the encrypted bytes,
     * not the raw text.
     */
    public interface Listener {
        public void onSuccess(int postLen);

        public void onFailure();
    }

    /**
     * Filled by addListener and notified in insertion order after each upload; a listener added
     * twice is notified twice.
     */
    private List<Listener> listeners;
    /**
     * post resets this to "" on each attempt. It then holds the HTTP status code, the rejected
     * JSON response or an exception prefix, and only the last attempt's value remains.
     */
    private String lastResult;
    private Encryptor encryptor;
    volatile boolean uploading = false;

    public TagentUploader(Encryptor encryptor) {
        this.encryptor = encryptor;
        this.listeners = new ArrayList<Listener>();
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    final byte[] buildPayload(List<String> input) {
        StringBuilder payload = new StringBuilder();
        for (String records : input) {
            // String.split drops trailing empty strings, so "a\nb\n" gives two lines. An empty
            // record still yields one empty line, which gets a header of its own.
            for (String line : records.split("\\n")) {
                // the device and app parameters are read again for every line
                String header = ParamKeys.get("app_id") + ParamKeys.get("app_name") + ParamKeys.get("app_ch") + ParamKeys.get("imei")
                        + ParamKeys.get("android_id") + ParamKeys.get("ip_ua") + ParamKeys.get("mac") + ParamKeys.get("user_id")
                        + ParamKeys.get("prd_pkg") + ParamKeys.get("prd_ver") + ParamKeys.get("sdk_ver") + ParamKeys.get("rom")
                        + ParamKeys.get("asdk") + ParamKeys.get("ml") + ParamKeys.get("bd") + ParamKeys.get("fr") + ParamKeys.get("tsdk")
                        + ParamKeys.get("cpu") + ParamKeys.get("apn") + ParamKeys.get("ap") + ParamKeys.get("tmem");
                // Each output line is header + line + newline; with header H and input ["a\nb"]
                // the text is "Ha\nHb\n".
                payload.append(header + line);
                payload.append("\n");
            }
        }
        if (DebugConfig.enabled) {
            Log.d("TagentUploader", payload.toString());
        }

        // Compression runs before encryption because encrypted bytes would hardly compress;
        // getBytes uses the platform default charset.
        byte[] result = Helper.compress(payload.toString().getBytes());
        return encryptor.encrypt(result);
    }

    String host;
    Context context;
    Callback callback;

    final boolean upload(byte[] entityBytes) {
        boolean success = false;
        int remaining = 3;

        // Both guards return before any network call or listener notification.
        if (entityBytes == null) {
            return false;
        }

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // Concurrent uploads on the same instance post one at a time; listeners are notified after
        // the lock is released.
        synchronized (this) {
            String imei = Helper.getDeviceId(this.context);
            String qid = String.valueOf(System.currentTimeMillis()) + imei;
            // The clock is read again for the random id, which keeps its last four digits; for
            // example, 123456789 gives rid 6789.
            long ran = System.currentTimeMillis();

            StringBuilder path = new StringBuilder();
            path.append("https://");
            path.append(this.host);
            path.append("?");
            path.append("qid=").append(qid);
            path.append("&rid=").append(ran % 10000);
            path.append("&chk=");
            String chk = qid + "CHECKSUM_SALT_PLACEHOLDER";
            // Rotates the checksum input left by three characters, so "abcdef" would become
            // "defabc", before Helper.checksum hashes it.
            chk = chk.substring(3) + chk.substring(0, 3);
            path.append(Helper.checksum(chk));
            // zip=1 marks the body as compressed; the enc parameter is added only when the
            // encryptor reports a non-empty type.
            path.append("&zip=1");
            if (!TextUtils.isEmpty(encryptor.getType())) {
                path.append("&enc=");
                path.append(encryptor.getType());
            }

            String url = path.toString();
            if (DebugConfig.enabled) {
                Log.d("TagentUploader", "request url:" + url);
            }

            // retry three times
            while (remaining-- > 0) {
                success = this.post(url, entityBytes);
                if (success) {
                    break;
                }
            }
        }

        if (success) {
            // The device is marked as uploaded only when one of the attempts succeeded.
            Helper.markUploaded(this.context);
        }

        // Each non-null listener gets onSuccess with the posted byte count, or onFailure.
        if (this.listeners != null && !this.listeners.isEmpty()) {
            Iterator<Listener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                Listener listener = iterator.next();
                if (listener != null) {
                    if (success) {
                        listener.onSuccess(entityBytes.length);
                    } else {
                        listener.onFailure();
                    }
                }
            }
        }
        return success;
    }

    /**
     * Returns true only when the server answers HTTP 200 and the JSON body has status 0; any
     * exception is caught and turned into false.
     */
    private boolean post(String url, byte[] entityBytes) {
        OutputStream os = null;
        InputStream is = null;
        ByteArrayOutputStream dynamicStream = null;
        this.lastResult = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting may take up to 15 seconds and each read up to 10 seconds, and a timeout
            // ends the attempt through the catch block.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body is the given bytes written unchanged, and the length header is taken from
            // the array size.
            conn.setRequestProperty("Content-Length", String.valueOf(entityBytes.length));
            os = conn.getOutputStream();
            os.write(entityBytes);

            int resCode = conn.getResponseCode();
            if (resCode != 200) {
                if (DebugConfig.enabled) {
                    Log.e("TagentUploader", "error response: " + resCode);
                }
                this.lastResult = String.valueOf(resCode);
                return false;
            }

            is = conn.getInputStream();
            // available() only sizes the initial buffer; the loop reads in 1024-byte chunks until
            // end of stream.
            dynamicStream = new ByteArrayOutputStream(is.available());
            byte[] tempBuffer = new byte[1024];
            int isLen;
            while ((isLen = is.read(tempBuffer)) != -1) {
                dynamicStream.write(tempBuffer, 0, isLen);
            }
            String response = new String(dynamicStream.toByteArray());
            if (DebugConfig.enabled) {
                Log.i("TagentUploader", "response: " + response);
            }
            // A response that is not JSON, or has no status field, throws here, and the catch
            // block turns that into false.
            int status = new JSONObject(response).getInt("status");
            if (status == 0) {
                return true;
            } else {
                this.lastResult = response;
                return false;
            }
        } catch (Throwable e) {
            // Keeps the text before the first colon of the exception string, usually the class
            // name. For example, "java.net.SocketTimeoutException: timeout" becomes
            // "java.net.SocketTimeoutException".
            String[] split = e.toString().split(":");
            if (split != null && split.length > 0) {
                this.lastResult = split[0];
            } else {
                this.lastResult = e.toString();
            }
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
                is.close();
                dynamicStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
