/*
 * Checks TagentUploader two ways: its payload is AES-GCM over gzip text with one shared header per
 * record, and its upload posts that payload over HTTPS to a local receiver, reporting to listeners
 * and keeping a last-upload time. The receiver uses a certificate made here and trusted through
 * the default socket factory.
 */
package com.elsavia.tagent;

import static org.junit.Assert.*;

import android.content.Context;
import com.elsavia.tagent.stub.RecordsReceiver;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagentUploaderTest {
    /**
     * Sixteen bytes, so the test decrypts with AES-128 using the same key as the Encryptor.
     */
    static final byte[] KEY = "0123456789abcdef".getBytes();
    Context context = RuntimeEnvironment.getApplication();
    /**
     * Fields of the test, so listeners of every uploader built here add to the same totals.
     */
    int successes, failures, postLen;

    /**
     * host and context are set straight on the fields after construction.
     */
    TagentUploader uploader(String host) {
        TagentUploader u = new TagentUploader(new Encryptor(KEY));
        u.addListener(new TagentUploader.Listener() {
            public void onSuccess(int len) { successes++; postLen = len; }
            public void onFailure() { failures++; }
        });
        u.host = host;
        u.context = context;
        return u;
    }

    @Test
    public void buildPayload() throws Exception {
        // The pipe in the app id would add a field; the header must start a7|, so it is removed.
        ParamKeys.APP.put("app_id", "a|7");
        byte[] sent = uploader("").buildPayload(Arrays.asList("r1\nr2", "r3\nr4\nr5"));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the GCM nonce; a 128-bit tag ends the ciphertext.
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, sent, 0, 12));
        byte[] zip = c.doFinal(sent, 12, sent.length - 12);
        // Unzipped, there is one line per record: the two inputs' embedded newlines give five
        // lines.
        String[] lines = new String(new GZIPInputStream(new ByteArrayInputStream(zip)).readAllBytes()).split("\n");
        assertEquals(5, lines.length);
        // The header is the first line minus its last two characters, r1.
        String header = lines[0].substring(0, lines[0].length() - 2);
        // Splitting with limit -1 keeps trailing empty parts, so parts minus one counts every
        // pipe: 21.
        assertEquals(21, header.split("\\|", -1).length - 1);
        assertTrue(header.startsWith("a7|"));
        // Every record line carries the identical header before its record.
        for (int i = 0; i < 5; i++) {
            assertEquals(header + "r" + (i + 1), lines[i]);
        }
    }

    @Test
    public void upload() throws Exception {
        // The same certificate is trusted process-wide and served by the receiver, so the
        // uploader's HttpsURLConnection can reach 127.0.0.1.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
        RecordsReceiver receiver = new RecordsReceiver(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslContext());
        String host = "127.0.0.1:" + receiver.port();
        TagentUploader u = uploader(host);
        byte[] body = u.buildPayload(Arrays.asList("r1"));
        // One success is heard, and its length equals the bytes the receiver got.
        assertTrue(u.upload(body));
        assertEquals(1, successes);
        assertEquals(body.length, postLen);
        assertArrayEquals(body, receiver.bodies.get(0));
        // The query must hold qid, a rid of one to four digits, a 32-hex chk, zip=1 and
        // enc=aes-gcm in this order.
        assertTrue(receiver.uris.get(0).toString().matches("/\\?qid=\\d+[^&]*&rid=\\d{1,4}&chk=[0-9a-f]{32}&zip=1&enc=aes-gcm"));
        // A success stores a positive last_upload in the tagent preferences.
        assertTrue(context.getSharedPreferences("tagent", 0).getLong("last_upload", 0) > 0);

        assertFalse(u.upload(new byte[0]));
        // An empty body is answered with status 1, and four bodies in all means it was posted
        // three times, yet only one failure is reported.
        assertEquals(4, receiver.bodies.size());
        assertEquals(1, failures);
        receiver.stop();
        // With the receiver stopped, a new uploader fails and its failure lands on the shared
        // counter.
        assertFalse(uploader(host).upload(body));
        assertEquals(2, failures);
        // null and an empty host both give false without calling either listener, leaving the
        // counts at 1 and 2.
        assertFalse(u.upload(null));
        assertFalse(uploader("").upload(body));
        assertEquals(1, successes);
        assertEquals(2, failures);
    }
}
