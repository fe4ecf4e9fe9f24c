// Stand-in for the uni-app runtime: sends data back to the page.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
