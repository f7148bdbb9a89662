package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.AdjustServer;
import standin.BelnoZaServer;
import standin.CashfreeServer;
import standin.PayUServer;

/**
 * The start: with the stand-in servers up, Android (Robolectric) creates AppActivity, then the
 * calls file (-Dcalls=...) plays the game's JS, one call a line, and "!" lines play the device and
 * its user (see Phone). -Dchannel='{"channel":"3",...}' packages the app with that channel;
 * -Dreferrer='utm_source=...' installs it from Google Play with that referrer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: every option on screen
public class AppStart {

    @Test
    public void start() throws Exception {
        // The servers and the PayU meta-data are set up before the phone starts, since the first
        // analytics instance binds its URL.
        AdjustServer adjust = AdjustServer.start();
        CashfreeServer.start();
        BelnoZaServer.start();
        Apk.withPayU(PayUServer.start().url());
        // An empty value keeps the APK without a signing block, whose channel falls back to 1.
        String channel = System.getProperty("channel", "");
        if (!channel.isEmpty()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = Apk.withChannel(channel).getPath();
        }
        Phone phone = new Phone();
        phone.verbose = true;
        // Without -Dreferrer, Phone's own default referrer stays.
        phone.referrer = System.getProperty("referrer", phone.referrer);
        phone.start().settle();
        // Each non-blank line not starting with # is echoed with "> "; JS calls also print their
        // result with "= ".
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.startsWith("!")) {
                phone.act(line.substring(1));
            } else {
                System.out.println("= " + phone.js(line));
            }
        }
        // Only the first space-separated part of each recorded request is printed.
        for (String request : adjust.requests) System.out.println("adjust server: " + request.split(" ")[0]);
    }
}
