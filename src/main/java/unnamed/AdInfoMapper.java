package unnamed;

import java.math.BigDecimal;

/** The earnings as the checks compare them: yuan, 0 when unknown. */
public final class AdInfoMapper {

    private AdInfoMapper() {
    }

    public static double map(BigDecimal arpu) {
        return arpu == null ? 0 : arpu.doubleValue();
    }
}
