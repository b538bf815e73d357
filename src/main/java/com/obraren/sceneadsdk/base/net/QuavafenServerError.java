package com.obraren.sceneadsdk.base.net;

import com.android.volley.VolleyError;

/** The server answered, with a status other than success. */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
