package unnamed;

/**
 * Object工具类
 */
public final class ObjectUtils {

    /**
     * @Description 判断两个对象是否相等
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
