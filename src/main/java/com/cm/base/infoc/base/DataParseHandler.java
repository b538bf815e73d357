/*
 * Turns report data into framed binary packets. The shared instance must be marked initialized and
 * given its event table before use. prepare() then picks the common-field definition named by
 * eventName and, when the config is enabled, merges the config's common values into extraValues.
 * encodeEvent serializes an event defined in the table, while encodeType hand-writes one of a few
 * fixed record layouts. Both pass the body to buildPacket, which puts the serialized common fields
 * in front of it and adds a header with the total length, the type field and a CRC32. Failures are
 * logged and return null, except that debug builds throw when called before initialization.
 */
package com.cm.base.infoc.base;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import com.cm.base.infoc.report.ReportEvent;
import unnamed.ArrayMap;
import unnamed.BinaryEncoder;
import unnamed.InfocConfigHolder;
import unnamed.Logger2;
import unnamed.SerializerUtils;

public class DataParseHandler
{
  private static volatile DataParseHandler instance = null;
  /**
   * Common field values serialized with eventInfo in front of every packet body; prepare fills it
   * from the config and buildPacket adds the uptime and session id.
   */
  public ContentValues extraValues;
  public String eventName;
  /**
   * Written as an int into every packet header by buildPacket.
   */
  public int type;
  /**
   * Set by prepare from eventTable under eventName; while null, buildPacket uses the preset header
   * from SerializerUtils.buildHeader instead.
   */
  private ReportEvent eventInfo;

  /**
   * Checked first by prepare, encodeEvent and encodeType; nothing in them proceeds while it is
   * false.
   */
  public boolean initialized = false;
  /**
   * Event definitions keyed by name; null means no table was loaded, so encodeEvent returns null
   * and prepare skips the lookup.
   */
  ArrayMap<String, ReportEvent> eventTable;

  private DataParseHandler()
  {
  }

  /**
   * Returns the common-field bytes followed by buf, preceded by the header, or null when the
   * common fields could not be built.
   */
  private byte[] buildPacket(byte buf[])
          throws IOException
  {
    ByteArrayOutputStream baos;
    byte byteClientInfo[];
    int packetLength;
    CRC32 checkCRC32;
    byte byteFreeHeadPacket[];
    baos = new ByteArrayOutputStream();
    if(eventInfo == null)
    {
      Logger2.logDebug("未解析成功.dat文件公共字段，将加载预置字段");
      byteClientInfo = SerializerUtils.buildHeader();
    } else
    {
      if(InfocConfigHolder.isEnabled())
      {
        // Seconds since the epoch cast to int, taken again for every packet so each one carries
        // the time it was built.
        extraValues.put("_uptime", Integer.valueOf((int)(System.currentTimeMillis() / 1000L)));
        extraValues.put("_sessionid", InfocClient.getInstance().sessionId);
      }
      byteClientInfo = SerializerUtils.serializeData(eventInfo, extraValues);
    }
    checkCRC32 = null;
    // Without common fields the receiver cannot identify the packet, so nothing is built.
    if(byteClientInfo == null)
    {
      Logger2.logWarn("公共字段为空，不能上报");
      return null;
    }
    baos.write(byteClientInfo);
    baos.write(buf);
    baos.flush();
    // Counts the common fields plus the body, before any header bytes are added.
    packetLength = baos.size();
    byteFreeHeadPacket = baos.toByteArray();
    baos.close();
    CRC32 crc32 = new CRC32();
    try
    {
      crc32.update(byteFreeHeadPacket);
      checkCRC32 = crc32;
    }
    catch(Exception exception)
    {
      Logger2.logException(exception);
    }
    // prepend a 13-byte header holding the length, type and CRC32 of the body
    baos = new ByteArrayOutputStream();
    // The stored length adds 13 to that size; for example, 100 bytes of common fields and body
    // give 113.
    packetLength = packetLength + 1 + 4 + 8;
    baos.write(BinaryEncoder.encodeShort(Short.valueOf((short)packetLength)));
    baos.write(BinaryEncoder.encodeByte((byte)1));
    baos.write(BinaryEncoder.encodeInt(type));
    baos.write(BinaryEncoder.encodeShort(Short.valueOf((short)2)));
    // If the CRC update threw, zero is written so the header keeps the same layout.
    if(checkCRC32 != null)
    {
      baos.write(BinaryEncoder.encodeInt((int)checkCRC32.getValue()));
    } else
    {
      baos.write(BinaryEncoder.encodeInt(0));
    }
    baos.write(byteFreeHeadPacket);
    baos.flush();
    byte packet[] = baos.toByteArray();
    baos.close();
    return packet;
  }

  /**
   * Double-checked lazy singleton; instance is volatile.
   */
  public static DataParseHandler getInstance()
  {
    if(instance == null)
      synchronized(DataParseHandler.class)
      {
        if(instance == null)
          instance = new DataParseHandler();
      }
    return instance;
  }

  /**
   * Must run after initialization and before encoding, so that buildPacket sees the resolved
   * eventInfo and the merged extraValues.
   */
  public final void prepare()
  {
    if(!initialized)
      if(Logger2.debug)
      {
        throw new RuntimeException("init fail ,please check !");
      } else
      {
        Logger2.logError("DataParseHandler ,initJsonData fail");
        return;
      }
    if(eventTable != null)
    {
      // An unknown eventName leaves eventInfo null, which later sends buildPacket to the preset
      // header.
      eventInfo = (ReportEvent)eventTable.get(eventName);
      if(eventInfo == null)
        Logger2.logWarn("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
      InfocConfigHolder.getInstance().load();
    }
    // Config common values are merged only when the config is enabled, matching the uptime and
    // session fields that buildPacket adds under the same check.
    if(InfocConfigHolder.isEnabled())
      extraValues.putAll(InfocConfigHolder.getInstance().getCommonValues());
  }

  /**
   * Looks up eventId in the table, serializes values against that definition and frames the
   * result; each lookup or serialization failure is logged and returns null.
   */
  public final byte[] encodeEvent(String eventId, ContentValues values)
  {
    if(!initialized)
    {
      if(Logger2.debug)
        throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
      else
        Logger2.logError("DataParseHandler ,initJsonData fail");
      return null;
    }
    ReportEvent reportDefineRuntimeInfo;
    byte eventEncode[];
    try
    {
      if(eventTable == null)
      {
        Logger2.logWarn((new StringBuilder("未检查到kfmt.dat文件，不可上报数据，")).append(eventId).toString());
        return null;
      }
      reportDefineRuntimeInfo = (ReportEvent)eventTable.get(eventId);
      if(reportDefineRuntimeInfo == null)
      {
        Logger2.logWarn((new StringBuilder("埋点表中未找到")).append(eventId).toString());
        return null;
      }
      eventEncode = SerializerUtils.serializeData(reportDefineRuntimeInfo, values);
      if(eventEncode == null)
      {
        Logger2.logWarn((new StringBuilder()).append(reportDefineRuntimeInfo.name).append("序列化失败").toString());
        return null;
      }
      return buildPacket(eventEncode);
    }
    catch(IOException ex)
    {
      Logger2.logException(ex);
      return null;
    }
  }

  /**
   * Writes the record type as a short and then fields in a fixed order chosen by the type, and
   * frames the result. For example, type 86 is the activity name followed by the resume and pause
   * times as longs, which are the keys SessionLifecycleTracker puts in its pause record. An
   * unlisted type produces only the type short. A missing numeric key unboxes null and throws; the
   * catch logs this and returns null.
   */
  public final byte[] encodeType(int i, ContentValues contentvalues)
  {
    if(!initialized)
    {
      if(Logger2.debug)
        throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
      Logger2.logError("DataParseHandler ,initJsonData fail");
      return null;
    }
    ByteArrayOutputStream bytearrayoutputstream;
    byte buf[];
    try
    {
      bytearrayoutputstream = new ByteArrayOutputStream();
      bytearrayoutputstream.write(BinaryEncoder.encodeShort(Short.valueOf((short)i)));
      switch(i)
      {
        case 83:
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("extra"));
          break;
        case 84:
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("extra"));
          break;
        case 85:
          bytearrayoutputstream.write(BinaryEncoder.encodeInt(contentvalues.getAsInteger("err_code").intValue()));
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("msg"));
          break;
        case 86:
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("activity_name"));
          bytearrayoutputstream.write(BinaryEncoder.encodeLong(contentvalues.getAsLong("resume_time").longValue()));
          bytearrayoutputstream.write(BinaryEncoder.encodeLong(contentvalues.getAsLong("pause_time").longValue()));
          break;
        case 87:
          bytearrayoutputstream.write(BinaryEncoder.encodeInt(contentvalues.getAsInteger("dataid").intValue()));
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("expid"));
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("event"));
          SerializerUtils.writeString(bytearrayoutputstream, contentvalues.getAsString("msg"));
          break;
        default:
          break;
      }
      bytearrayoutputstream.flush();
      bytearrayoutputstream.close();
      buf = bytearrayoutputstream.toByteArray();
      if(buf == null)
      {
        Logger2.logWarn((new StringBuilder()).append(i).append("序列化失败").toString());
        return null;
      }
      return buildPacket(buf);
    }
    catch(Exception exception)
    {
      Logger2.logException(exception);
      return null;
    }
  }
}
