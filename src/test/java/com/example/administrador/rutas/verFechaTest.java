/*
 * Opens activities the way the system would and checks the launcher screen. arrancar finds the
 * manifest's LAUNCHER intent and hands it to abrir, which loads the target class by name and
 * drives it through Robolectric's setup lifecycle; the other test classes reuse both helpers.
 */
package com.example.administrador.rutas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class verFechaTest {

    /** Arranca la activity LAUNCHER del manifiesto, como lo hace el lanzador. */
    static Activity arrancar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent lanzar = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null intent means the manifest declares no launcher activity.
        assertNotNull(lanzar);
        return abrir(lanzar);
    }

    /** Abre la activity a la que apunta el intent, como lo hace el sistema. */
    static Activity abrir(Intent intent) throws Exception {
        // The component's class name must name an Activity subclass, or asSubclass throws.
        Class<? extends Activity> clase =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    @Test
    public void arrancaConToolbarFechaYBotones() throws Exception {
        Activity activity = arrancar();
        assertTrue(activity instanceof verFecha);
        ActionBar barra = ((verFecha) activity).getSupportActionBar();
        // The up-arrow flag must be set in the action bar's display options.
        assertTrue((barra.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.datePickerFecha));
        assertNotNull(activity.findViewById(R.id.btnSelecFecha));
        assertNotNull(activity.findViewById(R.id.btnTodasFechas));
    }
}
