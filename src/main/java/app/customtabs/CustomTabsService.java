/*
 * Declares a two-call Binder interface and a client-side proxy that sends each call to a remote
 * IBinder. Each proxy method writes the interface token and its argument into a Parcel, transacts
 * with a fixed code, rethrows any remote exception and turns the reply's int into a boolean.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

	abstract class ServiceStub extends Binder implements CustomTabsService {

		public static final int NO_FLAGS = 0x0;

		/**
		 * A Proxy to the service interface.
		 */
		public static class ServiceProxy implements CustomTabsService{
			public IBinder mRemote;
			public ServiceProxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public boolean newSession(CustomTabsCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// The callback must be a CallbackStub, because it is cast so it can be written
					// as a binder the remote side can call back on; any other implementation
					// throws ClassCastException.
					data.writeStrongBinder(((CustomTabsCallback.CallbackStub)callback));
					mRemote.transact(3, data, reply, 0);
					reply.readException();
					return 0 != reply.readInt();
				} finally {
					// The parcels are recycled in finally, so they go back to the pool even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}


			@Override
			public boolean warmup(long flags) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					data.writeLong(flags);
					mRemote.transact(2, data, reply, 0);
					reply.readException();
					return 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}
		}
	}

	public boolean newSession(CustomTabsCallback callback) throws RemoteException;


	public boolean warmup(long flags) throws RemoteException;
}
