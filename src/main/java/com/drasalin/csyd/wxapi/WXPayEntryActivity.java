package com.drasalin.csyd.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 说明：微信支付回调页面
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
