/*
 * Supplies a Context and a ViewGroup container, and a release hook.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdContainerHost {

    Context getContext();

    ViewGroup getContainer();

    void release();

}
