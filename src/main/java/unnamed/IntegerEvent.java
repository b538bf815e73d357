package unnamed;

import com.obraren.sceneadsdk.base.common.ResultBase;

public class IntegerEvent extends ResultBase<Integer> {

    /**
     * 数据类型
     */
    public static final int TYPE = 1;

    public IntegerEvent(Integer integer) {
        super(TYPE, integer);
    }
}
