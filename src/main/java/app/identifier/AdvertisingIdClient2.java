/*
 * Fetches an identifier from a bound service over raw Binder calls. fetchIdInfo must run off the
 * main thread. It checks that a package is installed and binds with an intent built from decoded
 * strings. It then waits for the binder through IdServiceConnection's one-slot queue, queries it
 * via IdServiceProxy and wraps the id in IdInfo. Once the connection exists it is unbound on every
 * path, and failures are reported through LrReporter and yield null.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient2 {
    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Each call writes the interface token, transacts with a fixed code, reads the reply, and
     * recycles both parcels in finally.
     */
    public static final class IdServiceProxy implements IInterface {
        public IBinder binder;

        public IdServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getId() throws RemoteException {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // readException rethrows any exception the service wrote into the reply before the
                // string is read.
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readString();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }

        public final boolean isTrackingLimited() throws RemoteException {
            boolean limited = false;
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                byte[] token = {110, 62, 96, 127, 106, 62, 98, 54, 97, 52, 35, 48, 99, 53, 127, 62, 100, 53, 35, 54, 96, 34, 35, 48, 105, 34, 35, 56, 105, 52, 99, 37, 100, 55, 100, 52, 127, 127, 100, 63, 121, 52, 127, 63, 108, 61, 35, 24, 76, 53, 123, 52, 127, 37, 100, 34, 100, 63, 106, 24, 105, 2, 104, 35, 123, 56, 110, 52};
                obtain.writeInterfaceToken(AppUtils.xorDecrypt(token, new byte[]{}));
                // Sends the int argument 1 with transaction code 2; a non-zero int in the reply
                // means tracking is limited.
                obtain.writeInt(1);
                this.binder.transact(2, obtain, obtain2, 0);
                obtain2.readException();
                if (obtain2.readInt() != 0) {
                    limited = true;
                }
                return limited;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
    }

    public static final class IdServiceConnection implements ServiceConnection {
        public boolean connected = false;
        /**
         * Capacity 1: onServiceConnected supplies one binder, and takeBinder blocks until it
         * arrives.
         */
        public final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // An interruption here is logged and reported instead of propagated.
                this.queue.put(iBinder);
            } catch (Throwable th) {
                SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), th);
                LrReporter.sendWithParams(null, th.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        // Waits for the bound service's binder; may be taken only once
        public final IBinder takeBinder() throws InterruptedException {
            // connected is set before take, so it marks that a take was attempted, not that a
            // binder arrived.
            if (this.connected) {
                throw new IllegalStateException();
            }
            this.connected = true;
            return this.queue.take();
        }
    }

    public static final class IdInfo {
        public final String id;

        public IdInfo(String id) {
            this.id = id;
        }
    }

    public interface IdCallback {
    }

    /**
     * Returns null on the main thread, for a null context, when bindService fails, or on any
     * Exception. Other Throwables are rethrown after unbinding.
     */
    public static IdInfo fetchIdInfo(Context context) {
        // Waiting for the binder blocks, so this must not run on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return null;
        }
        if (context == null) {
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return null;
        }
        IdServiceConnection idServiceConnection = null;
        IdInfo idInfo;
        try {
            // getPackageInfo throws when the package is absent; this is caught below before any
            // connection exists, so nothing is unbound.
            context.getPackageManager().getPackageInfo(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
            idServiceConnection = new IdServiceConnection();
            Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            intent.setPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // Flag 1 is Context.BIND_AUTO_CREATE. If binding fails, idInfo is null and the
            // connection is still unbound at the end.
            if (context.bindService(intent, idServiceConnection, 1)) {
                // Blocks this worker thread until onServiceConnected delivers the binder.
                IdServiceProxy idServiceProxy = new IdServiceProxy(idServiceConnection.takeBinder());
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + idServiceProxy.getId(), false);
                String id = idServiceProxy.getId();
                idServiceProxy.isTrackingLimited();
                idInfo = new IdInfo(id);
            } else {
                idInfo = null;
            }
        } catch (Exception e) {
            // If reporting itself throws, the connection is still unbound before that error
            // propagates.
            try {
                LrReporter.sendWithParams(null, e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            } catch (Throwable th) {
                if (idServiceConnection != null) {
                    context.unbindService(idServiceConnection);
                }
                throw th;
            }
            if (idServiceConnection != null) {
                context.unbindService(idServiceConnection);
            }
            return null;
        } catch (Throwable th) {
            if (idServiceConnection != null) {
                context.unbindService(idServiceConnection);
            }
            throw th;
        }
        // Reached only after the try succeeded, where idServiceConnection is always set.
        context.unbindService(idServiceConnection);
        return idInfo;
    }
}
