package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider whose components can be switched on or off at runtime through setEnabled.
 */
public interface ComponentProvider extends IProvider {
    /**
     * 启用或禁用
     *
     * @param flag true/启用 false/禁用
     */
    void setEnabled(boolean flag);

}
