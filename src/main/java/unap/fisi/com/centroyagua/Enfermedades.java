/*
 * Lists all diseases from Helper in a ListView through AdapterEnfermedad. The adapter is handed
 * the language and the IMAGEN and TITULO header values. The action-bar icon and title come from
 * those same extras. The search view in the menu filters the list on each text change, querying by
 * name in the current language. Back and Up return to MenuPrincipal with the language.
 */
package unap.fisi.com.centroyagua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;

import unap.fisi.com.centroyagua.Adapter.AdapterEnfermedad;
import unap.fisi.com.centroyagua.BD.Helper;
import unap.fisi.com.centroyagua.Modelo.Enfermedad;

public class Enfermedades extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public Activity activity;
    public AdapterEnfermedad adapter;
    ListView ltvEnfermedad;
    /**
     * Static, so each new instance replaces the list the previous one loaded.
     */
    public static ArrayList<Enfermedad> array;
    Helper helper;
    String IDIOMA,IMAGEN,TITULO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enfermedades);
        activity=this;
        ltvEnfermedad=(ListView)findViewById(R.id.ltvEnfermedad);
        IDIOMA=getIntent().getStringExtra("IDIOMA");
        IMAGEN=getIntent().getStringExtra("IMAGEN");
        TITULO=getIntent().getStringExtra("TITULO");
        helper=new Helper(this);
        array=helper.ListarEnfermedades();
        // The adapter receives IDIOMA, IMAGEN and TITULO together with the list.
        adapter=new AdapterEnfermedad(this,activity,R.layout.item_enfermedad,array,IDIOMA,IMAGEN,TITULO);
        ltvEnfermedad.setAdapter(adapter);

        int id=getResources().getIdentifier(IMAGEN,"drawable", getPackageName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(id);
        setTitle(TITULO);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enfermedad, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("Buscar enfermedades...");
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on every keystroke with a new Helper. Non-empty text queries by name in the current
     * language. Clearing the box reloads the full list instead of searching for an empty name.
     * Returning false leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        helper = new Helper(getApplicationContext());
        if(!"".equals(newText)){
            adapter.ActualizarLista(helper.BuscarEnfermedad_Nombre(newText,IDIOMA));
        }else{
            adapter.ActualizarLista(helper.ListarEnfermedades());
        }
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);
                intent.putExtra("IDIOMA",IDIOMA);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);
        intent.putExtra("IDIOMA",IDIOMA);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    /**
     * Submit does nothing extra, since filtering already happened as the text changed.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
