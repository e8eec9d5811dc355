/*
 * Checks DataBaseManager against the database the app builds on first open, under Robolectric.
 * Each test assumes it starts from that fresh database with its 210 initial rows, and most of them
 * go through buscarRutas, which matches the date text exactly.
 */
package com.example.administrador.rutas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseManagerTest {
    private Context context;
    private DataBaseManager manager;

    @Before
    public void abrir() {
        context = RuntimeEnvironment.getApplication();
        manager = new DataBaseManager(context);
    }

    /**
     * Counts the rows buscarRutas returns for a date and closes the cursor before returning the
     * count.
     */
    private int contar(String fecha) {
        Cursor c = manager.buscarRutas(fecha);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void unaBaseNuevaTieneLas210FilasIniciales() {
        assertTrue(context.getDatabasePath("rutasGCV.sqlite").exists());
        SQLiteDatabase db = new DbHelper(context).getReadableDatabase();
        // One query gives the count, the lowest _id and the highest _id; a newly built database
        // must hold 210 rows spanning ids 1 to 210.
        Cursor c = db.rawQuery("select count(*), min(_id), max(_id) from rutas", null);
        c.moveToFirst();
        assertEquals(210, c.getInt(0));
        assertEquals(1, c.getInt(1));
        assertEquals(210, c.getInt(2));
        c.close();
    }

    @Test
    public void cargarCursorRutasDevuelveTodasEnSuOrdenDeColumnas() {
        Cursor c = manager.cargarCursorRutas();
        assertEquals(210, c.getCount());
        // The order matters outside the tests, because verTodas reads the date with getString(1).
        assertEquals("_id,fecha,ruta,hora,km,url", String.join(",", c.getColumnNames()));
        c.moveToLast();
        assertEquals(210, c.getInt(0));
        assertEquals("3/1/2022", c.getString(1));
        assertEquals("67km", c.getString(4));
        c.close();
    }

    @Test
    public void insertarYBuscarPorTextoExacto() {
        manager.insertar("5/3/2016", "A", "9:00", "10km", "u1");
        manager.insertar2("5/3/2016", "B", null, "20km", "u2");
        Cursor c = manager.buscarRutas("5/3/2016");
        assertEquals(2, c.getCount());
        c.moveToLast();
        // An id above 210 shows the new rows come after the initial ones; the last row is B,
        // stored through insertar2 with a null hora.
        assertTrue(c.getInt(0) > 210);
        assertEquals("B", c.getString(2));
        assertNull(c.getString(3));
        c.close();
        // Dates are plain text, so "05/03/2016" finds nothing even though it names the same day.
        assertEquals(0, contar("05/03/2016"));
    }

    @Test
    public void modificarRutaCambiaTodasLasFilasDeEsaFecha() {
        manager.insertar("4/1/2020", "otra", "9:00", "1km", "u");
        // Changes every row dated 4/1/2020: the one in the initial data plus the one just
        // inserted, hence the count of 2.
        manager.modificarRuta("4/1/2020", "nueva", "7:00", "99km", "https://nueva");
        Cursor c = manager.buscarRutas("4/1/2020");
        assertEquals(2, c.getCount());
        while (c.moveToNext()) {
            assertEquals("nueva", c.getString(2));
            assertEquals("7:00", c.getString(3));
            assertEquals("99km", c.getString(4));
            assertEquals("https://nueva", c.getString(5));
        }
        c.close();
        assertEquals(1, contar("5/1/2020"));
    }

    @Test
    public void eliminarYEliminarMultipleBorranSoloSusFechas() {
        manager.eliminar("4/1/2020");
        manager.eliminarmultiple("5/1/2020", "11/1/2020");
        assertEquals(0, contar("4/1/2020"));
        assertEquals(0, contar("5/1/2020"));
        assertEquals(0, contar("11/1/2020"));
        // Each of the three dates held one row, so 210 minus 3 gives 207, which shows nothing else
        // is deleted.
        assertEquals(207, manager.cargarCursorRutas().getCount());
    }
}
