/*
 * Stores whether registration was sent, as an int under one key in a private SharedPreferences
 * file named by the package string.
 */
package unap.fisi.com.centroyagua.bitacora.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private SharedPreferences prefs;
    private final String KEY = "bitacora";

    public Preference(Context ctx, String paquete) {
        this.prefs = ctx.getSharedPreferences(paquete, Context.MODE_PRIVATE);
        // Seeds 0 only when the file holds no entries, so an existing 1 is not reset.
        if (this.prefs.getAll().size() == 0) {
            this.prefs.edit().putInt(KEY, 0).commit();
        }
    }

    public void RegistrarEnvio(){
        this.prefs.edit().putInt(KEY, 1).commit();
    }


    /*
          *) Retorna true -> ya se hizo el registro
        *) Retorna false -> no se hizo el registro

    * */
    public boolean isRegister(){
        boolean value = false;
        // Any value other than 1, including the default 0 for a missing key, reads as not
        // registered.
        int valor = prefs.getInt(KEY, 0);
        if(valor == 1){
            value = true;
        }
        return value;
    }
}
