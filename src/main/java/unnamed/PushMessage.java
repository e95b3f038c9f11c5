/*
 * Decodes one binary push message into header fields and an optional body, then drops the pending
 * messages that share its random id. The bytes are read big-endian through a DataInputStream,
 * starting with a marker byte. For markers 2 and 3 the header goes on with a version, command id,
 * random id, a 32-byte ASCII string stored as md5, a time and a body length, and the body is then
 * parsed as a PushPacket. Any other marker closes the streams without reading further.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PushMessage
{
  public short version;
  short cmdId;
  public short randomId;
  public String md5;
  public int time;
  PushPacket body;
  /**
   * Leading marker byte; only 2 and 3 lead to a full parse.
   */
  private byte hand;
  private short length;
  
  public final void parse(byte[] data)
  {
    ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
    DataInputStream in = new DataInputStream(byteStream);
    try
    {
      AppUtils.logDebug("TuisongService", "getMsgData");
      this.hand = in.readByte();
      AppUtils.logDebug("TuisongService", "hand = " + this.hand);
      if ((this.hand == 2) || (this.hand == 3))
      {
        this.version = in.readShort();
        AppUtils.logDebug("TuisongService", "vison = " + this.version);
        this.cmdId = in.readShort();
        AppUtils.logDebug("TuisongService", "cmdID = " + this.cmdId);
        this.randomId = in.readShort();
        AppUtils.logDebug("TuisongService", "randomID = " + this.randomId);
        // The header so far is 1+2+2+2 bytes. The md5 field follows as exactly 32 single bytes,
        // then a 4-byte time and a 2-byte length, 45 bytes in all before the body.
        byte[] md5Bytes = new byte[32];
        for (int i = 0; i < md5Bytes.length; i++)
          md5Bytes[i] = in.readByte();
        if (MyApplication.context.getString(R.string.debugLog).equals("1"))
        	System.out.println();
        try
        {
          this.md5 = new String(md5Bytes, "US-ASCII");
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
        AppUtils.logDebug("TuisongService", "MD5 = " + this.md5);
        this.time = in.readInt();
        AppUtils.logDebug("TuisongService", "time = " + this.time);
        this.length = in.readShort();
        AppUtils.logDebug("TuisongService", "length = " + this.length);
        // A zero or negative length leaves body unset; a body that ends early throws.
        if (this.length > 0)
          this.body = new PushPacket(this, in, this.cmdId, this.length);
        // drop the pending messages answered by this one
        for (int j = 0; j < TuisongService.pendingMessages.size(); j++)
          if (this.randomId == ((AppUtils)TuisongService.pendingMessages.elementAt(j)).messageId)
          {
            AppUtils.logDebug("TuisongService", "removeMsg");
            // Removing at j shifts the next element into j, which is looked at next.
            TuisongService.pendingMessages.remove(j--);
          }
        AppUtils.logDebug("TuisongService", "MSG size = " + TuisongService.pendingMessages.size());
        AppUtils.logDebug("TuisongService", "--------------华丽丽的分割线--------------");
      }
      else
      {
        in.close();
        byteStream.close();
      }
    }
    catch (IOException e)
    {
      // A truncated header throws EOFException, which is an IOException and ends up here. Fields
      // read so far keep their values, and the pending list is left alone.
      e.printStackTrace();
    }
  }
}
