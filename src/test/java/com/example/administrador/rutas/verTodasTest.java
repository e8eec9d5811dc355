/*
 * Reaches verTodas from the launcher through its all-dates button, then taps list rows and follows
 * the started intents into verRuta. It checks that rows map to the right dates and that verRuta's
 * back button returns to the list.
 */
package com.example.administrador.rutas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class verTodasTest {

    static Activity abrirVerTodas() throws Exception {
        Activity fecha = verFechaTest.arrancar();
        fecha.findViewById(R.id.btnTodasFechas).performClick();
        return verRutaTest.seguir(fecha);
    }

    static Activity pulsarFila(Activity todas, int posicion) throws Exception {
        ListView lista = todas.findViewById(R.id.listaRutas);
        // The row view passed is null, which works because verTodas's listener only uses the
        // position.
        lista.performItemClick(null, posicion, lista.getItemIdAtPosition(posicion));
        return verRutaTest.seguir(todas);
    }

    @Test
    public void listaTodasYAbreLaRutaPulsada() throws Exception {
        Activity todas = abrirVerTodas();
        ListView lista = todas.findViewById(R.id.listaRutas);
        assertEquals(210, lista.getAdapter().getCount());

        Activity primera = pulsarFila(todas, 0);
        // Row 0 is 4/1/2020 and row 209, the last, is 3/1/2022, following the cursor's order.
        assertEquals("4/1/2020", verRutaTest.texto(primera, R.id.txtFecha));
        assertEquals("84km", verRutaTest.texto(primera, R.id.txtKM));
        // verTodas tags the intent with QUIEN, and that value decides where back leads.
        assertEquals("verTodas", primera.getIntent().getStringExtra("QUIEN"));

        Activity ultima = pulsarFila(todas, 209);
        assertEquals("3/1/2022", verRutaTest.texto(ultima, R.id.txtFecha));
        assertEquals("67km", verRutaTest.texto(ultima, R.id.txtKM));
    }

    @Test
    public void atrasDesdeUnaRutaDeLaListaVuelveAVerTodas() throws Exception {
        Activity ruta = pulsarFila(abrirVerTodas(), 0);
        ruta.findViewById(R.id.btnAtras2).performClick();
        // Because of the QUIEN extra, back now starts verTodas rather than verFecha.
        assertEquals(verTodas.class.getName(),
                shadowOf(ruta).getNextStartedActivity().getComponent().getClassName());
    }
}
