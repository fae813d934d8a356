package unap.fisi.com.centroyagua;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * About screen, opened from the main menu's options. Up and Back rebuild the main menu with the
 * IDIOMA it was given, because the menu finished itself when it opened this screen.
 */
public class Acercade extends AppCompatActivity {
    String IDIOMA;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acercade);
        IDIOMA=getIntent().getStringExtra("IDIOMA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes back the same way as Back.
                onBackPressed();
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
}
