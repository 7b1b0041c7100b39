package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback a Custom Tabs session reports to (the client side of
 * android.support.customtabs.ICustomTabsCallback).
 */
public interface CustomTabsCallback extends IInterface {

	/** Local callback: the binder sent to the service in newSession. */
	abstract class CallbackStub extends Binder implements CustomTabsCallback {

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
