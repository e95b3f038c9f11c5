package unnamed;

import static org.junit.Assert.*;

import cn.zhui.push.TuisongService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: socket push packets, as the push service (its stand-in opens no socket) hands them to PushMessage. */
@RunWith(RobolectricTestRunner.class)
public class PushPacketTest {

	/**
	 * Packet: hand byte, a short 1, command, random id, 32 zero bytes, a zero int, then the body
	 * length as a short, so bodies must stay under 65536 bytes.
	 */
	private static PushMessage parse(int hand, int cmd, int randomId, byte[] body) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(hand);
		out.writeShort(1);
		out.writeShort(cmd);
		out.writeShort(randomId);
		out.write(new byte[32]);
		out.writeInt(0);
		out.writeShort(body.length);
		out.write(body);
		PushMessage message = new PushMessage();
		message.parse(bytes.toByteArray());
		return message;
	}

	/** Status byte, address 192.168.0.1, port 65535, then the rest. */
	private static byte[] header(int... rest) {
		byte[] b = new byte[7 + rest.length];
		b[1] = (byte) 192;
		b[2] = (byte) 168;
		b[4] = 1;
		b[5] = b[6] = (byte) 0xff;
		for (int i = 0; i < rest.length; i++)
			b[7 + i] = (byte) rest[i];
		return b;
	}

	@Test
	public void receivedMessageCarriesTheNewContentAndAnswersThePendingOne() throws Exception {
		TuisongService.pendingMessages.clear();
		// The reply below carries random id 7 and command 3, which must take this pending message
		// out.
		TuisongService.pendingMessages.add(new AppUtils((short) 7, (short) 3, new byte[0]));
		byte[] json = "{\"NewContent\":\"Spring market\",\"NewLastID\":5,\"ZhuiType\":2,\"ZhuiID\":3}".getBytes("UTF-8");
		NewContentInfo info = parse(2, 3, 7, json).body.message;
		assertEquals("Spring market", info.newContent);
		assertEquals(5L, info.newLastId);
		assertEquals(2, info.zhuiType);
		assertEquals(3, info.zhuiId);
		assertTrue(TuisongService.pendingMessages.isEmpty());
	}

	@Test
	public void touchRedirectsAndKeepAliveCountsRepeats() throws Exception {
		PushPacket touch = parse(3, 1, 0, header(1, 10, 0, 0, 2, 0x1f, 0x40)).body;
		assertEquals("192.168.0.1", touch.ip);
		assertEquals("10.0.0.2", touch.redirectIP);
		assertEquals(8000, touch.redirectPort);
		// A touch that ends inside its redirect address gives no packet.
		assertNull(parse(3, 1, 0, header(1, 10, 0)).body);

		// Keep-alive listing message 42: kept once, dropped after more than five repeats.
		TuisongService.receivedMessages.clear();
		// The last eight bytes hold message id 42 as a big-endian long.
		byte[] keepAlive = header(1, 0, 0, 0, 0, 0, 0, 0, 42);
		parse(2, 2, 0, keepAlive);
		parse(2, 2, 0, keepAlive);
		assertEquals(1, TuisongService.receivedMessages.size());
		assertEquals(42L, ((AppUtils) TuisongService.receivedMessages.get(0)).messageId);
		// Two parses above and five here make seven in all.
		for (int i = 0; i < 5; i++)
			parse(2, 2, 0, keepAlive);
		assertTrue(TuisongService.receivedMessages.isEmpty());
	}
}
