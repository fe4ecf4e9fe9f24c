/*
 * Runs every page-callable method of ToastPlus once against a Robolectric activity and prints what
 * comes back, so the module can be tried by hand outside the app. Inputs come from the system
 * properties value, userid and payment. Each one has a default, so the test also runs with no
 * arguments.
 */
package com.drasalin.toastplus;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastPlusExample {
    @Test
    public void run() {
        // Sends Robolectric's Android log output to the console so it shows up next to the printed
        // replies.
        ShadowLog.stream = System.out;
        // The start hook runs first, so Umeng is configured before any event below is sent.
        new ToastPlusAppProxy().onCreate(RuntimeEnvironment.getApplication());
        ToastPlus module = new ToastPlus();
        // The instance must wrap an Activity, because ToastPlusTest shows that processData and
        // showToast do nothing when the context is only the Application.
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        String value = System.getProperty("value", "hello");
        module.processData(value, data -> System.out.println("reply: " + data));
        module.showToast(value);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        String userid = System.getProperty("userid", "u1");
        module.sendLoginEventTrig(userid);
        module.sendRegisterEventTrig(userid);
        module.sendPayFinishEventTrig(JSON.parseObject(System.getProperty("payment",
                "{\"userID\":\"u1\",\"orderID\":\"o1\",\"item\":\"vip\",\"amount\":\"6\"}")));
    }
}
