package unap.fisi.com.centroyagua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part, for the tests and the start: media that the host knows, background tasks run
 * inline, and a started screen built the way the system would.
 */
class Anfitrion {
    static void preparar() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Builds the screen that the intent names, the way the system would. */
    static Activity construir(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Builds the screen that the activity started last. */
    static Activity siguiente(Activity activity) throws ClassNotFoundException {
        return construir(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits, 10 s at most, until the activity has started another one (the splash's thread). */
    static void esperarInicio(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
    }

    /** The language screen, with the idioma chosen and Siguiente pressed: the menu it opens. */
    static MenuPrincipal menu(String idioma) throws ClassNotFoundException {
        return elegir(Robolectric.buildActivity(SeleccionIdioma.class).setup().get(), idioma);
    }

    static MenuPrincipal elegir(SeleccionIdioma seleccion, String idioma) throws ClassNotFoundException {
        Spinner spinner = seleccion.findViewById(R.id.spnIdioma);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(idioma)) {
                spinner.setSelection(i);
            }
        }
        seleccion.findViewById(R.id.btnsiguiente).performClick();
        return (MenuPrincipal) siguiente(seleccion);
    }
}
