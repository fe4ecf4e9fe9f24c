package com.drasalin.csyd.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

//android微信登录过渡activity
public class WXEntryActivity extends AbsWXCallbackActivity {

}
