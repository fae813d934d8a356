/*
 * Static helpers that read device facts for the registration URL: model, manufacturer, brand and
 * OS release from Build, an identifier and the network operator name from system services, and a
 * fixed app name.
 */
package unap.fisi.com.centroyagua.bitacora.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SmartPhone {

    public static String getModelo(){
        return Build.MODEL;
    }

    public static String getMarca(){
        return Build.MANUFACTURER;
    }

    public static String getBrand(){
        return Build.BRAND;
    }

    public static String getVersionOS(){
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context ctx){
        // From API 23 up, no identifier is read; a fixed message string is returned instead and
        // goes into the URL as that segment.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            return "Error Android 6.0 - Permisos";
        }else{
            final TelephonyManager tm =  (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm != null){
                return  tm.getDeviceId();
            }else{
                // Without a TelephonyManager, the Settings.Secure ANDROID_ID is used as the
                // identifier.
                return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
    }

    public static String getOperadora(Context ctx){
        String operadora = "";
        TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        // A null or empty operator name yields an empty string, so this method does not return
        // null.
        if(carrierName != null && carrierName.length() > 0){
            operadora = carrierName;
        }
        return operadora;
    }

    // retorna el nombre de esta aplicacion Centro Yagua
    public static String getAppMovil(){
        return "CentroYagua";
    }
}
