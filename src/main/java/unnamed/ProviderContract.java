/*
 * ARouter IProvider contract offering setup with a context and ActivityFilter listener, and
 * release.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProviderContract extends IProvider {

    void setup(Context context, ActivityFilter listener);

    void release();

}
