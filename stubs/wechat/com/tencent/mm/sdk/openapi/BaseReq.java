// Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available
// here: a request sent to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
	public String transaction;
}
