/*
 * Drives the app under Robolectric from the splash through language choice to the main menu, its
 * options menu, About and Credits, and checks which activity each action starts and which extras
 * it carries. Screens are reached through Anfitrion as a user would reach them, and mostly only
 * the started intent is inspected, read from the shadow's queue of started activities.
 * Anfitrion.siguiente builds a started screen when the test must act on it too.
 */
package unap.fisi.com.centroyagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unap.fisi.com.centroyagua.BD.Helper;

/** The splash, language, menu, options menu, About and Credits. */
@RunWith(RobolectricTestRunner.class)
public class AplicacionTest {
    @Before
    public void preparar() {
        // Must run before any screen is built, so that media sources have a duration and
        // background tasks finish inline.
        Anfitrion.preparar();
    }

    /**
     * Fetches the appcompat action bar Toolbar by its library id, so option items can be fired by
     * id; on a screen without that bar the cast yields null and getMenu throws
     * NullPointerException.
     */
    static Menu menuDeOpciones(Activity activity) {
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    /**
     * Builds the row view from the adapter and clicks it directly, so this reaches only a click
     * listener that getView sets on the row, not the ListView's item-click listener.
     */
    static void tocarFila(ListView lista, int posicion) {
        lista.getAdapter().getView(posicion, null, lista).performClick();
    }

    @Test
    public void splashAbreLaSeleccionDeIdiomaTras3Segundos() throws Exception {
        // Wall-clock time is taken before the build, because the splash starts its timer during
        // setup.
        long inicio = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Polls for up to 10 s; if nothing was started by then, siguiente is null and the next
        // assertion but one fails with NullPointerException.
        Anfitrion.esperarInicio(splash);
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertTrue(System.currentTimeMillis() - inicio >= 3000);
        assertEquals(SeleccionIdioma.class.getName(), siguiente.getComponent().getClassName());
    }

    @Test
    public void siguienteCopiaLaBaseYAbreElMenuConElIdioma() throws Exception {
        MenuPrincipal menu = Anfitrion.menu("HUITOTO");
        assertEquals("HUITOTO", menu.getIntent().getStringExtra("IDIOMA"));
        // A Helper on the menu's context already sees the three diseases, so the database is in
        // place by the time the menu exists.
        assertEquals(3, new Helper(menu).ListarEnfermedades().size());
    }

    @Test
    public void menuListaLosTemasYAbreSuContenidoOLasEnfermedades() throws Exception {
        MenuPrincipal menu = Anfitrion.menu("ESPAÑOL");
        ListView lista = menu.findViewById(R.id.ltvInformacion);
        assertEquals(3, lista.getAdapter().getCount());
        TextView nombre = lista.getAdapter().getView(1, null, lista).findViewById(R.id.txtnombre);
        assertEquals("Higiene", nombre.getText().toString());

        tocarFila(lista, 1);
        Intent contenido = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContenidoInformacion.class.getName(), contenido.getComponent().getClassName());
        assertEquals("ESPAÑOL", contenido.getStringExtra("IDIOMA"));
        assertEquals("Higiene", contenido.getStringExtra("TITULO"));
        // Row position 1 maps to IDINFORMACION 2 here, so the extra is not the row index.
        assertEquals(2, contenido.getIntExtra("IDINFORMACION", 0));
        assertEquals("info_higiene", contenido.getStringExtra("IMAGEN"));
        // The menu finishes itself when it opens a topic.
        assertTrue(menu.isFinishing());

        // Row 2 leads to Enfermedades instead of ContenidoInformacion.
        tocarFila(lista, 2);
        Intent enfermedades = shadowOf(menu).getNextStartedActivity();
        assertEquals(Enfermedades.class.getName(), enfermedades.getComponent().getClassName());
        assertEquals("Enfermedades", enfermedades.getStringExtra("TITULO"));
    }

    @Test
    public void menuDeOpcionesAbreAcercaDeCreditosYSalePreguntando() throws Exception {
        MenuPrincipal menu = Anfitrion.menu("HUITOTO");
        Menu opciones = menuDeOpciones(menu);

        opciones.performIdentifierAction(R.id.action_Salir, 0);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog; the menu keeps running.
        dialogo.findViewById(R.id.btn_cancelar).performClick();
        assertFalse(dialogo.isShowing());
        assertFalse(menu.isFinishing());
        opciones.performIdentifierAction(R.id.action_Salir, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_aceptar).performClick();
        assertTrue(menu.isFinishing());

        // The shadow still records starts after the menu is finishing, and Salir started nothing,
        // so the next started intent is the one for About.
        opciones.performIdentifierAction(R.id.action_Acercade, 0);
        Intent acercade = shadowOf(menu).getNextStartedActivity();
        assertEquals(Acercade.class.getName(), acercade.getComponent().getClassName());
        assertEquals("HUITOTO", acercade.getStringExtra("IDIOMA"));
        opciones.performIdentifierAction(R.id.action_Creditos, 0);
        Intent creditos = shadowOf(menu).getNextStartedActivity();
        assertEquals(Creditos.class.getName(), creditos.getComponent().getClassName());
        assertEquals("HUITOTO", creditos.getStringExtra("IDIOMA"));

        // On the menu, Up and Back both lead to the language screen rather than to the splash.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertEquals(SeleccionIdioma.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        assertEquals(SeleccionIdioma.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acercaDeYCreditosVuelvenAlMenuConElIdioma() throws Exception {
        // Credits inherits its way back from About, so both are checked with the same steps, each
        // on a fresh menu.
        for (int opcion : new int[]{R.id.action_Acercade, R.id.action_Creditos}) {
            MenuPrincipal menu = Anfitrion.menu("HUITOTO");
            menuDeOpciones(menu).performIdentifierAction(opcion, 0);
            Activity pantalla = Anfitrion.siguiente(menu);
            shadowOf(pantalla).clickMenuItem(android.R.id.home);
            Intent arriba = shadowOf(pantalla).getNextStartedActivity();
            // Back is pressed after Up on the same screen; each call still records its own start,
            // so two intents are compared.
            pantalla.onBackPressed();
            Intent atras = shadowOf(pantalla).getNextStartedActivity();
            for (Intent vuelta : new Intent[]{arriba, atras}) {
                assertEquals(MenuPrincipal.class.getName(), vuelta.getComponent().getClassName());
                assertEquals("HUITOTO", vuelta.getStringExtra("IDIOMA"));
            }
        }
    }
}
