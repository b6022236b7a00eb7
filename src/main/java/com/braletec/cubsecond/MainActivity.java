/*
 * Reads the saved selection from the PREFS store, lets a tval passed by the opening intent
 * override it, and writes the result into the entry label.
 */
package com.braletec.cubsecond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The screen that every shop entry and Back open. It shows the selected entry: tval when the shop
 * passes one, else the saved ACTION (1 when nothing has been saved).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int action = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("ACTION", 1);
        // A tval in the intent always wins: tval 9 shows Entry 9 even when ACTION holds 4.
        int entry = getIntent().getIntExtra("tval", action);
        ((TextView) findViewById(R.id.tv_entry)).setText("Entry " + entry);
    }
}
