package com.valdano.intent.sdk;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkIdsTest {
    @Test
    public void idHoldersResolveToTheAppsResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Retry", res.getString(SdkStringIds.retry));
        assertEquals("Done", res.getString(SdkStringIds.abc_action_mode_done));
        assertEquals("webviewId", res.getResourceEntryName(SdkViewIds.webviewId));
        assertEquals("action_bar", res.getResourceEntryName(SdkViewIds.action_bar));
    }
}
