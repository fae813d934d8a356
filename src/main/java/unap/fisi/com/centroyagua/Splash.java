/*
 * Shows the splash layout for three seconds on a background thread, then opens language selection
 * and finishes itself.
 */
package unap.fisi.com.centroyagua;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // sleep runs off the UI thread so the layout can draw. The finally block opens
        // SeleccionIdioma even when the sleep is interrupted.
        Thread hilo=new Thread(){
            @Override
            public void run() {
                try{
                    sleep(3000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }finally {
                    Intent intent=new Intent(Splash.this,SeleccionIdioma.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        hilo.start();
    }
}
