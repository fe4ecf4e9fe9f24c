/*
 * Exposes methods that a uni-app page can call from JavaScript, each run on the UI thread. One
 * returns a changed string through a callback, three send login, registration and payment events
 * to MobclickAgent.onEvent, and one shows a short toast. All of them get their context from
 * mWXSDKInstance, but only processData and showToast check that this context is an Activity before
 * acting.
 */
package com.drasalin.toastplus;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Module 扩展必要：
 * extends UniModule
 * 调用必要：
 * @JSMethod(uiThread = true)
 */
public class ToastPlus extends UniModule {

    /**
     * Holds the last string built by processData and stays empty until a call passes the Activity
     * check.
     */
    String path = "";
    JSCallback jsCallback;

    @JSMethod(uiThread = true)
    public void processData(String value, JSCallback callback){
        jsCallback = callback;
        if(mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity){
            // Adds a fixed suffix, so an input of abc is returned as abc followed by that suffix.
            path = value + "+(处理完成)";
            //处理完后举例返回参数
            callback.invoke(path);
        }
    }

    /**
     * 友盟登录事件统计
     */
    @JSMethod(uiThread = true)
    public void sendLoginEventTrig(String userid) {
        Map<String, String> map = new HashMap<String, String>();
        // Every event is sent under a fixed key, and the user id is the only attribute of this
        // one.
        map.put("userid", userid);
        MobclickAgent.onEvent(mWXSDKInstance.getContext(), "__login", map);
    }

    @JSMethod(uiThread = true)
    public void sendRegisterEventTrig(String userid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", userid);
        MobclickAgent.onEvent(mWXSDKInstance.getContext(), "__register", map);
    }

    @JSMethod(uiThread = true)
    public void sendPayFinishEventTrig(JSONObject jsonObj) {
        // fastjson's getString returns null for a missing key, and that null goes into the map
        // unchanged.
        final String userID = jsonObj.getString("userID");
        final String orderID = jsonObj.getString("orderID");
        final String itemType = jsonObj.getString("item");
        final String amount = jsonObj.getString("amount");

        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", userID);
        map.put("orderid", orderID);
        map.put("item", itemType);
        map.put("amount", amount);
        MobclickAgent.onEvent(mWXSDKInstance.getContext(), "__finish_payment", map);


    }

    @JSMethod(uiThread = true)
    public void showToast(String message) {
        // The toast is shown only when the host context is an Activity, and otherwise the message
        // is dropped without notice.
        if(mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            Toast.makeText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
