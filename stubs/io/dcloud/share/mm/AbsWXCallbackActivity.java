// Stand-in for the uni-app runtime: its WeChat login callback page.
package io.dcloud.share.mm;

import android.app.Activity;

public class AbsWXCallbackActivity extends Activity {
}
