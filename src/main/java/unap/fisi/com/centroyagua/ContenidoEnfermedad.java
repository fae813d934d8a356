/*
 * Shows one disease's detail screen, picking Spanish or Huitoto texts from the IDIOMA extra and
 * loading the record from Helper by the IDENFERMEDAD extra. Two sections can be collapsed by their
 * arrow checkboxes. Two players, one for the definition and one for the symptoms, are built from
 * raw resources named in the record. Their button handlers pause the other player, so only one
 * track plays at a time. The lifecycle methods pause both players on stop, reset the button icons
 * on restart and release the players on destroy. Back and Up both return to the Enfermedades list,
 * carrying the language and header extras it needs.
 */
package unap.fisi.com.centroyagua;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import unap.fisi.com.centroyagua.Adapter.AdapterEnfermedad;
import unap.fisi.com.centroyagua.BD.Helper;
import unap.fisi.com.centroyagua.Modelo.Enfermedad;

public class ContenidoEnfermedad extends AppCompatActivity{
    JustifiedTextView jtftdefinicion,jtftsintomas;
    TextView txtdefinicion,txtsintomas;
    ImageView imgenfermedad;
    CheckBox flechadefinicion,flechasintomas;
    Button btndefAudio,btnsintAudio;
    LinearLayout lnldefinicion,lnlsintomas;
    public Enfermedad obj;
    public AdapterEnfermedad adapter;
    Helper helper;
    String IDIOMA;
    /**
     * Static, so each new instance of this screen replaces the players; onStop, onRestart and
     * onDestroy all act on whatever the last onCreate assigned.
     */
    public static MediaPlayer mediaPlayerdefinicion,mediaPlayersintomas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenido_enfermedad);
        flechadefinicion=(CheckBox)findViewById(R.id.flechadefinicion);
        flechasintomas=(CheckBox)findViewById(R.id.flechasintomas);
        lnldefinicion=(LinearLayout)findViewById(R.id.lnldefinicion);
        lnlsintomas=(LinearLayout)findViewById(R.id.lnlsintomas);
        jtftdefinicion=(JustifiedTextView) findViewById(R.id.jtftdefinicion);
        jtftsintomas=(JustifiedTextView) findViewById(R.id.jtftsintomas);
        imgenfermedad=(ImageView)findViewById(R.id.imgenfermedad);
        btndefAudio=(Button)findViewById(R.id.btndefAudio);
        btnsintAudio=(Button)findViewById(R.id.btnsintAudio);
        txtdefinicion=(TextView)findViewById(R.id.txtdefinicion);
        txtsintomas=(TextView)findViewById(R.id.txtsintomas);
        helper=new Helper(this);
        // A missing extra falls back to id 0.
        obj=helper.getEnfermedadxId(getIntent().getIntExtra("IDENFERMEDAD",0));
        IDIOMA=getIntent().getStringExtra("IDIOMA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The IDIOMA extra must be present. Only the exact string ESPAÑOL selects Spanish; any
        // other value takes the Huitoto branch and keeps the audio buttons visible.
        if(IDIOMA.equals("ESPAÑOL")) {
            setTitle(obj.getNombreenfesp());
            jtftdefinicion.setText(obj.getDefenfesp());
            jtftsintomas.setText(obj.getSintomasenfesp());
            // In Spanish both audio buttons are removed from the layout, so the players are
            // created but can't be started from this screen.
            btndefAudio.setVisibility(View.GONE);
            btnsintAudio.setVisibility(View.GONE);
            txtdefinicion.setText("¿Qué es esto?");
            txtsintomas.setText("Prevención");
        }else{
            setTitle(obj.getNombreenfyag());
            jtftdefinicion.setText(obj.getDefenfyag());
            jtftsintomas.setText(obj.getSintomasenfyag());
            txtdefinicion.setText("¿BIEDɨ BUE?");
            txtsintomas.setText("NɨESE");
        }
        // The drawable is looked up by the name stored in the record; getIdentifier returns 0 when
        // no resource has that name.
        int resID=getResources().getIdentifier(obj.getNomimg(),"drawable", getPackageName());
        imgenfermedad.setImageResource(resID);
        /*METODO PARA QUE AL LE DE CLICK SE EXTIENDA EL TEXTVIEW JUSTIFICADO*/
        flechadefinicion.setOnClickListener(new CheckBox.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()){
                    lnldefinicion.getLayoutParams().height= 0;
                    lnldefinicion.requestLayout();
                }else{
                    lnldefinicion.getLayoutParams().height=RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lnldefinicion.requestLayout();
                }
            }
        });
        flechasintomas.setOnClickListener(new CheckBox.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()){
                    lnlsintomas.getLayoutParams().height= 0;
                    lnlsintomas.requestLayout();
                }else{
                    lnlsintomas.getLayoutParams().height=RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lnlsintomas.requestLayout();
                }
            }
        });
        //AUDIO CONTENIDO
        mediaPlayerdefinicion=new MediaPlayer();
        mediaPlayersintomas=new MediaPlayer();
        // Audio resource names come from the record and are resolved in res/raw; the same lookup
        // is used for both sections.
        int idaudiodefinicion=getApplicationContext().getResources().getIdentifier(obj.getDefinicionaudio(), "raw", getApplicationContext().getPackageName());
        int idaudiosintomas=getApplicationContext().getResources().getIdentifier(obj.getSintomasaudio(), "raw", getApplicationContext().getPackageName());
        // MediaPlayer.create returns an already prepared player, so the click handlers can call
        // start directly without prepare.
        mediaPlayerdefinicion=MediaPlayer.create(getApplicationContext(),idaudiodefinicion);
        mediaPlayersintomas=MediaPlayer.create(getApplicationContext(),idaudiosintomas);
        btndefAudio.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The symptoms track is paused first so two tracks never overlap. The definition
                // track then toggles. Example: symptoms playing, definition idle; a tap pauses
                // symptoms (icon becomes play), then starts definition (icon becomes pausa).
                if(mediaPlayersintomas.isPlaying()) {
                    btnsintAudio.setBackgroundResource(R.drawable.play);
                    mediaPlayersintomas.pause();}
                if(mediaPlayerdefinicion.isPlaying()) {
                    btndefAudio.setBackgroundResource(R.drawable.play);
                    mediaPlayerdefinicion.pause();}
                else {
                    btndefAudio.setBackgroundResource(R.drawable.pausa);
                    mediaPlayerdefinicion.start();
                }
            }
        });
        btnsintAudio.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Mirror of the definition handler with the roles swapped: pause the definition
                // track if it is playing, then toggle symptoms and its icon.
                if(mediaPlayerdefinicion.isPlaying()) {
                    btndefAudio.setBackgroundResource(R.drawable.play);
                    mediaPlayerdefinicion.pause();}
                if(mediaPlayersintomas.isPlaying()) {
                    btnsintAudio.setBackgroundResource(R.drawable.play);
                    mediaPlayersintomas.pause();}
                else {
                    btnsintAudio.setBackgroundResource(R.drawable.pausa);
                    mediaPlayersintomas.start();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vacio, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Up rebuilds the Enfermedades screen explicitly, passing on the IDIOMA, IMAGEN and TITULO
     * values it reads for its list and action bar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), Enfermedades.class);
                intent.putExtra("IDIOMA",IDIOMA);
                intent.putExtra("IMAGEN",getIntent().getStringExtra("IMAGEN"));
                intent.putExtra("TITULO",getIntent().getStringExtra("TITULO"));
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Same navigation as Up, so Back always lands on a fresh disease list with its header extras.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Enfermedades.class);
        intent.putExtra("IDIOMA",IDIOMA);
        intent.putExtra("IMAGEN",getIntent().getStringExtra("IMAGEN"));
        intent.putExtra("TITULO",getIntent().getStringExtra("TITULO"));
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onStop(){
        // Pausing on stop keeps audio from playing while the screen is hidden. Only a playing
        // track is paused: pausing a player that never started puts it in its error state.
        super.onStop();
        if(mediaPlayerdefinicion.isPlaying()) {
            mediaPlayerdefinicion.pause();}
        if(mediaPlayersintomas.isPlaying()) {
            mediaPlayersintomas.pause();}
    }
    /**
     * Both players are stopped, reset and released here, so they must not be used after this
     * point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerdefinicion.stop();
        mediaPlayerdefinicion.reset();
        mediaPlayerdefinicion.release();
        mediaPlayersintomas.stop();
        mediaPlayersintomas.reset();
        mediaPlayersintomas.release();
    }
    /**
     * onStop paused any playing track, so both icons go back to play to match the paused state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        btnsintAudio.setBackgroundResource(R.drawable.play);
        btndefAudio.setBackgroundResource(R.drawable.play);
    }
}
