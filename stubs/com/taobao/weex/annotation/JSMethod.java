// Stand-in for the uni-app runtime: marks a module method that a page can call.
package com.taobao.weex.annotation;

public @interface JSMethod {
    boolean uiThread() default true;
}
