/*
 * Starts the one-time device registration: Start reads the stored flag for the given package name
 * and runs BitacoraService in the background only if that flag is not yet set.
 */
package unap.fisi.com.centroyagua.bitacora;

import android.content.Context;
import android.util.Log;

import unap.fisi.com.centroyagua.bitacora.core.Bitacora;
import unap.fisi.com.centroyagua.bitacora.core.BitacoraService;
import unap.fisi.com.centroyagua.bitacora.core.Preference;

public class ExecutorBitacora extends Bitacora {

    private Preference prefs;
    private String PAQUETE;
    public ExecutorBitacora(Context ctx, String paquete) {
        super(ctx);
        this.PAQUETE = paquete;
    }

    public void Start(){
        // prefs is built here rather than in the constructor, so it stays null until Start runs.
        prefs = new Preference(ctx, PAQUETE);
        // comprobar si ya se hizo el registro
        if(!prefs.isRegister()){
            Log.d("Bitacora", "Enviando...");
            new BitacoraService(this, prefs).execute();
        }else{
            Log.d("Bitacora", "Enviado");
        }
    }
}
