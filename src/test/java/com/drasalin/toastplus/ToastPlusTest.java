package com.drasalin.toastplus;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToastPlusTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final Application application = RuntimeEnvironment.getApplication();

    private ToastPlus module(android.content.Context context) {
        ToastPlus module = new ToastPlus();
        module.mWXSDKInstance = new WXSDKInstance(context);
        return module;
    }

    @Test
    public void processDataRepliesOnlyOnAPage() {
        JSCallback callback = mock(JSCallback.class);
        module(page).processData("a", callback);
        verify(callback).invoke("a+(处理完成)");
        JSCallback other = mock(JSCallback.class);
        module(application).processData("b", other);
        verifyNoInteractions(other);
    }

    @Test
    public void showToastOnlyOnAPage() {
        module(application).showToast("no");
        assertNull(ShadowToast.getLatestToast());
        module(page).showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsReachUmeng() {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            ToastPlus module = module(page);
            module.sendLoginEventTrig("u1");
            module.sendRegisterEventTrig("u2");
            module.sendPayFinishEventTrig(JSON.parseObject("{\"userID\":\"u3\",\"orderID\":\"o\",\"amount\":\"9\"}"));
            agent.verify(() -> MobclickAgent.onEvent(page, "__login", Map.of("userid", "u1")));
            agent.verify(() -> MobclickAgent.onEvent(page, "__register", Map.of("userid", "u2")));
            Map<String, String> pay = new HashMap<>(Map.of("userid", "u3", "orderid", "o", "amount", "9"));
            pay.put("item", null);
            agent.verify(() -> MobclickAgent.onEvent(page, "__finish_payment", pay));
        }
    }
}
