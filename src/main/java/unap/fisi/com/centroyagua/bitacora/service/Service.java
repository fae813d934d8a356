/*
 * Sends the device details to the registration server as one HTTP GET whose path carries them, and
 * returns the response body. The server base comes from the bitacora.servidor system property,
 * with a built-in default; ConstruirURL reads the SmartPhone values and RegisterInstalation opens
 * the connection and reads the reply.
 */
package unap.fisi.com.centroyagua.bitacora.service;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import unap.fisi.com.centroyagua.bitacora.core.SmartPhone;

public class Service {
    private static String SERVER = System.getProperty("bitacora.servidor", "http://registro.example/movil/bitacoraV");
    private String JSON_String = "";
    private Context ctx;
    private URL direcionURL;
    public Service(Context ctx){
        this.ctx = ctx;
    }

    public String RegisterInstalation(){

        try {

            direcionURL = new URL(ConstruirURL());
            HttpURLConnection urlConnection = (HttpURLConnection) direcionURL.openConnection();
            // Only the connect step is given 10000 ms here; reading the reply uses the
            // connection's default timeout.
            urlConnection.setConnectTimeout(10000);
            // ConstruirURL runs again for the log, so every device value is read a second time.
            Log.d("Ruta", this.ConstruirURL());

            int codigo = urlConnection.getResponseCode();

            // 200 - Si todo sale bien, 408 - Tiempo Agotado, 504 - Tiempo Agotado en la pasarela

            if(codigo == HttpURLConnection.HTTP_OK){
                StringBuilder sb = new StringBuilder();
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream, "utf-8"), 8);
                String linea = "";
                while((linea = bufferedReader.readLine()) != null){
                    // Every line, the last one included, gets a trailing newline, so a one-line
                    // body "ok" comes back as "ok\n".
                    sb.append(linea + "\n");
                }
                inputStream.close();
                JSON_String = sb.toString();
            }else{
                // Any other code yields null, which RegistrarDispositivo treats as failure.
                JSON_String = null;
            }

        } catch (IOException e) {
            e.printStackTrace();
            JSON_String = null;
        }

        return JSON_String;
    }

    /**
     * For example, a model "Moto G" becomes the segment "Moto%20G", and an empty operator name
     * leaves the URL ending in "/".
     */
    public String ConstruirURL(){
        // Each value is one path segment, so its spaces and slashes are encoded.
        return SERVER + "/"+ SmartPhone.getAppMovil()+
                "/" + Uri.encode(SmartPhone.getModelo()) +
                "/" + Uri.encode(SmartPhone.getMarca())+
                "/" + Uri.encode(SmartPhone.getVersionOS())+
                "/"+ Uri.encode(SmartPhone.getIMEI(this.ctx))+
                "/"+ Uri.encode(SmartPhone.getOperadora(this.ctx));

    }
}
