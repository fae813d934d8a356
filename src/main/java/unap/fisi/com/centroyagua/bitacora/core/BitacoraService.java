/*
 * Background task that performs the registration off the main thread and logs the outcome.
 */
package unap.fisi.com.centroyagua.bitacora.core;

import android.os.AsyncTask;
import android.util.Log;

public class BitacoraService extends AsyncTask<String, Void, String> {
    private Bitacora bt;
    private Preference pref;
    public BitacoraService(Bitacora bt, Preference pref){
        this.bt = bt;
        this.pref = pref;
    }
    @Override
    protected String doInBackground(String... params) {
        // The flag is checked again here, so a task started after another one succeeded does
        // nothing. The flag is written only after a 200 reply, so a failure leaves it unset for
        // the next Start.
        String resultado = null;
        if(!pref.isRegister()){
            if(this.bt.EstadoConexion()){
                if(bt.RegistrarDispositivo()){
                    resultado = "EXITO";
                    pref.RegistrarEnvio();
                }
            }
        }
        return resultado;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // null covers both a skipped attempt and a failed one, and the two log the same.
        if(s != null){
            Log.d("Bitacora", "Dispositivo Registrado con Exito");
        }else{
            Log.d("Bitacora", "-----");
        }
    }
}
