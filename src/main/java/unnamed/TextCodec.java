package unnamed;

import android.util.Base64;

/** Bytes as text and back: Base64 without line breaks. */
public final class TextCodec {

    private static final Decoder DECODER = new Decoder();
    private static final TextCodec ENCODING = new TextCodec();
    private final Encoder encoder = new Encoder();

    private TextCodec() {
    }

    public static Decoder decoder() {
        return DECODER;
    }

    public static TextCodec encoding() {
        return ENCODING;
    }

    public Encoder encoder() {
        return encoder;
    }

    public static final class Decoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }

    public static final class Encoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }
}
