package unnamed;

public final class PrivateUtils {

    private PrivateUtils() {
    }
}
