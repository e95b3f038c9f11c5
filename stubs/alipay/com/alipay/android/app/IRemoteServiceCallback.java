// Plain stand-in for the outside pay service's callback interface
// (com.alipay.android.app.IRemoteServiceCallback, an AIDL interface of a separate pay app), which
// is not available here: the pay service calls it to have the app open one of its screens. The
// stand-in service (IAlixPay.Unpaid) never calls it.
package com.alipay.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {
	void startActivity(String packageName, String className, int callingPid, Bundle bundle)
			throws RemoteException;

	public static abstract class Stub extends Binder implements IRemoteServiceCallback {
		static final String DESCRIPTOR = "com.alipay.android.app.IRemoteServiceCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
