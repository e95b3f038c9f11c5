// Plain stand-in for the outside pay service's interface (com.alipay.android.app.IAlixPay, an
// AIDL interface of a separate pay app), which is not available here. There is no pay app on this
// machine: whatever binder the app is handed, Stub.asInterface gives a service that takes no
// payment and answers every order as unpaid.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {
	/** Pays the order; answers "resultStatus={code};memo={text};result={...}". */
	String Pay(String orderInfo) throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	public static abstract class Stub extends Binder implements IAlixPay {
		static final String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IAlixPay asInterface(IBinder obj) {
			if (obj != null) {
				IInterface local = obj.queryLocalInterface(DESCRIPTOR);
				if (local instanceof IAlixPay)
					return (IAlixPay) local;
			}
			// A null or remote binder gives Unpaid here; generated AIDL code gives null for null,
			// else a proxy.
			return new Unpaid();
		}

		public IBinder asBinder() {
			return this;
		}
	}

	/** The stand-in service: nothing is paid, the order is answered as not done. */
	public static final class Unpaid extends Stub {
		public String Pay(String orderInfo) {
			return "resultStatus={6001};memo={unpaid: no pay service on this machine};result={}";
		}

		public void registerCallback(IRemoteServiceCallback callback) {
		}

		public void unregisterCallback(IRemoteServiceCallback callback) {
		}
	}
}
