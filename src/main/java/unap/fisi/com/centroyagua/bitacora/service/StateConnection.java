/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, using the ConnectivityManager
 * fetched once in the constructor.
 */
package unap.fisi.com.centroyagua.bitacora.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StateConnection {
    private Context ctx;
    private ConnectivityManager cm;
    /**
     * Both checks share this field and overwrite it on each call, so it holds only the latest
     * lookup.
     */
    private NetworkInfo netInfo;

    public StateConnection(Context ctx){
        this.ctx = ctx;
        cm = (ConnectivityManager) this.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Metodos de comprobacion

    // Comprobar si el WiFi esta en linea
    public boolean isConnectWifi(){
        boolean conect = false;
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, as for a device without that network type, counts as not connected.
        if(netInfo != null && netInfo.isConnectedOrConnecting()){
            conect = true;
        }
        return conect;
    }

    // Comprobar si los datos moviles estan en linea
    public boolean isConnectMovile(){
        boolean conect = false;
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(netInfo != null && netInfo.isConnectedOrConnecting()){
            conect = true;
        }
        return conect;
    }
}
