/*
 * Tests the topic content, disease list with search, and disease detail screens, including their
 * audio buttons. The helpers reach each screen as a user would, through Anfitrion.menu and row
 * taps, and rebuild the started intent as an ActivityController so pause and resume can be driven.
 * The players are static fields of the activities and are read directly, while a button's state is
 * read from the drawable resource its background was created from: pausa while playing, play
 * otherwise. Anfitrion.preparar gives every source a 500 ms duration, which lets the players
 * prepare here.
 */
package unap.fisi.com.centroyagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unap.fisi.com.centroyagua.BD.Helper;

/** Topic content, disease list and search, disease detail; the search and audio rules. */
@RunWith(RobolectricTestRunner.class)
public class ContenidoTest {
    @Before
    public void preparar() {
        Anfitrion.preparar();
    }

    /**
     * Row 0 of the menu is the first topic; the controller is returned rather than the activity so
     * a caller can run lifecycle steps.
     */
    static ActivityController<ContenidoInformacion> contenido(String idioma) throws Exception {
        MenuPrincipal menu = Anfitrion.menu(idioma);
        AplicacionTest.tocarFila((ListView) menu.findViewById(R.id.ltvInformacion), 0);
        return Robolectric.buildActivity(ContenidoInformacion.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    /**
     * Row 2 of the menu is the disease list.
     */
    static Enfermedades enfermedades(String idioma) throws Exception {
        MenuPrincipal menu = Anfitrion.menu(idioma);
        AplicacionTest.tocarFila((ListView) menu.findViewById(R.id.ltvInformacion), 2);
        return (Enfermedades) Anfitrion.siguiente(menu);
    }

    /**
     * Row 0 of the disease list; in HUITOTO that detail is titled "Huitoto: Paludismo".
     */
    static ActivityController<ContenidoEnfermedad> detalle(String idioma) throws Exception {
        Enfermedades lista = enfermedades(idioma);
        AplicacionTest.tocarFila((ListView) lista.findViewById(R.id.ltvEnfermedad), 0);
        return Robolectric.buildActivity(ContenidoEnfermedad.class, shadowOf(lista).getNextStartedActivity()).setup();
    }

    /** Another screen covers this one, then the user comes back to it. */
    static void taparYVolver(ActivityController<?> pantalla) {
        // These are the callbacks, in this order, of being covered by another activity and then
        // shown again.
        pantalla.pause().stop().restart().resume();
    }

    static int fondo(View boton) {
        return shadowOf(boton.getBackground()).getCreatedFromResId();
    }

    static String texto(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contenidoMuestraElTextoDelIdiomaYElAudioSoloEnHuitoto() throws Exception {
        ContenidoInformacion espanol = contenido("ESPAÑOL").get();
        assertTrue(texto(espanol, R.id.jtftContenido).startsWith("La salud es"));
        // Only the Huitoto version has audio; in Spanish the button is GONE, not merely hidden.
        assertEquals(View.GONE, espanol.findViewById(R.id.btnAudio).getVisibility());

        ContenidoInformacion huitoto = contenido("HUITOTO").get();
        assertTrue(texto(huitoto, R.id.jtftContenido).startsWith("Huitoto: La salud es"));
        Button audio = huitoto.findViewById(R.id.btnAudio);
        audio.performClick();
        assertTrue(ContenidoInformacion.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pausa, fondo(audio));
        audio.performClick();
        assertFalse(ContenidoInformacion.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, fondo(audio));

        // Back rebuilds the menu with the same IDIOMA.
        huitoto.onBackPressed();
        Intent menu = shadowOf(huitoto).getNextStartedActivity();
        assertEquals(MenuPrincipal.class.getName(), menu.getComponent().getClassName());
        assertEquals("HUITOTO", menu.getStringExtra("IDIOMA"));
    }

    @Test
    public void alVolverSoloSigueLaPistaQueSonaba() throws Exception {
        ActivityController<ContenidoInformacion> espanol = contenido("ESPAÑOL");
        taparYVolver(espanol);
        // Returning to a screen whose audio was never started must not start it.
        assertFalse(ContenidoInformacion.mediaPlayer.isPlaying());

        ActivityController<ContenidoInformacion> huitoto = contenido("HUITOTO");
        Button audio = huitoto.get().findViewById(R.id.btnAudio);
        audio.performClick();
        // Playing when covered means playing again after returning.
        taparYVolver(huitoto);
        assertTrue(ContenidoInformacion.mediaPlayer.isPlaying());
        audio.performClick();
        // Paused when covered means still paused after returning, with the play icon.
        taparYVolver(huitoto);
        assertFalse(ContenidoInformacion.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, fondo(audio));
    }

    @Test
    public void enfermedadesSeFiltranAlBuscarYUnaFilaAbreSuDetalle() throws Exception {
        Enfermedades enfermedades = enfermedades("ESPAÑOL");
        ListView lista = enfermedades.findViewById(R.id.ltvEnfermedad);
        SearchView buscador = (SearchView) MenuItemCompat.getActionView(AplicacionTest.menuDeOpciones(enfermedades).findItem(R.id.action_search));
        // Submit false still fires the text-change filter; "engu" matches inside "Dengue", so the
        // match is not by prefix.
        buscador.setQuery("engu", false);
        assertEquals(1, lista.getAdapter().getCount());
        TextView nombre = lista.getAdapter().getView(0, null, lista).findViewById(R.id.txtenfermedad);
        assertEquals("Dengue", nombre.getText().toString());
        AplicacionTest.tocarFila(lista, 0);
        Intent detalle = shadowOf(enfermedades).getNextStartedActivity();
        assertEquals(ContenidoEnfermedad.class.getName(), detalle.getComponent().getClassName());
        assertEquals(2, detalle.getIntExtra("IDENFERMEDAD", 0));
        assertEquals("Enfermedades", detalle.getStringExtra("TITULO"));
        // An empty query brings back all three rows.
        buscador.setQuery("", false);
        assertEquals(3, lista.getAdapter().getCount());
    }

    @Test
    public void laBusquedaUsaLaColumnaDelIdioma() throws Exception {
        // A Helper on the menu's context, because choosing the language is what put the database
        // in place.
        Helper helper = new Helper(Anfitrion.menu("ESPAÑOL"));
        assertEquals(0, helper.BuscarEnfermedad_Nombre("Huitoto", "ESPAÑOL").size());
        // Searching "Huitoto" finds all three in the HUITOTO column, whose names carry that word,
        // and none in the Spanish one, so the search column follows the language argument.
        assertEquals(3, helper.BuscarEnfermedad_Nombre("Huitoto", "HUITOTO").size());
        assertEquals(1, helper.BuscarEnfermedad_Nombre("diarrea", "ESPAÑOL").size());
    }

    @Test
    public void detalleMuestraElIdiomaPliegaSusSeccionesYVuelveALaLista() throws Exception {
        ContenidoEnfermedad detalle = detalle("HUITOTO").get();
        assertEquals("Huitoto: Paludismo", detalle.getTitle().toString());
        assertTrue(texto(detalle, R.id.jtftdefinicion).startsWith("Huitoto: El paludismo"));
        assertTrue(texto(detalle, R.id.jtftsintomas).startsWith("Huitoto: Dormir bajo mosquitero"));
        View seccion = detalle.findViewById(R.id.lnldefinicion);
        detalle.findViewById(R.id.flechadefinicion).performClick();
        // The arrow folds the section to height 0 and a second tap restores WRAP_CONTENT.
        assertEquals(0, seccion.getLayoutParams().height);
        detalle.findViewById(R.id.flechadefinicion).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, seccion.getLayoutParams().height);

        detalle.onBackPressed();
        Intent lista = shadowOf(detalle).getNextStartedActivity();
        assertEquals(Enfermedades.class.getName(), lista.getComponent().getClassName());
        assertEquals("HUITOTO", lista.getStringExtra("IDIOMA"));
        assertEquals("info_enfermedades", lista.getStringExtra("IMAGEN"));
        // The title sent back is the language's one, "Huitoto: Enfermedades", not the
        // "Enfermedades" the menu sends.
        assertEquals("Huitoto: Enfermedades", lista.getStringExtra("TITULO"));
    }

    @Test
    public void detalleReproduceUnaSolaPistaALaVezTambienAlVolverSinHaberlasOido() throws Exception {
        ActivityController<ContenidoEnfermedad> pantalla = detalle("HUITOTO");
        // As on a device, a call in a wrong state puts a player in its error state.
        shadowOf(ContenidoEnfermedad.mediaPlayerdefinicion).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(ContenidoEnfermedad.mediaPlayersintomas).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With the error state emulated, resuming players that never played is checked the way a
        // device would react.
        taparYVolver(pantalla);
        ContenidoEnfermedad detalle = pantalla.get();
        Button definicion = detalle.findViewById(R.id.btndefAudio);
        Button prevencion = detalle.findViewById(R.id.btnsintAudio);
        definicion.performClick();
        assertTrue(ContenidoEnfermedad.mediaPlayerdefinicion.isPlaying());
        // Starting the second track stops the first, and the icons swap to play and pausa.
        prevencion.performClick();
        assertFalse(ContenidoEnfermedad.mediaPlayerdefinicion.isPlaying());
        assertTrue(ContenidoEnfermedad.mediaPlayersintomas.isPlaying());
        assertEquals(R.drawable.play, fondo(definicion));
        assertEquals(R.drawable.pausa, fondo(prevencion));
        // A second press on the playing track pauses it.
        prevencion.performClick();
        assertFalse(ContenidoEnfermedad.mediaPlayersintomas.isPlaying());
    }
}
