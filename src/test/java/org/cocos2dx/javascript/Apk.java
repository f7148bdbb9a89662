package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** An APK as channel packaging leaves it: an empty archive whose signing block carries the channel JSON. */
class Apk {
    static File withChannel(String json) throws Exception {
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // blockSize counts everything after its own leading 8-byte field: pair length 8, id 4, the
        // value, trailing size 8 and the 16-byte magic. A 10-byte JSON gives 46.
        int blockSize = 12 + value.length + 8 + 16;
        // Adds the leading size field (8) and a 22-byte end-of-central-directory record with no
        // entries; for 10 bytes of JSON that is 76 bytes.
        ByteBuffer apk = ByteBuffer.allocate(blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // The central directory offset is blockSize + 8, the byte right after the signing block,
        // where readers look back to find it (54 for 10 bytes of JSON).
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII))
                .putInt(0x06054b50).putLong(0).putInt(0).putInt(blockSize + 8).putShort((short) 0);
        File file = File.createTempFile("app", ".apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        return file;
    }

    /**
     * The app as its manifest's meta-data points PayU's modules (payu_post_url, payu_web_service_url) at url. PayU's
     * analytics, a process-wide singleton, send to the web service URL of the first PayUAnalytics made: this one.
     */
    static void withPayU(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("payu_post_url", url);
        metaData.putString("payu_web_service_url", url);
        ReflectionHelpers.setStaticField(PayUAnalytics.class, "f", null); // a fresh process
        ReflectionHelpers.setStaticField(com.payu.payuanalytics.analytics.manager.a.class, "h", null);
        // Made right after the reset, so it is the first instance and is bound to url.
        PayUAnalytics.Companion.getInstance(app, url + "/merchant/postservice.php");
    }
}
