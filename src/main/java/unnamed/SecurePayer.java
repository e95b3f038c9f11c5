package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

/**
 * IAlixPay 服务的封装类
 * <br>
 * 注意：<br>
 * 调用pay之后，如果返回true, 则进入自动服务绑定/调用过程。
 */
public final class SecurePayer {
    
    /**
     * Log tag string; not read anywhere in this class.
     */
    static String TAG = "MobileSecurePayer";

    Integer resultCode = 0;

    /**
     * AlixPay服务接口
     */
    IAlixPay remoteService = null;

    /**
     * 是否正在处理支付请求
     */
    boolean busy = false;

    /**
     * 调用方的Activity对象
     */
    Activity activity = null;

    /**
     * 服务绑定回调
     */
    ServiceConnection connection = new PayServiceConnection(this);

    /**
     * 远程调用的回调函数实例
     */
    IRemoteServiceCallback callback = new PayServiceCallback(this);

    /**
     * 绑定远程服务（如尚未绑定），并在新线程中执行请求。
     * 
     * @param strOrderInfo
     *            请求参数
     * @param _handler
     *            结果通知用的Handler
     * @param myWhat
     *            请求码（未使用，任务始终以1发起）
     * @param _mActivity
     *            调用方Activity
     * @return 正在处理其他请求时返回false，否则返回true
     */
	public final boolean pay(String strOrderInfo,
            Handler _handler, int myWhat, Activity _mActivity) 
	{
		// Only one request at a time: a second call while busy is rejected and starts nothing.
		if (busy)
			return false;
		// Set before binding and starting the thread; nothing in this method clears it again.
		busy = true;
		activity = _mActivity;
		// Bind only when no service is held yet; the connection callback receives the binder.
		if (remoteService == null) 
		{
			Intent alixService = new Intent(IAlixPay.class.getName());
			// Since Android 5 a service can only be bound by an explicit intent: the pay app's package.
			alixService.setPackage("com.alipay.android.app");
			activity.getApplicationContext().bindService(alixService,connection, Context.BIND_AUTO_CREATE);
		}
		// The request code passed to the task is always 1, whatever myWhat was given.
		new Thread(new PayTask(this,strOrderInfo, 1, _handler)).start();

        return true;
	}
}
