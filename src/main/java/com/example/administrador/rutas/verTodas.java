package com.example.administrador.rutas;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lista todas las rutas de la BBDD y abre verRuta con la fecha de la fila pulsada.
 */
public class verTodas extends AppCompatActivity {
    private DataBaseManager manager;
    private Cursor cursor;
    ListView listaRutas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_todas);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        listaRutas = findViewById(R.id.listaRutas);

        //Cargamos todas las rutas; cada fila muestra su fecha y su ruta.
        manager = new DataBaseManager(this);
        cursor = manager.cargarCursorRutas();
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_2, cursor,
                new String[]{DataBaseManager.CN_FECHA, DataBaseManager.CN_RUTA},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        listaRutas.setAdapter(adapter);

        //Al pulsar una fila abrimos verRuta con su fecha.
        listaRutas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cursor.moveToPosition(position);
                Intent intent = new Intent(verTodas.this, verRuta.class);
                Bundle b = new Bundle();
                // Índice 1: fecha, según el orden de columnas de cargarCursorRutas.
                b.putString("FECHA", cursor.getString(1));
                intent.putExtras(b);
                // Así el botón atrás de verRuta vuelve aquí.
                intent.putExtra("QUIEN", "verTodas");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        //Al salir cerramos el cursor de la lista y la BBDD.
        cursor.close();
        manager.cerrar();
        super.onDestroy();
    }
}
