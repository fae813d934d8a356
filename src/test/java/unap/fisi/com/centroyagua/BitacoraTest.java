/*
 * Checks that building MenuPrincipal registers the install with the bitácora server at most once.
 * Each test runs a ServidorBitacora on the loopback port taken from the system property
 * bitacora.servidor, with a base path that decides whether the app's request gets 200 or 404. The
 * outcome is read both from the server's registros and from the int bitacora in the app's shared
 * preferences: -1 while unwritten, 1 after a registration, 0 when there was no network or the
 * answer was 404.
 */
package unap.fisi.com.centroyagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.net.URL;

import servidor.ServidorBitacora;

/** The install is registered once with the bitácora server (the stub, on this machine). */
@RunWith(RobolectricTestRunner.class)
public class BitacoraTest {
    private ServidorBitacora servidor;

    @Before
    public void preparar() {
        Anfitrion.preparar();
    }

    @After
    public void detener() throws Exception {
        // Closes the socket so the next test can bind the same port again.
        servidor.detener();
    }

    private void iniciarServidor(String base) throws Exception {
        // Only the port of the property is used; the property must be set, or new URL throws
        // MalformedURLException.
        servidor = new ServidorBitacora(new URL(System.getProperty("bitacora.servidor")).getPort(), base);
    }

    private static void abrirMenu() {
        // Skips the splash and language screens; registration happens during setup, and with tasks
        // run inline it has finished when setup returns.
        Robolectric.buildActivity(MenuPrincipal.class, new Intent().putExtra("IDIOMA", "ESPAÑOL")).setup();
    }

    private static int marca() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("unap.fisi.com.centroyagua", Context.MODE_PRIVATE).getInt("bitacora", -1);
    }

    @Test
    public void registraElDispositivoUnaSolaVez() throws Exception {
        iniciarServidor("/movil/bitacoraV");
        // A model with a slash and a space: the server splits the path on "/", so it is recorded
        // as one field only if the app encodes it, and the check below sees it decoded.
        ShadowBuild.setModel("Moto G/5 Plus");
        abrirMenu();
        assertEquals(1, servidor.registros.size());
        assertTrue(servidor.registros.get(0).contains("\"app\":\"CentroYagua\""));
        assertTrue(servidor.registros.get(0).contains("\"modelo\":\"Moto G/5 Plus\""));
        assertTrue(servidor.registros.get(0).contains("\"imei\":\"Error Android 6.0 - Permisos\""));
        assertEquals(1, marca());
        // With the mark at 1, a second menu sends nothing.
        abrirMenu();
        assertEquals(1, servidor.registros.size());
    }

    @Test
    public void sinDatosNiWifiNoEnviaNada() throws Exception {
        iniciarServidor("/movil/bitacoraV");
        ConnectivityManager conexiones = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null info for both mobile data and Wi-Fi leaves the device with no connection.
        shadowOf(conexiones).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(conexiones).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        abrirMenu();
        assertEquals(0, servidor.registros.size());
        assertEquals(0, marca());
    }

    @Test
    public void unaRespuesta404NoGuardaLaMarca() throws Exception {
        // The app still asks under /movil/bitacoraV, so this base answers it 404 and records
        // nothing.
        iniciarServidor("/otra/ruta");
        abrirMenu();
        assertEquals(0, servidor.registros.size());
        assertEquals(0, marca());
    }
}
