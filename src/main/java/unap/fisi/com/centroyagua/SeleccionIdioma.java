/*
 * First interactive screen: the user picks ESPAÑOL or HUITOTO in a spinner. Next passes the
 * selected string as the IDIOMA extra to MenuPrincipal. onCreate also has HelperBackup create its
 * tables before any later screen reads through Helper.
 */
package unap.fisi.com.centroyagua;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.io.IOException;

import unap.fisi.com.centroyagua.BD.HelperBackup;

public class SeleccionIdioma extends AppCompatActivity implements View.OnClickListener{
    Button btnsiguiente;
    Spinner spnIdioma;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion_idioma);
        btnsiguiente=(Button)findViewById(R.id.btnsiguiente);
        btnsiguiente.setOnClickListener(this);
        spnIdioma=(Spinner)findViewById(R.id.spnIdioma);
        // These exact strings are what later screens compare against; only ESPAÑOL is tested
        // there, so HUITOTO works as the "any other" case.
        String idiomas[]={"ESPAÑOL","HUITOTO"};
        ArrayAdapter<String> spnIdioma_adapter=new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                idiomas
        );
        spnIdioma_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnIdioma.setAdapter(spnIdioma_adapter);
        HelperBackup backup = new HelperBackup(getApplicationContext());
        try {
            // An IOException is only printed; the screen still loads and the user can continue.
            backup.crearTablas();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btnsiguiente){
            Intent intent=new Intent(this, MenuPrincipal.class);
            // The spinner's selected text is passed unchanged as IDIOMA.
            String data=spnIdioma.getItemAtPosition(spnIdioma.getSelectedItemPosition()).toString();
            intent.putExtra("IDIOMA",data);
            startActivity(intent);
            finish();
        }
    }
}
