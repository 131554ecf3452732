/*
 * Static device helpers: a readable device name, the Android version name found by reflection over
 * Build.VERSION_CODES, a local IP address chosen by the active network type, keyboard hiding, and
 * opening a web address in a viewer activity. The methods share no state, and failures mostly fall
 * back to fixed strings or are swallowed.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import kotlin.text.StringsKt;

public class DeviceUtils {
    public static String getDeviceName() {
        String str = "Android";
        try {
             // Manufacturer and model are joined with no separator and the first character is
             // upper-cased; any exception, such as substring on an empty result, returns the plain
             // fallback.
             str = Build.MANUFACTURER + Build.MODEL;
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        catch (Exception e){
            e.printStackTrace();
            return "Android";
        }
    }

    public static String getAndroidVersion() {
        String str ="Android";
        try {
            StringBuilder fieldValue = new StringBuilder();
            Class<Build.VERSION_CODES> versionCodesClass = Build.VERSION_CODES.class;
            // Each public VERSION_CODES constant whose value equals SDK_INT adds its name followed
            // directly by Build.VERSION.RELEASE; if none match, the result is an empty string.
            for (Field field : versionCodesClass.getFields()) {
                String fieldName = field.getName();
                int fieldApi = -1;

                try {
                    // These fields are static, so the object passed in is ignored; a field that
                    // cannot be read keeps -1, which never equals SDK_INT.
                    fieldApi = field.getInt(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int deviceApi = Build.VERSION.SDK_INT;

                if (fieldApi == deviceApi) {
                    fieldValue.append(fieldName).append("").append(Build.VERSION.RELEASE).append("");
                }
            }
            return fieldValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        // Without a connected network a toast is shown, but the method continues, so a
        // disconnected but non-null NetworkInfo still reaches the type checks below.
        if (mWifi == null || !mWifi.isConnected()) {
            String str = context.getResources().getString(R.string.internet);
            if (str != null && !StringsKt.isBlank(str)) {
                Toast.makeText(OpenInAppApplication.appContext, str, Toast.LENGTH_SHORT).show();
            }
        }
        if (mWifi != null) {
            if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager =
                        (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo gives the IPv4 address as an int, and Formatter turns it into
                // dotted-quad text.
                return Formatter.formatIpAddress(wifiInfo.getIpAddress());
            }
            if (mWifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // On mobile data the first non-loopback IPv4 address across all interfaces is
                    // returned; if none is found or listing fails, the fixed string IPaddress is
                    // returned instead.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                         en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                             enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                if (inetAddress instanceof Inet4Address) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    }
                } catch (SocketException ex) {
                    ex.printStackTrace();
                }
                return "IPaddress";
            }
        }
        // Null when there is no active network, or when its type is neither Wi-Fi nor mobile.
        return null;

    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public static void openUrl(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String tempURL = str.trim();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (tempURL.startsWith("http://") || tempURL.startsWith("https://")) {
            intent.setData(Uri.parse(tempURL));
        } else {
            intent.setData(Uri.parse("https://" + tempURL));
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
