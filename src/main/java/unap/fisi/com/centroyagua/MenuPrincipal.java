/*
 * Main menu: it lists the Informacion entries from Helper through AdapterInformacion, which is
 * given the chosen language. Menu actions open the about and credits screens with the language, or
 * show a confirmation dialog before closing. Up and Back both return to language selection and
 * finish this screen, so it doesn't stay on the stack.
 */
package unap.fisi.com.centroyagua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import unap.fisi.com.centroyagua.Adapter.AdapterInformacion;
import unap.fisi.com.centroyagua.BD.Helper;
import unap.fisi.com.centroyagua.Modelo.Informacion;
import unap.fisi.com.centroyagua.bitacora.ExecutorBitacora;

public class MenuPrincipal extends AppCompatActivity{
    ListView ltvInformacion;
    public Activity activity;
    public AdapterInformacion adapter;
    public static ArrayList<Informacion> array;
    Helper helper;
    String IDIOMA;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        // The ExecutorBitacora is started with this app's package name on every creation of this
        // screen, including each return from a content screen.
        new ExecutorBitacora(getBaseContext(),"unap.fisi.com.centroyagua").Start();
        activity=this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        IDIOMA=getIntent().getStringExtra("IDIOMA");
        ltvInformacion=(ListView)findViewById(R.id.ltvInformacion);
        helper=new Helper(this);
        array=helper.ListarInformacion();
        adapter=new AdapterInformacion(this,activity,R.layout.item_menuprincipal,array,IDIOMA);
        ltvInformacion.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up discards the language and goes back to choosing one; no IDIOMA is passed.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), SeleccionIdioma.class));
                finish();
                return true;
            // About and credits receive the language and this screen finishes, so they must reopen
            // the menu themselves to come back.
            case R.id.action_Acercade:
                Intent intent = new Intent(getApplicationContext(), Acercade.class);
                intent.putExtra("IDIOMA",IDIOMA);
                startActivity(intent);
                finish();
                return true;
            case R.id.action_Creditos:
                intent = new Intent(getApplicationContext(), Creditos.class);
                intent.putExtra("IDIOMA",IDIOMA);
                startActivity(intent);
                finish();
                return true;
            case R.id.action_Salir:
                // The exit dialog has no title bar. Cancel only dismisses it. Accept dismisses it
                // before finish, so the dialog isn't left attached to a finishing activity.
                final Dialog dialog=new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cuadro_dialog);
                Button btn_cancelar=(Button)dialog.findViewById(R.id.btn_cancelar);
                Button btn_aceptar=(Button)dialog.findViewById(R.id.btn_aceptar);
                btn_cancelar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_aceptar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SeleccionIdioma.class));
        finish();
        super.onBackPressed();
    }
}
