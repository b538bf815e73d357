package unnamed;

import java.math.BigDecimal;

/** The user's current ad earnings, as the ecpm tracker has added them up today. */
public final class AdRegistry {

    private AdRegistry() {
    }

    public static BigDecimal current() {
        return EcpmTracker.getInstance().getAccumulativeArpu();
    }
}
