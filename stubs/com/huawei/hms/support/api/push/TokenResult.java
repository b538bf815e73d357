/* Stand-in for the Huawei HMS push SDK, a push service: the result of a push-token request. */
package com.huawei.hms.support.api.push;

public class TokenResult {

    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
