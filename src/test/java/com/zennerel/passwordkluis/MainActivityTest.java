/*
 * Starts MainActivity under Robolectric and checks that its Capacitor bridge loads the localhost
 * address, then requests the root page from the bridge's local server and checks that the returned
 * page contains the Capacitor injection line.
 */
package com.zennerel.passwordkluis;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import com.getcapacitor.Bridge;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startServesTheWebAppWithCapacitorInjected() throws Exception {
        Bridge bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        assertEquals("http://localhost", bridge.getWebView().getUrl());
        // The dynamic proxy answers getUrl with the root address and every other call with an
        // empty HashMap.
        Object request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("http://localhost/") : new HashMap<>());
        // readAllBytes drains the whole intercepted response stream.
        byte[] page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData().readAllBytes();
        assertTrue(new String(page).contains("win.Capacitor = cap"));
    }
}
