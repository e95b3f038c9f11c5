// Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available
// here: a message with a title, a description, a thumbnail and the shared object.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	/**
	 * Only web pages here; the real SDK accepts any IMediaObject.
	 */
	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
