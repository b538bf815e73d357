/*
 * Static wrappers around the default greenrobot EventBus: subscribers register and unregister
 * themselves, and setEvent posts a MessageEvent carrying an integer code to them.
 */
package com.obraren.sceneadsdk.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线工具
 *
 */
public class EventBusUtil {
    /**
     * 注册事件
     */
    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    /**
     * 发布事件
     */
    public static void setEvent(int code) {
        EventBus.getDefault().post(new MessageEvent(code));
    }

    /**
     * 注销事件
     */
    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }
}
