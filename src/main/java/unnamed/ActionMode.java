/*
 * Result type built on ResultBase whose constructors pass straight to the parent, plus three int
 * mode constants numbered 1 to 3.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.ResultBase;

public class ActionMode extends ResultBase {
    public ActionMode() {
        super();
    }

    public ActionMode(int code) {
        super(code);
    }

    public ActionMode(int code, Object res) {
        super(code, res);
    }

    public static final int MODE_TERTIARY = 3;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_PRIMARY = 1;
}
