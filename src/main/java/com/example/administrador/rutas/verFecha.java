/*
 * Shows a date picker and two buttons. One passes the picked date to verRuta as "FECHA", with
 * "QUIEN" set to "verFecha" so that verRuta's back button returns here. The other opens verTodas.
 */
package com.example.administrador.rutas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

public class verFecha extends AppCompatActivity {
Button botonSelec;
Button botonTodas;
DatePicker datePickerF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_fecha);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        botonSelec=findViewById(R.id.btnSelecFecha);
        botonTodas=findViewById(R.id.btnTodasFechas);
        datePickerF=findViewById(R.id.datePickerFecha);

        //Añadimos el boton atrás al toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Botón ver la ruta de la fecha seleccionada
        botonSelec.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                //Recuperamos la fecha seleccionada en el DatePicker.
                Intent intent = new Intent(verFecha.this,verRuta.class);
                Bundle b= new Bundle();
                // DatePicker months count from zero, hence the +1, and nothing is zero-padded, so
                // 5 March 2024 becomes "5/3/2024"; verRuta matches fecha by exact text.
                b.putString("FECHA", datePickerF.getDayOfMonth() + "/" + (datePickerF.getMonth()+1) + "/" + datePickerF.getYear());
                //Se lo pasamos a verRuta.
                intent.putExtras(b);
                // Any value other than "verTodas" sends verRuta's back button to verFecha.
                intent.putExtra("QUIEN","verFecha");
                startActivity(intent);
            }
        });

        //Botón ver todas las rutas
        botonTodas.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(verFecha.this,verTodas.class);
                startActivity(intent);
            }
        });
    }
}
