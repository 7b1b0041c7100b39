/*
 * Reports the active network as wifi_enabled, mobile_enabled or no_connection. It first reduces
 * the network to a status code and then maps that code to the string.
 */
package app.vpn.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        int status;
        // A null active network and any type other than Wi-Fi or mobile, such as Ethernet, both
        // fall through to status 0.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            status = 1;
        } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            status = 2;
        } else {
            status = 0;
        }

        if (status == 1)
            return "wifi_enabled";
        else if (status == 2)
            return "mobile_enabled";
        else if (status == 0)
            return "no_connection";

        return null;
    }
}
