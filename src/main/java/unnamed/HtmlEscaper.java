package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;

/**
 * Holds an {@code Escaper} instance which escapes the HTML-significant characters
 * {@code " ' & < >} into entity references.
 */
@GwtCompatible
public final class HtmlEscaper {

  private HtmlEscaper() {}

  /**
   * Escapes double quote, single quote, ampersand, less-than and greater-than.
   */
  private static final Escaper ESCAPER = Escapers.builder()
      .addEscape('"', "&quot;")
      .addEscape('\'', "&#39;")
      .addEscape('&', "&amp;")
      .addEscape('<', "&lt;")
      .addEscape('>', "&gt;")
      .build();

  /** Returns the default html escaper instance. */
  public static Escaper getEscaper() {
    return ESCAPER;
  }
}
