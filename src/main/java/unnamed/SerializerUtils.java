/*
 * Serializes report events into a compact binary record and builds the packet header that precedes
 * them. serializeData parses an event's definition once into a position and a tag list, then
 * writes each "column:type" tag's value from ContentValues as typed bytes. The record is a short
 * position, then packed bit flags, then the non-bit fields in tag order. Strings go through
 * writeString as a short byte length plus UTF-8 bytes XOR-masked per byte. buildHeader caches the
 * device fields and appends a timestamp and app key on every call.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import com.cm.base.infoc.report.DeviceInfo;
import com.cm.base.infoc.report.ReportEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SerializerUtils {
    /**
     * Holds the header fields built on the first buildHeader call; it is never reset, so later
     * changes to those device values do not appear in new headers.
     */
    private static byte[] headerCache = null;
    /**
     * Returns null for empty input or when masking throws, and writeString turns either case into
     * a lone zero length.
     */
    private static byte[] encodeSafe(final String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return encodeXor(value);
        } catch (final Exception e) {
            Logger2.e(e);
            return null;
        }
    }

    private static byte[] encodeXor(final String value) {
        if (TextUtils.isEmpty(value)) {
            return BinaryEncoder.encodeShort((short) 0);
        }

        final byte[] data;
        try {
            data = value.getBytes("UTF-8");
        } catch (final Exception e) {
            Logger2.e(e);
            return BinaryEncoder.encodeShort((short) 0);
        }
        // 每个字节与0x88异或
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x88);
        }
        return data;
    }

    /**
     * Returns null when either argument is null or when the event lists more tags than
     * ContentValues has entries. Otherwise it returns the position, flags and fields, with zero
     * placeholders for columns that could not be written.
     */
    public static byte[] serializeData(ReportEvent item, ContentValues contentValues) {
        if (item == null || contentValues == null) {
            Logger2.w("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }
        // A position of -1 marks an event whose definition has not been parsed yet. Parsing sets
        // position and tags and nulls definition, so it runs once per item. Example: "evt:12 a:int
        // b:string" gives position 12 and tags [a:int, b:string].
        if (item.position == -1) {
            String[] split = item.definition.split(" ");
            final String pos = split[0];
            // The second colon-separated part of the first token becomes the position. A
            // non-numeric value makes parseInt throw out of this method.
            if (!TextUtils.isEmpty(pos) && pos.contains(":")) {
                final String[] position = pos.split(":");
                Logger2.i("====================解析数据==============   " + position[0]);
                item.position = Integer.parseInt(position[1]);
            }
            // Tokens after the first are the tags. Empty tokens from repeated spaces are dropped,
            // and with only one token the existing tags are kept.
            if (split.length > 1) {
                final List<String> list = new ArrayList<>();
                for (int i = 1,N = split.length; i < N; i++) {
                    String s = split[i];
                    if(!TextUtils.isEmpty(s)){
                        list.add(s);
                    }
                }
                item.tags = list;
            }
            item.definition = null;
        }

        List<String> definition = item.tags;
        final int definitionSize = definition.size();
        final int contentValueSize = contentValues.size();
        // Only the counts are compared, not the column names. Extra ContentValues entries are
        // allowed, and only fewer entries than tags rejects the event.
        if (definitionSize > contentValueSize) {
            Logger2.w(item.name + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同， .dat文件中该埋点长度是：" + definitionSize + " ,传入数据长度是：" + contentValueSize);
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One bit slot is reserved per tag, rounded up to whole bytes: 10 tags give (10 - 1) / 8 +
        // 1 = 2 bytes. Only bit tags use slots, so the array may be longer than what is written.
        final byte[] bits = new byte[(definitionSize - 1) / 8 + 1];
        // 用于标示所有的bit数
        int bitCount = 0;
        // bitIndex and bitCount advance together; bitIndex picks the slot to set and bitCount
        // sizes the flag bytes that are written.
        int bitIndex = 0;
        try {
            for (int i = 0; i < definitionSize; i++) {
                final String s = definition.get(i);
                // Tags without a colon write nothing and take no bit slot.
                if (s.contains(":")) {
                    String[] s2 = s.split(":");
                    String column = s2[0];
                    String dataType = s2[1];
                    try {
                        // Each type writes a fixed width except string and binary, which write a
                        // short length and then the bytes. A type not listed here writes nothing.
                        switch (dataType) {
                            case "int":
                                // int columns are read as Long and truncated to 32 bits. A missing
                                // column yields null, and the resulting NullPointerException
                                // reaches the catch below, which writes a zero int.
                                out.write(BinaryEncoder.encodeInt((int) contentValues.getAsLong(column).longValue()));
                                break;
                            case "int64":
                                out.write(BinaryEncoder.encodeLong(contentValues.getAsLong(column).longValue()));
                                break;
                            case "byte":
                                //noinspection ConstantConditions 已经做了异常处理
                                out.write(contentValues.getAsShort(column).byteValue());
                                break;
                            case "short":
                                // The Integer is cast to short, so values above 32767 wrap around
                                // to negative.
                                out.write(BinaryEncoder.encodeShort((short) contentValues.getAsInteger(column).intValue()));
                                break;
                            case "string":
                                String asString = contentValues.getAsString(column);
                                writeString(out, asString);
                                break;
                            case "binary":
                                byte[] bytes;
                                try {
                                    // getAsByteArray returns null when the value is not a byte
                                    // array; in that case, or if it throws, the column's string
                                    // form is encoded instead.
                                    bytes = contentValues.getAsByteArray(column);
                                    if (bytes == null) {
                                        bytes = BinaryEncoder.encodeString(contentValues.getAsString(column));
                                    }
                                } catch (Exception e) {
                                    bytes = BinaryEncoder.encodeString(contentValues.getAsString(column));
                                }
                                // An empty or missing payload writes only a zero length. The
                                // length is cast to short, so payloads longer than 32767 bytes get
                                // a wrapped length.
                                if (bytes == null || bytes.length == 0) {
                                    out.write(BinaryEncoder.encodeShort((short) 0));
                                    break;
                                }
                                out.write(BinaryEncoder.encodeShort((short) bytes.length));
                                out.write(bytes);
                                break;
                            // bit不参与写入流
                            case "bit":
                                // A null value fails when unboxed in the if below and reaches the
                                // outer catch, which still advances the bit slot.
                                final Object bitValue = contentValues.get(column);
                                boolean bit;
                                try {
                                    //noinspection ConstantConditions
                                    bit = (Boolean) bitValue;
                                } catch (ClassCastException e) {
                                    // A non-Boolean value counts as true when its trimmed text is
                                    // "true" in any letter case or exactly "1".
                                    bit = Boolean.valueOf(bitValue.toString().trim()) || "1".equals(bitValue.toString().trim());
                                }
                                if (bit) {
                                    // Bits fill each byte from the least significant end: bitIndex
                                    // 9 sets 0x02 in bits[1].
                                    bits[bitIndex / 8] |= 1 << bitIndex % 8;
                                }
                                bitIndex++;
                                bitCount++;
                        }
                    } catch (Exception e) {
                        // The event is not dropped; the catch writes a placeholder and moves on to
                        // the next tag.
                        Logger2.w(item.name + "埋点表中 " + column + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                        try {
                            // A value that is missing or the wrong type still writes a zero of the
                            // field's size (a bit stays unset), so the field list keeps one entry per tag.
                            switch (dataType) {
                                case "bit":
                                    bitIndex++;
                                    bitCount++;
                                    break;
                                case "int":
                                    out.write(BinaryEncoder.encodeInt(0));
                                    break;
                                case "int64":
                                    out.write(BinaryEncoder.encodeLong(0L));
                                    break;
                                case "byte":
                                    out.write(0);
                                    break;
                                default:
                                    out.write(BinaryEncoder.encodeShort((short) 0));
                            }
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        continue;
                    }
                }
            }
            out.flush();
            out.close();
        } catch (IOException exception) {
            Logger2.e(exception);
        }
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            // The position comes first as a short; an item whose first token had no colon is
            // written with its position still at -1.
            final byte[] pos = BinaryEncoder.encodeShort((short) item.position);
            data.write(pos);
            // write bit flags
            if (bitCount > 0) {
                // Only as many flag bytes as there are bit tags are written: 3 bit tags give 1
                // byte and 9 give 2. With no bit tags no flag byte is written, and the field bytes
                // follow directly.
                int byteSize = (bitCount - 1) / 8 + 1;
                data.write(Arrays.copyOf(bits, byteSize));
            }
            // write fields
            data.write(out.toByteArray());
            data.flush();
            data.close();
        } catch (IOException e) {
            Logger2.e(e);
        }
        return data.toByteArray();
    }

    /**
     * Writes a two-byte length and then the masked UTF-8 bytes. Null or empty input, or a failed
     * mask, writes only a zero length. The length counts bytes, not characters, so "é" has length
     * 2.
     */
    public static void writeString(ByteArrayOutputStream out, String value) throws IOException {
        if (TextUtils.isEmpty(value)) {
            out.write(BinaryEncoder.encodeShort((short) 0));
            return;
        }
        byte[] bytes = encodeSafe(value);
        if (bytes == null || bytes.length == 0) {
            out.write(BinaryEncoder.encodeShort((short) 0));
            return;
        }
        out.write(BinaryEncoder.encodeShort((short) bytes.length));
        out.write(bytes);
    }

    /**
     * 包头存取信息
     *
     * @return 埋点消息包包头信息
     */
    public static byte[] buildHeader() {
        // The header is the cached part, starting with a short 1 and then device strings and
        // numbers in a fixed order, followed by a fresh timestamp int and app key string. The
        // write order is the wire layout, so reordering these calls changes the format.
        try {
            final DeviceInfo deviceInfo = InfocConfigHolder.getDeviceInfo();
            if (headerCache == null) {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(BinaryEncoder.encodeShort((short) 1));
                writeString(stream, deviceInfo.getCmid());
                writeString(stream, deviceInfo.getXaid());
                stream.write(BinaryEncoder.encodeShort(deviceInfo.getMcc()));
                stream.write(BinaryEncoder.encodeShort(deviceInfo.getMnc()));
                writeString(stream, deviceInfo.getSdkVersion());
                stream.write(BinaryEncoder.encodeInt(deviceInfo.getAppVersion()));
                writeString(stream, deviceInfo.getChannel());
                writeString(stream, deviceInfo.getLanguage());
                writeString(stream, deviceInfo.getBrand());
                writeString(stream, deviceInfo.getModel());
                writeString(stream, deviceInfo.getTimeZone());
                writeString(stream, deviceInfo.getPackageName());
                writeString(stream, deviceInfo.getOsVersion());
                stream.write(BinaryEncoder.encodeFixed(deviceInfo.getOs()));
                stream.write(BinaryEncoder.encodeShort(deviceInfo.getApiLevel()));
                writeString(stream, deviceInfo.getUid());
                stream.flush();
                stream.close();

                headerCache = stream.toByteArray();
            }
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(headerCache);
            // The timestamp and app key are read from the device info on every call, so only they
            // differ between headers.
            stream.write(BinaryEncoder.encodeInt(deviceInfo.getTimestamp()));
            writeString(stream, deviceInfo.getAppKey());
            return stream.toByteArray();

        } catch (IOException e) {
            Logger2.e(e);
            // On an IO failure an empty array is returned, not null.
            return new byte[0];
        }
    }

}
