/*
 * Checks ToastPlus under Robolectric. Its methods reply or show a toast only when the module's
 * instance wraps an Activity. Its event methods pass the user and payment fields to
 * MobclickAgent.onEvent. The tests also cover the start hook's UMConfigure.init call and the two
 * WeChat callback activities.
 */
package com.drasalin.toastplus;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.drasalin.csyd.wxapi.WXEntryActivity;
import com.drasalin.csyd.wxapi.WXPayEntryActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToastPlusTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Builds a module the way the runtime would, with mWXSDKInstance set. Passing page or
     * application chooses which branch the module takes.
     */
    private ToastPlus module(android.content.Context context) {
        ToastPlus module = new ToastPlus();
        module.mWXSDKInstance = new WXSDKInstance(context);
        return module;
    }

    @Test
    public void processDataRepliesOnlyOnAPage() {
        JSCallback callback = mock(JSCallback.class);
        // The Application-backed call comes first, so only() proves it made no invoke at all, not
        // just that the later one succeeded.
        module(application).processData("b", callback);
        module(page).processData("a", callback);
        // For input "a" the reply is the input plus the fixed suffix, giving "a+(处理完成)".
        verify(callback, only()).invoke("a+(处理完成)");
    }

    @Test
    public void showToastOnlyOnAPage() {
        module(application).showToast("no");
        // No toast may exist at all after the Application-backed call, so the check asserts null
        // rather than comparing text.
        assertNull(ShadowToast.getLatestToast());
        module(page).showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsReachUmeng() {
        // The static mock of MobclickAgent lasts only inside this try block and is closed at its
        // end, so other tests see the real class.
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            ToastPlus module = module(page);
            module.sendLoginEventTrig("u1");
            module.sendRegisterEventTrig("u2");
            module.sendPayFinishEventTrig(JSON.parseObject("{\"userID\":\"u3\",\"orderID\":\"o\",\"amount\":\"9\"}"));
            agent.verify(() -> MobclickAgent.onEvent(page, "__login", Map.of("userid", "u1")));
            agent.verify(() -> MobclickAgent.onEvent(page, "__register", Map.of("userid", "u2")));
            // The payment JSON has no item field, so the module is expected to put item mapped to
            // null. Map.of rejects null values, so the map is copied into a HashMap first.
            Map<String, String> pay = new HashMap<>(Map.of("userid", "u3", "orderid", "o", "amount", "9"));
            pay.put("item", null);
            agent.verify(() -> MobclickAgent.onEvent(page, "__finish_payment", pay));
        }
    }

    @Test
    public void startHookHandsManifestKeysToUmeng() {
        try (MockedStatic<UMConfigure> configure = mockStatic(UMConfigure.class)) {
            new ToastPlusAppProxy().onCreate(application);
            // Expects exactly these key and channel strings, the phone device type and a null last
            // argument.
            configure.verify(() -> UMConfigure.init(application, "your-umeng-app-key", "your-channel", UMConfigure.DEVICE_TYPE_PHONE, null));
        }
    }

    @Test
    public void callbackPagesAreDeclaredExportedAndOpen() {
        for (Class<? extends Activity> callbackPage : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Resolving an explicit Intent reads the merged manifest, so this fails if either
            // activity is undeclared or not exported.
            assertTrue(application.getPackageManager().resolveActivity(new Intent(application, callbackPage), 0).activityInfo.exported);
            assertNotNull(Robolectric.buildActivity(callbackPage).setup().get());
        }
    }
}
