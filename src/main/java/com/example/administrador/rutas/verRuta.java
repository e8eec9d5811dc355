package com.example.administrador.rutas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class verRuta extends AppCompatActivity implements View.OnClickListener {

    /*** Declaramos la base de datos***/
    private DataBaseManager manager;
    private Cursor cursor;
    Button btnAtras;
    private String ruta_url;
    private String quien;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ver_ruta);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView txtTitFecha = findViewById(R.id.txtTitFecha);
        TextView txtFecha     = findViewById(R.id.txtFecha);
        TextView txtTitHora = findViewById(R.id.txtTitHora);
        TextView txtHora      = findViewById(R.id.txtHora);
        TextView txtTitRuta = findViewById(R.id.txtTitRuta);
        TextView txtRuta      = findViewById(R.id.txtRuta);
        TextView txtTitKM = findViewById(R.id.txtTitKM);
        TextView txtKM     = findViewById(R.id.txtKM);
        TextView txtTitURL = findViewById(R.id.txtTitURL);
        TextView txtURL      = findViewById(R.id.txtURL);

        TextView txtSeparador1   = findViewById(R.id.txtSeparador1);
        TextView txtSeparador2  = findViewById(R.id.txtSeparador2);
        TextView txtSeparador3  = findViewById(R.id.txtSeparador3);
        TextView txtSeparador4  = findViewById(R.id.txtSeparador4);

        btnAtras = findViewById(R.id.btnAtras2);
        //Añadimos el listener a la web.
        txtURL.setOnClickListener(this);

        //Traemos el valor de fecha del calendario.
        Bundle bundle;
        // Callers must send extras with FECHA, since the bundle is used without a null check.
        bundle =this.getIntent().getExtras();

        txtFecha.setText(bundle.getString("FECHA"));
        //Recuperamos valores de la otra activity:
        final String quien = getIntent().getStringExtra("QUIEN");
        /**************** BBDD ************************/

        manager= new DataBaseManager(this);
        //Buscamos en la BBDD la ruta.
        cursor=manager.buscarRutas(bundle.getString("FECHA"));
        if(cursor.getCount()>0){

            // Each row overwrites the previous one, so when several rows share a fecha only the
            // last is shown.
            if (cursor.moveToFirst()) {
                do {
                    // Indexes follow the column order in buscarRutas: 2 ruta, 3 hora, 4 km, 5 url.
                    txtHora.setText(cursor.getString(3));
                    txtRuta.setText(cursor.getString(2));
                    txtKM.setText(cursor.getString(4));
                    txtURL.setText(cursor.getString(5));
                }
                while (cursor.moveToNext());
            }

        } else {
            // With no rows, the hora field carries the message and the titles are blanked.
            txtHora.setText("No existe ninguna ruta para esta fecha.");
            txtTitHora.setText("");
            txtTitRuta.setText("");
            txtTitKM.setText("");
            txtTitURL.setText("");
        }
        //Cerramos el cursor y la BBDD, ya leídos.
        cursor.close();
        manager.cerrar();
        // Read once after the lookup. The URL click opens this value, not whatever the view shows
        // later.
        ruta_url = txtURL.getText().toString();

        btnAtras.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // QUIEN must be present, because equals is called on it directly.
                if(quien.equals("verTodas")){
                    // Starts a new activity instead of finishing this one, so each back press adds
                    // to the stack.
                    Intent intent = new Intent(verRuta.this, verTodas.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(verRuta.this, verFecha.class);
                    startActivity(intent);
                }

            }
        });
    }

    public void irAweb (String url){
        Uri uri = Uri.parse(url);
        Intent intentNav = new Intent(Intent.ACTION_VIEW,uri); //realiamos la llamada  a la url
        // Si ninguna app abre la url (no hay ruta o le falta el esquema) avisamos en vez de cerrarnos.
        try {
            startActivity (intentNav);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No hay ninguna app para abrir la web.", Toast.LENGTH_SHORT).show();
        }
    }

    // Click Button
    @Override
    public void onClick(View v) {
        // Only txtURL registers this listener.
        switch (v.getId()) {
            case R.id.txtURL:
                // Abrimos la url en una activity externa
                irAweb(ruta_url);
                break;
            default:
                break;
        }
    }
}
