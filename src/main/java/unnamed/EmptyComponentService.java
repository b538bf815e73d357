/*
 * Supplies an IComponentService that does nothing: init and every setter ignore their arguments,
 * and every getter returns false or null. No state is kept between calls.
 */
package unnamed;

import android.app.Application;

import com.didi.union.IComponentService;
import com.didi.union.LAListener;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

public class EmptyComponentService implements IComponentService {

    @Override
    public void init(Application application) {

    }

    @Override
    public boolean isInitialized() {
        // Stays false even after setInitialized(true), because that setter stores nothing.
        return false;
    }

    @Override
    public void setInitialized(boolean value) {

    }

    @Override
    public boolean isLAEnabled() {
        return false;
    }

    @Override
    public void setLAEnabled(boolean enabled) {

    }

    @Override
    public void setContainer(LSContainer container) {

    }

    @Override
    public void setUseThirdLsContainer(boolean useLs) {

    }

    @Override
    public boolean isLogcatEnabled() {
        return false;
    }

    @Override
    public void setLogcatEnabled(boolean enabled) {

    }

    @Override
    public void setNewAdPos(String value) {

    }

    @Override
    public void setNewAdPos2(String value) {

    }

    @Override
    public Application getApplication() {
        // Returns null rather than the Application given to init, so callers must handle a null
        // here.
        return null;
    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public void setContentId(String value) {

    }

    @Override
    public String getNewAdPos() {
        return null;
    }

    @Override
    public String getNewAdPos2() {
        return null;
    }

    @Override
    public String getVersion() {
        // No version is reported; it returns null like the other String getters in this class.
        return null;
    }

    /**
     * The listener is dropped, so this class never calls it back.
     */
    @Override
    public void setLock(LAListener listener) {

    }
}
