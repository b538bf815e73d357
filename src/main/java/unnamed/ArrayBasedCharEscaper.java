package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayBasedCharEscaper extends CharEscaper {

    /**
     * Indexed by char value; a null entry means that char has no fixed replacement.
     */
    private final char[][] replacements;

    private final int replacementsLength;

    private final char safeMin;

    private final char safeMax;

    protected ArrayBasedCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(EscaperMap.create(replacementMap), safeMin, safeMax);
    }

    @Override
    protected final char[] escape(char c) {
        // Chars beyond the table, or with a null entry, fall through to the safe-range check.
        if (c < replacementsLength) {
            char[] chars = replacements[c];
            if (chars != null) {
                return chars;
            }
        }
        // Null means the char is left as it is; chars outside the safe range go to escapeSlow.
        return (c < safeMin || c > safeMax) ? escapeSlow(c) : null;
    }

    protected abstract char[] escapeSlow(char c);

    @Override
    public final String escape(String s) {
        Preconditions.checkNotNull(s);
        // Scans without allocating and returns the input itself when nothing needs escaping.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c < replacementsLength && replacements[c] != null) || c > safeMax || c < safeMin) {
                // escapeFrom starts at the first char that needs escaping, so the prefix before it
                // is not scanned again.
                return escapeFrom(s, i);
            }
        }
        return s;
    }

    /**
     * Constructs a new ArrayBasedCharEscaper to safely match the specified safe
     * range of characters and to escape all other characters.
     *
     * @param escaperMap maps characters to the String specified
     *        replacements.
     * @param safeMin the lowest character that is left unescaped
     * @param safeMax the highest character that is left unescaped
     */
    protected ArrayBasedCharEscaper(EscaperMap escaperMap, char safeMin, char safeMax) {
        Preconditions.checkNotNull(escaperMap);
        this.replacements = escaperMap.getReplacementArray();
        this.replacementsLength = replacements.length;
        if (safeMax < safeMin) {
            // If the safe range is empty, set the range limits to opposite extremes
            // to ensure the first test of either value will pass.
            safeMax = (char) 0;
            safeMin = (char) -1;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }
}
