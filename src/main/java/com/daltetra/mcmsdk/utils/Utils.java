/*
 * Static helpers that read facts about the running app, the device and its network, and look up
 * resources by name at runtime. Device and network methods each fetch a system service from the
 * given Context and turn its answer into a plain string, number or flag. When data is missing or a
 * caught exception occurs, most of them fall back to an empty string, zero, false or a default.
 * The resource getters share getResourceIdentifier and treat its 0 result as "not found". The
 * class keeps no state, so its methods can be called in any order.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class Utils
{
    public static final String TAG = "Utils";

    //=========================================================================================================//
    //======================================= APPLICATION UTILS ===============================================//
    //=========================================================================================================//

    public static String getApplicationName(Context context)
    {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try
        {
            ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            ai = null;
        }
        // A NameNotFoundException leaves ai null, so the caller gets an empty string instead of a
        // label.
        return ai != null ? pm.getApplicationLabel(ai).toString() : "";
    }

    //=========================================================================================================//
    //======================================= DEVICES UTILS ===================================================//
    //=========================================================================================================//

    public static String getLocalIpAddress()
    {
        try
        {
            // Walks every interface and each of its addresses in the order the system reports
            // them, and returns the first one that is IPv4 and not loopback; IPv6 addresses are
            // passed over.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); )
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); )
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                    {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            ex.printStackTrace();
        }
        // Reached when no interface has a non-loopback IPv4 address or enumeration throws; callers
        // get an empty string, never null.
        return "";
    }

    /**
     * Builds a browser-style user-agent by putting the text gathered in sb into the single %s of a
     * fixed template. Example: release 10, locale es_ES, model X1 and build ID ABC123 give
     * "Android 10; es-es; X1 Build/ABC123)" inside the template.
     */
    public static String getUA()
    {
        StringBuffer sb = new StringBuffer();

        // Le ponemos la versión de Android
        String sAndroidVersion = android.os.Build.VERSION.RELEASE;
        if (sAndroidVersion.length() <= 0)
            sAndroidVersion = "1.0";
        sb.append(sAndroidVersion);

        sb.append("; ");

        // Ahora intentamos sacar el idioma
        final Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language != null)
        {
            // Language and country are lower-cased and joined with a hyphen, so en_US becomes
            // en-us.
            sb.append(language.toLowerCase());
            String country = locale.getCountry();
            if (country != null)
            {
                sb.append("-");
                sb.append(country.toLowerCase());
            }
        }
        else
            sb.append("de"); // Lo ponemos a mano... no quedaba más remedio...

        // Añadimos el modelo
        String model = android.os.Build.MODEL;
        // Model and build ID are each appended only when non-empty, so a blank value leaves no
        // stray separator.
        if (model.length() > 0)
        {
            sb.append("; ");
            sb.append(model);
        }
        // Y luego el ID de build
        String id = android.os.Build.ID;
        if (id.length() > 0)
        {
            sb.append(" Build/");
            sb.append(id);
        }

        // I finally build the String
        return String
                .format("Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2",
                        sb);
    }

    /**
     * Returns an empty string when the telephony call throws SecurityException or returns null, so
     * callers never see null.
     */
    public static String getDeviceId(Context context)
    {
        String deviceId = "";
        try
        {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        catch (SecurityException se)
        {/*Se captura error por si faltan permisos*/}

        return deviceId != null ? deviceId : "";
    }

    /**
     * Pixel size of the default display from Display.getSize; getPixelWidth reads the x of the
     * same Point.
     */
    public static int getPixelHeight(Context c)
    {
        Display display = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        return height;
    }

    public static int getPixelWidth(Context c)
    {
        Display display = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    /**
     * Estimates the diagonal in inches: each pixel dimension is divided by densityDpi and the
     * hypotenuse is taken. Example: 1080 x 1920 at 480 dpi gives 2.25 and 4.0, and sqrt(5.0625 +
     * 16) is about 4.59.
     */
    public static Double getScreenSize(Context c)
    {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast keeps the division fractional; integer division would turn 2.25 into 2.
        double x = (double) dm.widthPixels / dm.densityDpi;
        double y = (double) dm.heightPixels / dm.densityDpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        return screenInches;
    }

    /**
     * Returns 1 when the estimated diagonal is at least 6.5 inches and 0 otherwise, as an int
     * rather than a boolean; the 4.59 inch example above yields 0.
     */
    public static int isTablet(Context c)
    {
        double screenInches = getScreenSize(c);
        if (screenInches >= 6.5)
        {
            return 1;
        }
        return 0;
    }

    public static boolean isWifiConnect(Context context)
    {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // False both when the manager reports no Wi-Fi network and when one exists but is not
        // connected.
        return wifiInfo != null && wifiInfo.isConnected();
    }

    public static String getMCC(Context c)
    {
        TelephonyManager tel = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperator();

        String MCC = "";
        // The operator string begins with the three-digit country code, so 21407 yields 214; a
        // null or shorter value yields an empty string.
        if (networkOperator != null && networkOperator.length() >= 3)
            MCC = networkOperator.substring(0, 3);

        return MCC;
    }

    public static String getMNC(Context c)
    {
        TelephonyManager tel = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperator();

        String MNC = "";
        // The network code is everything after the first three characters, so 21407 yields 07;
        // requiring four characters keeps the code non-empty.
        if (networkOperator != null && networkOperator.length() >= 4)
            MNC = networkOperator.substring(3);

        return MNC;
    }

    /**
     * True as soon as any network, of any type, is in the CONNECTED state; a missing manager or a
     * null list gives false.
     */
    public static boolean hasNetworkConnection(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfoArray[] = null;
        if (cm == null)
            return false;

        netInfoArray = cm.getAllNetworkInfo();
        if (netInfoArray != null)
        {
            for (int i = 0; i < netInfoArray.length; i++)
            {
                if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        }
        return false;
    }

    //=========================================================================================================//
    //======================================= RESOURCES UTILS =================================================//
    //=========================================================================================================//

    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {

        // A 0 identifier means no such resource, which triggers the fallback to defaultValue; the
        // drawable, integer and string getters follow the same pattern.
        int res = Utils.getResourceIdentifier(context, key, "bool");
        if (res != 0)
        {
            return context.getResources().getBoolean(res);
        }
        return defaultValue;
    }

    public static Drawable getDrawable(Context context, String key, Drawable defaultValue)
    {

        int res = Utils.getResourceIdentifier(context, key, "drawable");
        if (res != 0)
        {
            return context.getResources().getDrawable(res);
        }
        return defaultValue;
    }

    public static int getInteger(Context context, String key, int defaultValue)
    {

        int res = Utils.getResourceIdentifier(context, key, "integer");
        if (res != 0)
        {
            return context.getResources().getInteger(res);
        }
        return defaultValue;
    }

    /**
     * Resolves name among resources of type defType in context.getPackageName(), the running app's
     * package, e.g. "dialog_title" with type "id"; the platform returns 0 when nothing matches.
     */
    public static int getResourceIdentifier(Context context, String name, String defType)
    {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Reflective lookup: loads packageName.R, picks the nested class whose part after $ equals
     * className, then reads its static int field called name. Example: com.example, layout and
     * main read com.example.R$layout.main. No matching class, or any caught reflection failure,
     * returns 0.
     */
    public static int getResourseIdByName(String packageName, String className, String name)
    {
        int id = 0;
        try
        {
            Class<?> clzes[] = Class.forName(packageName + ".R").getClasses();
            Class<?> rClass = null;
            for (int i = 0; i < clzes.length; i++)
            {
                if (clzes[i].getName().split("\\$")[1].equals(className))
                {
                    rClass = clzes[i];
                    break;
                }
            }

            if (rClass != null)
            {
                Field field = rClass.getField(name);
                id = field.getInt(rClass);
            }
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Unlike the other getters there is no default here: a missing array yields null, which
     * callers have to handle.
     */
    public static String[] getStringArray(Context context, String key)
    {

        int res = Utils.getResourceIdentifier(context, key, "array");
        if (res != 0)
        {
            return context.getResources().getStringArray(res);
        }
        return null;
    }

    public static String getString(Context context, String key, String defaultValue)
    {
        int res = Utils.getResourceIdentifier(context, key, "string");
        if (res != 0)
        {
            return context.getString(res);
        }
        return defaultValue;
    }

    /**
     * Falls back to 0.0 when the package manager cannot find the app's own package.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo pi;
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Tracker.TAG, "Cannot get the version name");
            versionName = "0.0";
        }
        return versionName;
    }

    /**
     * Opens the asset at this path and wraps it in a BufferedInputStream, which the caller then
     * owns and must close. Any exception, such as a missing file, is printed and turned into null.
     */
    public static InputStream readAssetsFile(String file, Context context) {
        try {
            AssetManager am;
            InputStream is;

            am = context.getAssets();
            is = am.open(file);
            InputStream bis = new BufferedInputStream(is);
            return bis;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
