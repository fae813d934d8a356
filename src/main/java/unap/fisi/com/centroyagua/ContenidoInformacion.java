/*
 * Shows one information topic: it loads a ContenidoInfo by the IDINFORMACION extra and shows its
 * Spanish or Huitoto text and its image. The action-bar icon and title come from the IMAGEN and
 * TITULO extras. A single player toggles the topic's audio. reproduciendo is shared by onStop and
 * onRestart, so a track that was playing when the screen was hidden resumes on return. Back and Up
 * both go to MenuPrincipal with the language.
 */
package unap.fisi.com.centroyagua;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import unap.fisi.com.centroyagua.BD.Helper;
import unap.fisi.com.centroyagua.Modelo.ContenidoInfo;

public class ContenidoInformacion extends AppCompatActivity {
    Button btnAudio;
    JustifiedTextView jtftContenido;
    ContenidoInfo obj;
    ImageView imgcontenido;
    Helper helper;
    String IDIOMA;
    TextView txtquees;
    public static MediaPlayer mediaPlayer;
    /**
     * Written in onStop and read in onRestart; it is false until the first stop.
     */
    boolean reproduciendo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenidoinformacion);
        helper=new Helper(this);
        obj=helper.getContenidoInformacionxIdInfo(getIntent().getIntExtra("IDINFORMACION",0));
        IDIOMA=getIntent().getStringExtra("IDIOMA");
        // The action-bar icon is a drawable named by the IMAGEN extra, not by the loaded record.
        int id=getResources().getIdentifier(getIntent().getStringExtra("IMAGEN"),"drawable", getPackageName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(id);
        setTitle(getIntent().getStringExtra("TITULO"));
        btnAudio=(Button)findViewById(R.id.btnAudio);
        jtftContenido=(JustifiedTextView) findViewById(R.id.jtftContenido);
        imgcontenido=(ImageView)findViewById(R.id.imgcontenido);
        txtquees=(TextView)findViewById(R.id.txtquees);
        // Only the exact string ESPAÑOL hides the audio button and shows the Spanish text; any
        // other IDIOMA shows the Huitoto text with audio.
        if(IDIOMA.equals("ESPAÑOL")) {
            jtftContenido.setText(obj.getContenidoeesp());
            btnAudio.setVisibility(View.GONE);
            txtquees.setText("¿Qué es esto?");
        }else{
            jtftContenido.setText(obj.getContenidoyag());
            txtquees.setText("¿BIEDɨ BUE?");
        }
        int resID=getResources().getIdentifier(obj.getNomimg(),"drawable", getPackageName());
        imgcontenido.setImageResource(resID);
        //METODO PARA AUDIO
        mediaPlayer=new MediaPlayer();
        int idaudio=getApplicationContext().getResources().getIdentifier(obj.getNomaudio(),"raw",getApplicationContext().getPackageName());
        // create hands back a prepared player built from the raw resource named in the record, so
        // start can be called on the first tap.
        mediaPlayer=MediaPlayer.create(getApplicationContext(),idaudio);
        btnAudio.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Toggles playback, and the button background always shows the action the next tap
                // will take: pausa while playing, play while paused.
                if(mediaPlayer.isPlaying()) {
                    btnAudio.setBackgroundResource(R.drawable.play);
                    mediaPlayer.pause();}
                else{
                    btnAudio.setBackgroundResource(R.drawable.pausa);
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * Up opens MenuPrincipal again with the current language instead of relying on the back stack.
     */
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
    @Override
    protected void onStop(){
        super.onStop();
        // The playing state is saved before pausing; reading it after pause would always give
        // false.
        reproduciendo=mediaPlayer.isPlaying();
        if(reproduciendo){
            mediaPlayer.pause();
        }
    }
    /**
     * The player is stopped, reset and released, so it can't be used again after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
    @Override
    protected void onRestart(){
        super.onRestart();
        // Returning to the screen starts the track again only if it was playing when the screen
        // stopped. The icon is set to pausa first, to match.
        if(reproduciendo){
            btnAudio.setBackgroundResource(R.drawable.pausa);
            mediaPlayer.start();
        }
    }
}
