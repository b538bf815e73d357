package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleProvider extends IProvider, ActivityTracker.ActivityListener {


}
