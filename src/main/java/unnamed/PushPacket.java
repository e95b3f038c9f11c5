/*
 * Parses one push-service packet of a given type from a data stream. Types other than 3 and 4
 * start with a status byte, a 4-byte IPv4 address and an unsigned 16-bit port. Type 1 then carries
 * an optional redirect address, type 2 a batch of message records merged into the service's shared
 * receivedMessages list, and types 3 and 4 a UTF-8 JSON body of lgth bytes parsed into message.
 * Any read failure propagates as IOException, so no packet object results.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class PushPacket {
	public String ip = "";
	private int port;
	private byte status;
	public byte redirect;
	public String redirectIP;
	public int redirectPort;
	private Vector messages = new Vector();
	private byte msgNum;
	private String data;
	public NewContentInfo message;
	
	public PushPacket(PushMessage pushS, DataInputStream dis, short typ, short lgth) throws IOException {
		try {
			if (typ != 3 && typ != 4) {
				this.status = dis.readByte();
				AppUtils.logDebug("TuisongService", "status = " + status);

				int tempIp[] = new int[4];
				for (int i = 0; i < tempIp.length; i++) {
					// The mask turns a signed byte such as -64 into 192, so each octet stays in
					// 0..255.
					tempIp[i] = dis.readByte() & 0xff;
				}
				this.ip = AppUtils.formatIpAddress(tempIp);
				AppUtils.logDebug("TuisongService", "ip = " + this.ip);

				// Masking makes the port unsigned, so a raw short of -1 reads as 65535.
				this.port = dis.readShort() & 0xffff;
				AppUtils.logDebug("TuisongService", "port = " + this.port);
			}

			switch (typ) {
			case 1: // MSG_SYS_TOUCH:
				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_TOUCH---------------");
				this.redirect = dis.readByte();
				AppUtils.logDebug("TuisongService", "redirect = " + redirect);

				// The redirect address and port are present only when the flag is 1; otherwise
				// they stay null and 0.
				if (redirect == 1) {
					int temp_Ip[] = new int[4];
					for (int i = 0; i < temp_Ip.length; i++) {
						temp_Ip[i] = dis.readByte() & 0xff;
					}
					this.redirectIP = AppUtils.formatIpAddress(temp_Ip);
					AppUtils.logDebug("TuisongService", "redirectIP = " + redirectIP);
					this.redirectPort = dis.readShort() & 0xffff;
					AppUtils.logDebug("TuisongService", "redirectPort = " + redirectPort);
				}
				break;
			case 2: // MSG_SYS_KEEPALIVE:
				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");
				this.msgNum = dis.readByte();
				AppUtils.logDebug("TuisongService", "msgNum = " + msgNum);
				boolean isExist;
				// msgNum is a signed byte, so a count byte of 0x80 or above gives a negative
				// number and the loop reads no records.
				for (int i = 0; i < msgNum; i++) {
					this.messages.add(new AppUtils(dis));
					isExist = false;
					// Records match by messageId. A stored match has its count raised and is
					// removed once the count exceeds 5, and a record with no match is added to the
					// shared list.
					for (int k = 0; k < TuisongService.receivedMessages.size(); k++) {
						if (((AppUtils) messages.elementAt(i)).messageId == ((AppUtils) TuisongService.receivedMessages.elementAt(k)).messageId) {
							((AppUtils) TuisongService.receivedMessages.elementAt(k)).count++;
							if (((AppUtils) TuisongService.receivedMessages.elementAt(k)).count > 5) {
								TuisongService.receivedMessages.remove(k);
								isExist = true;
							} else {
								isExist = true;
							}
							break;
						}
					}
					if (!isExist) {
						TuisongService.receivedMessages.add((AppUtils)messages.elementAt(i));
					}
				}
				break;

			case 3: // MSG_MSG_RECEIVE:
			case 4: // MSG_MSG_GET:
				AppUtils.logDebug("TuisongService", "----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");

				if (lgth < 0) {
					throw new IOException("invalid data length: " + lgth);
				}
				// lgth is a short, so at most 32767 bytes are read here.
				byte tempdata[] = new byte[lgth];
				AppUtils.printDebugLog("--------------tempdata--------------");

				for (int i = 0; i < tempdata.length; i++) {
					tempdata[i] = dis.readByte();
				}

				AppUtils.printDebugLog("--------------华丽丽的分割线--------------");

				data = new String(tempdata, "UTF-8");
				AppUtils.logDebug("TuisongService", "data = " + data);
				// If the JSON cannot be wrapped, the error is printed and message stays null.
				try {
					this.message = new NewContentInfo(new JsonObject(data));
				} catch (WrappedException e) {
					e.printStackTrace();
				}
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
			// A packet that ends early (or has a negative length) is not built.
			throw e;
		}
	}
}
