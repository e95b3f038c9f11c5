package unnamed;

import cn.zhui.push.TuisongService;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * One push packet read big-endian through DataInputStream.
 */
public final class PushMessage
{
  public short version;
  short cmdId;
  public short randomId;
  public String md5;
  public int time;
  PushPacket body;
  private byte hand;
  private short length;
  
  /**
   * Layout after the hand byte: short version, short cmdId, short randomId, 32 ASCII bytes, int
   * time, short length, then the body.
   */
  public final void parse(byte[] paramArrayOfByte)
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
    try
    {
      AppUtils.logDebug("TuisongService", "getMsgData");
      this.hand = localDataInputStream.readByte();
      AppUtils.logDebug("TuisongService", "hand = " + this.hand);
      // Only hand values 2 and 3 carry a message; the streams are closed only for other values.
      if ((this.hand == 2) || (this.hand == 3))
      {
        this.version = localDataInputStream.readShort();
        AppUtils.logDebug("TuisongService", "vison = " + this.version);
        this.cmdId = localDataInputStream.readShort();
        AppUtils.logDebug("TuisongService", "cmdID = " + this.cmdId);
        this.randomId = localDataInputStream.readShort();
        AppUtils.logDebug("TuisongService", "randomID = " + this.randomId);
        // Fixed 32 bytes; too short an input raises EOFException, which is caught below.
        byte[] arrayOfByte = new byte[32];
        for (int i = 0; i < arrayOfByte.length; i++)
          arrayOfByte[i] = localDataInputStream.readByte();
        if (MyApplication.context.getString(R.string.debugLog).equals("1"))
        	System.out.println();
        try
        {
          this.md5 = new String(arrayOfByte, "US-ASCII");
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
          localUnsupportedEncodingException.printStackTrace();
        }
        AppUtils.logDebug("TuisongService", "MD5 = " + this.md5);
        this.time = localDataInputStream.readInt();
        AppUtils.logDebug("TuisongService", "time = " + this.time);
        this.length = localDataInputStream.readShort();
        AppUtils.logDebug("TuisongService", "length = " + this.length);
        // A zero or negative length leaves body unset; a body that ends early throws.
        if (this.length > 0)
          this.body = new PushPacket(this, localDataInputStream, this.cmdId, this.length);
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
        localDataInputStream.close();
        localByteArrayInputStream.close();
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
