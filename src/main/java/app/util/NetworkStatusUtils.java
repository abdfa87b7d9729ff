/*
 * Answers whether a network is connected and whether location is on, opens the matching system
 * settings screens, and checks or requests the two storage permissions. The request is
 * asynchronous: hasPermissions returns false at once and the answer arrives in the activity's
 * onRequestPermissionsResult with request code 100, where isAllPermissionsGranted and
 * onPermissionDenied can be used.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Network, location and permission checks. The four network names all mean "a network is
 * connected".
 */
public class NetworkStatusUtils {
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both read as disconnected; a network
        // still connecting also gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean checkNetworkStatus(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS or the network location provider is on; a missing LocationManager
        // gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void openNetworkSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the settings screen on this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean isAllPermissionsGranted(int[] grantResults) {
        // Any denied entry gives false; an empty array has no denied entry and so gives true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * true when the storage permissions are granted; otherwise asks for them with request code
     * 100 and returns false.
     */
    public static boolean hasPermissions(Activity activity) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The request always lists both permissions, so the result array holds two entries
                // even when only one was missing.
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 100);
                return false;
            }
        }
        return true;
    }

    public static void onPermissionDenied(Activity activity) {
        // The activity argument is unused; the message goes through ToastUtils.
        ToastUtils.showToastIfNotEmpty("权限被拒绝，请在设置中打开相关权限");
    }

    public static void showPermissionDenied(Activity activity) {
        onPermissionDenied(activity);
    }
}
