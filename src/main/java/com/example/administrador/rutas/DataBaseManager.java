package com.example.administrador.rutas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Data access for the rutas table. Lookups, updates and deletes all match on the exact fecha text,
 * so the date string works as the key.
 */
public class DataBaseManager {
    private SQLiteDatabase db;
    private DbHelper helper;
    public static final String TABLE_NAME="rutas";

    public static final String CN_ID="_id";
    public static final String CN_FECHA="fecha";
    public static final String CN_RUTA="ruta";
    public static final String CN_HORA="hora";
    public static final String CN_KM="km";
    public static final String CN_URL="url";

    public static final String CREATE_TABLE =//Creamos la tabla con todas sus columnas
            "create table " + TABLE_NAME + " ("
                    + CN_ID + " integer primary key autoincrement, "
                    + CN_FECHA + " text not null, "
                    + CN_RUTA + " text not null, "
                    + CN_HORA + " text, "
                    + CN_KM + " text, "
                    + CN_URL + " text);";

    public DataBaseManager(Context context){
        /*SQLite abre BBDD y lo crea si no existe*/
        helper= new DbHelper(context);
        db = helper.getReadableDatabase();
    }

    /**Generamos la ContentValues que nos servirá tanto pa insertar con insert
     * como pa modificar con update**/
    private ContentValues generarContentValues(String fecha,String ruta,String hora,String km,
                                               String url){
        ContentValues valores = new ContentValues();
        valores.put(CN_FECHA, fecha);
        valores.put(CN_RUTA, ruta);
        valores.put(CN_HORA, hora);
        valores.put(CN_KM, km);
        valores.put(CN_URL, url);

        return valores;
    }

    //Funcion insertar con insert
    public void insertar(String fecha,String ruta,String hora,String km,
                         String url){
        db.insert(TABLE_NAME, null, generarContentValues(fecha,ruta,hora,km,url));
    }
    //Funcion insertar con execSQL, los valores van como parámetros
    public void insertar2(String fecha,String ruta,String hora,String km,
                          String url){
        // Values are positional and follow the column order in CREATE_TABLE. The leading null lets
        // autoincrement assign _id, so reordering the columns breaks this.
        String sql="insert into "+TABLE_NAME+" values (null,?,?,?,?,?)";
        // A null argument is stored as NULL, as insertar does; a null fecha or ruta is rejected by
        // not null.
        db.execSQL(sql, new Object[]{fecha, ruta, hora, km, url});
    }

    //borrar
    public void eliminar(String fecha){
        db.delete(TABLE_NAME,CN_FECHA + "=?", new String[]{fecha});
    }
    //borrar más de una
    public void eliminarmultiple(String fecha1,String fecha2){
        // Takes exactly two dates. Passing the same date twice deletes the same rows as eliminar.
        db.delete(TABLE_NAME,CN_FECHA + " IN (?,?)", new String[]{fecha1,fecha2});
    }

    //modificar rutas para una fecha
    public void modificarRuta(String fecha, String nuevaRuta,String hora,String km,
                              String url){
        // Fecha is both the match key and the value written back, so it never changes here. Every
        // row with that fecha is updated.
        db.update(TABLE_NAME, generarContentValues(fecha,nuevaRuta,hora,km,url), CN_FECHA + "=?", new String[]{fecha});
    }

    //cerrar la BBDD
    public void cerrar(){
        helper.close();
    }

    //consultar
    //carga un cursor con todos los datos devuelve todas las rutas.
    public Cursor cargarCursorRutas(){
        // This order sets the cursor indexes callers read: 0 _id, 1 fecha, 2 ruta, 3 hora, 4 km, 5
        // url.
        String [] columnas=new String[]{CN_ID,
                CN_FECHA,
                CN_RUTA,
                CN_HORA,
                CN_KM,
                CN_URL};
        return db.query(TABLE_NAME,columnas,null,null,null,null,null);
    }
    //buscar para una fecha en concreto
    public Cursor buscarRutas(String fecha){
        String [] columnas=new String[]{CN_ID,
                CN_FECHA,
                CN_RUTA,
                CN_HORA,
                CN_KM,
                CN_URL};
        // The match is on exact text, so "5/3/2016" does not match "05/03/2016".
        return db.query(TABLE_NAME,columnas,CN_FECHA + "=?",new String[]{fecha},null,null,null);

    }
}
