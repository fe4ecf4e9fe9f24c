// Stand-in for the uni-app runtime: its WeChat payment callback page.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;

public class AbsWXPayCallbackActivity extends Activity {
}
