// Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available
// here: WeChat's answer to a request, with its result code.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		/**
		 * The real SDK numbers these differently: -2 means user cancel and -4 means auth denied.
		 */
		int ERR_USER_CANCEL = -1;
		int ERR_AUTH_DENIED = -2;
	}

	public int errCode;
}
