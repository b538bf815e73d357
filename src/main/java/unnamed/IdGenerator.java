package unnamed;

import java.util.UUID;

/** Makes report session ids. */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
