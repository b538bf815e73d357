package unnamed;

import com.obraren.sceneadsdk.base.common.ResultBase;

public class CodedResult extends ResultBase<ResultPayload> {

    public static final int CODE_DEFAULT = 0;

    public CodedResult() {
    }

    public CodedResult(int code) {
        super(code);
    }

    public CodedResult(int code, ResultPayload data) {
        super(code, data);
    }
}
