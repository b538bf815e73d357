package com.cyvaza.opensdk;

/** A yes-or-no answer for the page: code 1 and "success", or -1 and "fail". */
public class QueryResult {

    private int code = -1;
    private String message = "fail";

    public QueryResult setSuccess(boolean success) {
        code = success ? 1 : -1;
        message = success ? "success" : "fail";
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
