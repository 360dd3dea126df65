/*
 * Defines a Binder interface for requesting an ID string from a remote service, together with the
 * client-side plumbing to call it. asInterface returns the local object when the binder lives in
 * this process and otherwise wraps it in OpenIdProxy. The proxy's getOpenId marshals three strings
 * and makes a synchronous transaction.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdService {

        /**
         * Cast an IBinder object into an com.heytap.openid.IOpenID interface,
         * generating a proxy if needed.
         */
        public static OpenIdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Succeeds only for a same-process binder registered under this descriptor; calls on
            // it then skip parceling.
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof OpenIdService))) {
                return ((OpenIdService) iin);
            }
            return new OpenIdProxy(obj);
        }

        public static class OpenIdProxy implements OpenIdService {
            public IBinder remote;
            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
            
            public String getOpenId(String appKey, String salt, String sign) throws RemoteException {
                Parcel param = Parcel.obtain();
                Parcel result = Parcel.obtain();
                String value;
                try {
                    // The token and the three strings must be written in the order the remote side
                    // reads them; transaction code 1 selects the call.
                    param.writeInterfaceToken("com.heytap.openid.IOpenID");
                    param.writeString(appKey);
                    param.writeString(salt);
                    param.writeString(sign);
                    remote.transact(1, param, result, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read.
                    result.readException();
                    value = result.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    result.recycle();
                    param.recycle();
                }
                return value;
            }
        }
    }
}
