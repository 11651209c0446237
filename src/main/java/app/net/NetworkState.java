package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.flow.AppContext;

/** The device's current network, read from ConnectivityManager with the application context. */
public final class NetworkState {

    private static ConnectivityManager connectivity() {
        Context context = AppContext.appContext;
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Whether an active network is connected. */
    public static boolean isConnected() {
        ConnectivityManager manager = connectivity();
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether any network is there to send a request over. */
    public static boolean isAvailable() {
        ConnectivityManager manager = connectivity();
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /** Whether traffic goes through a VPN (the earn SDK refuses tasks then). */
    public static boolean isRestricted() {
        ConnectivityManager manager = connectivity();
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE ...), or -1 when there is none. */
    public static int getNetworkType() {
        ConnectivityManager manager = connectivity();
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    /** The mobile operator's name, or "" when there is none. */
    public static String getNetworkName(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
