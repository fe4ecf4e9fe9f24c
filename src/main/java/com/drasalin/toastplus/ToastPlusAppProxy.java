/*
 * Runs the analytics SDK setup once when the app starts, through the uni-app hook. It reads the
 * app key and channel from manifest meta-data, then turns on logging, stops crash capture, turns
 * on process events and sets automatic page collection. Sub-processes get no setup.
 */
package com.drasalin.toastplus;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.dcloud.feature.uniapp.UniAppHookProxy;

/**
 * 说明：在应用启动时初始化友盟sdk
 */
public class ToastPlusAppProxy implements UniAppHookProxy {
    private static Context context;

    @Override
    public void onCreate(Application application) {
        context = application.getApplicationContext();
        // If the package lookup throws, both keep these starting values and init still runs with
        // them.
        String mUMAppKey = "";
        String mUMChannel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is missing from the manifest meta-data.
            mUMAppKey = appInfo.metaData.getString("umAppKey");//获取具体key
            mUMChannel = appInfo.metaData.getString("channelID");//获取具体channelID
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //以下为友盟sdk的初始化等操作
        UMConfigure.setLogEnabled(true);
        //使用 manifest 中配置的 umAppKey 和渠道名初始化
        UMConfigure.init(context, mUMAppKey, mUMChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(false);//关闭友盟的崩溃捕获
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//设置页面采集模式为自动
    }

    @Override
    public void onSubProcessCreate(Application application) {
    }
}
