package unnamed;

import com.obraren.sceneadsdk.base.common.ResultBase;

public class StringResult extends ResultBase<String> {

    public static final int CODE = 1;

    public StringResult(int what, String data) {
        super(what, data);
    }
}
