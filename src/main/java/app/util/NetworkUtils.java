/*
 * Wraps a Context so callers can ask whether a network is connected without passing it each time.
 */
package app.util;

import android.content.Context;

public class NetworkUtils {
    private final Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        return NetworkStatusUtils.isNetworkConnected(context);
    }
}
