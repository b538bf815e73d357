package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that {@link com.obraren.tool.router.ServiceRouter} looks up by its route. */
public interface ShareService extends IProvider {
}
