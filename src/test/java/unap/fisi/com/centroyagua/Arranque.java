package unap.fisi.com.centroyagua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test (mvn test skips it): mvn -q test -Dtest=Arranque
 * Launches the manifest's launcher activity as a launcher does, lets the splash's 3 s pass and
 * builds the screen it started. With -Didioma=ESPAÑOL or HUITOTO it then picks that language and
 * presses Siguiente, as a person would. Prints which screen shows and writes target/pantalla.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {
    @Test
    public void arrancar() throws Exception {
        Anfitrion.preparar();
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity pantalla = Anfitrion.construir(lanzador);
        Anfitrion.esperarInicio(pantalla);
        pantalla = Anfitrion.siguiente(pantalla);
        if (System.getProperty("idioma") != null) {
            pantalla = Anfitrion.elegir((SeleccionIdioma) pantalla, System.getProperty("idioma"));
        }
        System.out.println("Pantalla: " + pantalla.getClass().getSimpleName());
        View vista = pantalla.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
        vista.draw(new Canvas(imagen));
        try (OutputStream salida = new FileOutputStream("target/pantalla.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Captura: target/pantalla.png");
    }
}
