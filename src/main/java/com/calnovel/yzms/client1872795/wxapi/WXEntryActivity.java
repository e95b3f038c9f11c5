/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * MyApplication.wxApi.handleIntent with this activity as the handler, and the SDK then calls onReq
 * or onResp. A request is only logged. A response becomes a long toast for success, cancel, denial
 * or an unknown code. onReq, onResp and onNewIntent each call finish().
 */
package com.calnovel.yzms.client1872795.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // MyApplication.wxApi must be set before this activity starts, since handleIntent is
        // called on it directly.
        MyApplication.wxApi.handleIntent(intent, this);
        AppUtils.printDebugLog("onCreate");
    }

    @Override
    public void onReq(BaseReq req) {
    	AppUtils.printDebugLog("onReq");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Holds a string resource id, not text. Any errCode other than the three listed falls to
        // errcode_unknown.
        int result = 0;

        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.errcode_deny;
            break;
        default:
            result = R.string.errcode_unknown;
            break;
        }

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        AppUtils.printDebugLog("onResp");
        finish();  
    }
    protected void onNewIntent(Intent intent) {	
    	super.onNewIntent(intent);
    	AppUtils.printDebugLog("onNewIntent");
        // After setIntent, getIntent returns this new intent instead of the one the activity was
        // created with.
        setIntent(intent);
            MyApplication.wxApi.handleIntent(intent, this);
            finish();
        }

  
    
}
