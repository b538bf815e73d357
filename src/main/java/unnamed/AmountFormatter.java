package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money amounts: read from the server's text, shown with a fixed number of decimals. */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static BigDecimal parse(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String format(BigDecimal amount, int decimals) {
        return amount.setScale(decimals, RoundingMode.DOWN).toPlainString();
    }
}
