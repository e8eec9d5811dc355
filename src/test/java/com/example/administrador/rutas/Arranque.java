package com.example.administrador.rutas;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranque de la app en su anfitrión, Robolectric (no es un test: surefire sólo lo ejecuta con
 * -Dtest=Arranque). Abre la activity LAUNCHER del manifiesto e imprime su pantalla.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Activity activity = verFechaTest.arrancar();
        System.out.println("Activity abierta: " + activity.getClass().getName());
        // Las vistas del layout de la activity, con su texto si lo tienen.
        ViewGroup contenido = activity.findViewById(android.R.id.content);
        ViewGroup raiz = (ViewGroup) contenido.getChildAt(0);
        for (int i = 0; i < raiz.getChildCount(); i++) {
            View vista = raiz.getChildAt(i);
            String texto = vista instanceof TextView ? " \"" + ((TextView) vista).getText() + "\"" : "";
            System.out.println("  " + vista.getResources().getResourceEntryName(vista.getId())
                    + " (" + vista.getClass().getSimpleName() + ")" + texto);
        }
    }
}
