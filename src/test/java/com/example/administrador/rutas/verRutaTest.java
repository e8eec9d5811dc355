/*
 * Exercises verRuta by reaching it through verFecha as a user would: set the date picker, press
 * the select button, then open whatever activity was started. Each test checks what verRuta shows
 * or which intent it fires, including the case where no app can handle the web link.
 */
package com.example.administrador.rutas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class verRutaTest {

    /** Sigue el intent que una pantalla acaba de lanzar y abre la activity a la que apunta. */
    static Activity seguir(Activity origen) throws Exception {
        // The shadow records started intents instead of launching them; this takes the latest one
        // and opens it with verFechaTest.abrir.
        return verFechaTest.abrir(shadowOf(origen).getNextStartedActivity());
    }

    static Activity abrirDesdeVerFecha(int dia, int mes, int anyo) throws Exception {
        Activity fecha = verFechaTest.arrancar();
        ((DatePicker) fecha.findViewById(R.id.datePickerFecha)).updateDate(anyo, mes - 1, dia);
        fecha.findViewById(R.id.btnSelecFecha).performClick();
        return seguir(fecha);
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void muestraLaRutaDeLaFecha() throws Exception {
        Activity ruta = abrirDesdeVerFecha(4, 1, 2020);
        // Dates are shown as d/m/yyyy without leading zeros, the same text that is stored in the
        // database.
        assertEquals("4/1/2020", texto(ruta, R.id.txtFecha));
        assertEquals("8:00", texto(ruta, R.id.txtHora));
        assertEquals("84km", texto(ruta, R.id.txtKM));
        assertEquals("https://www.strava.com/routes/22370929", texto(ruta, R.id.txtURL));
        assertEquals("VINAROS - SANT CARLOS DE LA RAPITA – AMPOSTA – ELS FREGINALS – ULLDECONA - "
                + "Sant Rafel del Rio - Castor - ALCANAR  -  VINAROS", texto(ruta, R.id.txtRuta));
        assertEquals("Hora", texto(ruta, R.id.txtTitHora));
    }

    @Test
    public void fechaSinRutaAvisaYBorraTitulos() throws Exception {
        Activity ruta = abrirDesdeVerFecha(1, 1, 2019);
        assertEquals("1/1/2019", texto(ruta, R.id.txtFecha));
        // With no row for the date, the notice goes into the hora field and every title label is
        // emptied.
        assertEquals("No existe ninguna ruta para esta fecha.", texto(ruta, R.id.txtHora));
        assertEquals("", texto(ruta, R.id.txtTitHora));
        assertEquals("", texto(ruta, R.id.txtTitRuta));
        assertEquals("", texto(ruta, R.id.txtTitKM));
        assertEquals("", texto(ruta, R.id.txtTitURL));
    }

    @Test
    public void conVariasFilasEnLaFechaMuestraLaUltima() throws Exception {
        // Adds a second row for 4/1/2020, so that date now matches both the initial row and this
        // one; the screen is expected to show the one added last.
        new DataBaseManager(RuntimeEnvironment.getApplication())
                .insertar("4/1/2020", "otra", "9:30", "50km", "https://example.org/otra");
        Activity ruta = abrirDesdeVerFecha(4, 1, 2020);
        assertEquals("9:30", texto(ruta, R.id.txtHora));
        assertEquals("50km", texto(ruta, R.id.txtKM));
    }

    @Test
    public void atrasVuelveAVerFecha() throws Exception {
        Activity ruta = abrirDesdeVerFecha(4, 1, 2020);
        ruta.findViewById(R.id.btnAtras2).performClick();
        // When verRuta is opened from verFecha, its back button starts verFecha again.
        assertEquals(verFecha.class.getName(),
                shadowOf(ruta).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pulsarLaWebAbreSuUrl() throws Exception {
        Activity ruta = abrirDesdeVerFecha(4, 1, 2020);
        ruta.findViewById(R.id.txtURL).performClick();
        Intent web = shadowOf(ruta).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Pressing the URL text sends an ACTION_VIEW intent carrying that link.
        assertEquals(Uri.parse("https://www.strava.com/routes/22370929"), web.getData());
    }

    @Test
    public void sinAppQueAbraLaWebAvisaYNoSeCierra() throws Exception {
        Activity ruta = abrirDesdeVerFecha(1, 1, 2019);
        // Como en un móvil: startActivity falla si ninguna app abre el intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ruta.findViewById(R.id.txtURL).performClick();
        assertEquals("No hay ninguna app para abrir la web.", ShadowToast.getTextOfLatestToast());
    }
}
