package unnamed;

import org.json.JSONObject;

/**
 * 事件日志接口
 */
public interface EventSink {
    /**
     * 发送事件信息
     * 
     * @param eventName 事件名称
     * @param params 事件数据
     */
    void logEvent(String eventName, JSONObject params);
    
    /**
     * 刷新事件
     */
    void flush();
}
