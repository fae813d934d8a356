/*
 * Base class that gives the registration task two checks: whether a network is up, and whether the
 * server accepted the device details. It keeps the Context for subclasses and builds one Service
 * from it at construction.
 */
package unap.fisi.com.centroyagua.bitacora.core;

import android.content.Context;
import android.util.Log;

import unap.fisi.com.centroyagua.bitacora.service.Service;
import unap.fisi.com.centroyagua.bitacora.service.StateConnection;

public class Bitacora {
    protected Context ctx;
    private Service service;
    protected Bitacora(Context ctx){
        this.ctx = ctx;
        service = new Service(this.ctx);
    }

    // comprueba que tenga al menos habilitados los datos moviles o el wifi del dispositivo
    public boolean EstadoConexion(){
        boolean conect = false;
        StateConnection stateConnection = new StateConnection(this.ctx);
        // A network that is still connecting also counts, so true here does not promise the
        // request will get through.
        if(stateConnection.isConnectMovile() || stateConnection.isConnectWifi()){
            conect = true;

            Log.d("Conexion", "Al menos un servicio activo");
        }else{
            Log.d("Conexion", "No estan Habilitados los servicios");
        }
        return conect;
    }

    public boolean RegistrarDispositivo(){
        boolean exito = false;
        String res = service.RegisterInstalation();
        // Service returns null on a non-200 code or an I/O error, so a non-null body with any
        // content counts as success.
        if(res != null){
            exito = true;
        }
        return exito;
    }
}
