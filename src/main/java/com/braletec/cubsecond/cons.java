/*
 * Reads COINS from the shared PREFS store and shows it as plain text, so the screen reflects
 * whatever balance the shop last saved.
 */
package com.braletec.cubsecond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The coins screen that the shop's plus button opens: it shows the saved balance.
 */
public class cons extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons);
        // 1000 is the balance shown before any purchase saves COINS.
        int coins = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("COINS", 1000);
        ((TextView) findViewById(R.id.tv_coins)).setText(coins + "");
    }
}
