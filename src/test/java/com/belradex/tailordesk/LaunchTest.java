package com.belradex.tailordesk;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import com.getcapacitor.BridgeActivity;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensTheBundledWebApp() throws Exception {
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belradex.tailordesk");
        // asSubclass fails the test if the launcher activity is not a BridgeActivity.
        var activity = Class.forName(launch.getComponent().getClassName()).asSubclass(BridgeActivity.class);
        // setup() runs the activity lifecycle, which creates the bridge before it is read.
        var bridge = Robolectric.buildActivity(activity, launch).setup().get().getBridge();
        Assert.assertEquals("https://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // Dynamic proxy: getUrl returns the root URI and every other method returns an empty map,
        // which covers the request headers.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        Assert.assertTrue(page.contains("<title>TailorDesk</title>") && page.contains("<script"));
    }
}
