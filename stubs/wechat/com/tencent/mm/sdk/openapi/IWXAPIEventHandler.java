// Plain stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available
// here: receives the requests and answers handed over by IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
