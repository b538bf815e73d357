package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The report packets' numbers and texts as bytes: numbers little-endian, texts UTF-8. */
public final class BinaryEncoder {

    private BinaryEncoder() {
    }

    public static byte[] encodeByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] encodeFixed(byte value) {
        return encodeByte(value);
    }

    public static byte[] encodeShort(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    public static byte[] encodeInt(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    public static byte[] encodeLong(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /** The text's bytes; null for no text. */
    public static byte[] encodeString(String value) {
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }
}
