package unap.fisi.com.centroyagua;

import android.os.Bundle;

/**
 * Credits screen: the same way back to the main menu as Acercade, with the credits text.
 */
public class Creditos extends Acercade {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditos);
    }
}
