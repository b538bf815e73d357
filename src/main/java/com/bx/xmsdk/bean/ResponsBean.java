/*
 * Carries one HTTP response: raw text, parsed code, description and data payload, plus its
 * callback and exception.
 */
package com.bx.xmsdk.bean;

import com.bx.xmsdk.HttpCallback;

public class ResponsBean {
    public HttpCallback mCallback;
    public Exception mException;

    public String responsStr;

    public String code;
    public String desc;
    public String data;

}
