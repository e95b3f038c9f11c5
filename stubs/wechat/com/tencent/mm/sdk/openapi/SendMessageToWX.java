// Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available
// here: the "send a message to WeChat" request.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		/** 0 sends to a chat, 1 posts to the timeline. */
		public int scene;
	}
}
