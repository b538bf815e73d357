/*
 * Holds the user id returned by the login callback; Lombok @Data supplies its accessors, and
 * toString wraps the id between two decoded strings.
 */
package com.obraren.sceneadsdk.base.beans.ali;

import com.obraren.step_obraren.StringCipher;

import lombok.Data;

/**
 * 阿里登录回调数据
 *
 */
@Data
public class AliLoginResult {
    /**
     * 阿里id
     */
    private String aliUserId;

    @Override
    public String toString() {
        return StringCipher.decode("") + getAliUserId() + StringCipher.decode("");
    }
}
