/*
 * Runs an Android shop screen with a coin balance. It loads the balance, eight ownership flags and
 * the last selected option from the "PREFS" shared preferences, then hides the lock overlay of
 * each item already owned. The first button opens MainActivity with option 1 and saves nothing.
 * Each of the other eight buttons re-selects its item if owned, buys it if the balance covers its
 * price, or else shows a "Locked" toast. After a re-select or a purchase, the selection and any
 * new balance and flag are committed before MainActivity starts with an integer extra "tval" equal
 * to the chosen option.
 */
package com.braletec.cubsecond;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class test extends AppCompatActivity {
    /**
     * coins holds the in-memory copy of the "COINS" balance, and action holds the option number (1
     * to 9) last stored under "ACTION"; both are written back to preferences whenever a button
     * changes them.
     */
    int coins = 0, action;
    ImageButton back, plus;
    TextView tv_coins;
    /**
     * Lock overlays for items 2 to 9, numbered to match the shopP flags and the option values; an
     * overlay is set to GONE once its item is owned.
     */
    RelativeLayout shop2, shop3, shop4, shop5, shop6, shop7, shop8, shop9;
    /**
     * Ownership flags mirroring the "SHOP2" to "SHOP9" preference keys; a flag only ever goes from
     * false to true in this class.
     */
    boolean shopP2, shopP3, shopP4, shopP5, shopP6, shopP7, shopP8, shopP9;

    /**
     * Builds the screen, restores saved state into the fields, and attaches one click listener per
     * button; all later state changes happen inside those listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come ahead of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);

        // Button n (n from 1 to 8) maps to option n+1, overlay shop(n+1) and flag shopP(n+1); the
        // unnumbered button maps to option 1, which has no price.
        Button button = findViewById(R.id.test);
        Button button1 = findViewById(R.id.test1);
        Button button2 = findViewById(R.id.test2);
        Button button3 = findViewById(R.id.test3);
        Button button4 = findViewById(R.id.test4);
        Button button5 = findViewById(R.id.test5);
        Button button6 = findViewById(R.id.test6);
        Button button7 = findViewById(R.id.test7);
        Button button8 = findViewById(R.id.test8);
        back = findViewById(R.id.back);
        plus = findViewById(R.id.plus);
        tv_coins = findViewById(R.id.tv_coins);
        shop2 = findViewById(R.id.shop2);
        shop3 = findViewById(R.id.shop3);
        shop4 = findViewById(R.id.shop4);
        shop5 = findViewById(R.id.shop5);
        shop6 = findViewById(R.id.shop6);
        shop7 = findViewById(R.id.shop7);
        shop8 = findViewById(R.id.shop8);
        shop9 = findViewById(R.id.shop9);

        //load saved coins, purchases and selection
        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        // With nothing saved, the balance starts at 1000, enough for the 1000-coin item alone or
        // for items 2 to 5 together (100+200+300+400 = 1000).
        coins = settings.getInt("COINS", 1000);
        shopP2 = settings.getBoolean("SHOP2", false);
        shopP3 = settings.getBoolean("SHOP3", false);
        shopP4 = settings.getBoolean("SHOP4", false);
        shopP5 = settings.getBoolean("SHOP5", false);
        shopP6 = settings.getBoolean("SHOP6", false);
        shopP7 = settings.getBoolean("SHOP7", false);
        shopP8 = settings.getBoolean("SHOP8", false);
        shopP9 = settings.getBoolean("SHOP9", false);
        // Defaults to option 1 when no selection has been saved.
        action = settings.getInt("ACTION", 1);

        // Overlay visibility is rebuilt from the saved flags here on every creation of the
        // activity, so owned items stay unlocked across restarts.
        if (shopP2){
            shop2.setVisibility(View.GONE);
        }
        if (shopP3){
            shop3.setVisibility(View.GONE);
        }
        if (shopP4){
            shop4.setVisibility(View.GONE);
        }
        if (shopP5){
            shop5.setVisibility(View.GONE);
        }
        if (shopP6){
            shop6.setVisibility(View.GONE);
        }
        if (shopP7){
            shop7.setVisibility(View.GONE);
        }
        if (shopP8){
            shop8.setVisibility(View.GONE);
        }
        if (shopP9){
            shop9.setVisibility(View.GONE);
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cons screen; no coin or selection state is passed or saved.
                startActivity(new Intent(test.this, cons.class));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity without a "tval" extra, unlike the option buttons.
                startActivity(new Intent(test.this, MainActivity.class));
            }
        });

        // Option 1 is free and never locked; it does not write "ACTION", so the stored selection
        // keeps its previous value while MainActivity still receives tval 1.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openA();
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already owned: only the selection changes, and no coins are spent.
                if(shopP2) {
                    action = 2;
                    // settings is the local from onCreate captured by this listener; commit writes
                    // synchronously, so the new selection is stored before openA1 launches the
                    // next screen.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA1();
                }else if (coins >= 100){
                    shopP2 = true;
                    action = 2;
                    coins -= 100;
                    // Concatenating with "" turns the int into text; passing the int directly to
                    // setText would be read as a string resource id.
                    tv_coins.setText(coins+"");
                    shop2.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP2", shopP2);
                    // Balance, selection and ownership go out in one commit, so the deduction and
                    // the unlock are stored together.
                    editor.commit();
                    openA1();
                }else{
                    // Not owned and too few coins: nothing changes and only the price message is
                    // shown.
                    showToast1();
                }
            }
        });

        // Same flow for option 3 at 200 coins. For example, with 250 coins a purchase leaves 50,
        // and a later tap on an unowned 300-coin item then shows its toast.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopP3){
                    action = 3;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA2();
                }else if(coins >= 200){
                    shopP3 = true;
                    action = 3;
                    coins -= 200;
                    tv_coins.setText(coins+"");
                    shop3.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP3", shopP3);
                    editor.commit();
                    openA2();
                }else{
                    showToast2();
                }
            }
        });

        // Same flow for option 4 at 300 coins, using shopP4, shop4 and "SHOP4".
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP4) {
                    action = 4;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA3();
                }else if (coins >= 300){
                    shopP4 = true;
                    action = 4;
                    coins -= 300;
                    tv_coins.setText(coins+"");
                    shop4.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP4", shopP4);
                    editor.commit();
                    openA3();
                }else{
                    showToast3();
                }
            }
        });

        // Same flow for option 5 at 400 coins, using shopP5, shop5 and "SHOP5".
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP5) {
                    action = 5;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA4();
                }else if (coins >= 400){
                    shopP5 = true;
                    action = 5;
                    coins -= 400;
                    tv_coins.setText(coins+"");
                    shop5.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP5", shopP5);
                    editor.commit();
                    openA4();
                }else{
                    showToast4();
                }
            }
        });

        // Same flow for option 6 at 500 coins, using shopP6, shop6 and "SHOP6".
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP6) {
                    action = 6;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA5();
                }else if (coins >= 500){
                    shopP6 = true;
                    action = 6;
                    coins -= 500;
                    tv_coins.setText(coins+"");
                    shop6.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP6", shopP6);
                    editor.commit();
                    openA5();
                }else{
                    showToast5();
                }
            }
        });

        // Same flow for option 7 at 600 coins, using shopP7, shop7 and "SHOP7".
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP7) {
                    action = 7;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA6();
                }else if (coins >= 600){
                    shopP7 = true;
                    action = 7;
                    coins -= 600;
                    tv_coins.setText(coins+"");
                    shop7.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP7", shopP7);
                    editor.commit();
                    openA6();
                }else{
                    showToast6();
                }
            }
        });

        // Same flow for option 8 at 700 coins, using shopP8, shop8 and "SHOP8".
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP8) {
                    action = 8;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA7();
                }else if (coins >= 700){
                    shopP8 = true;
                    action = 8;
                    coins -= 700;
                    tv_coins.setText(coins+"");
                    shop8.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP8", shopP8);
                    editor.commit();
                    openA7();
                }else{
                    showToast7();
                }
            }
        });

        // Same flow for option 9, but its price is 1000 rather than the next step of 100; the
        // amount checked and deducted matches the text in showToast8.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopP9) {
                    action = 9;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("ACTION", action);
                    editor.commit();
                    openA8();
                }else if (coins >= 1000){
                    shopP9 = true;
                    action = 9;
                    coins -= 1000;
                    tv_coins.setText(coins+"");
                    shop9.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("COINS", coins);
                    editor.putInt("ACTION", action);
                    editor.putBoolean("SHOP9", shopP9);
                    editor.commit();
                    openA8();
                }else{
                    showToast8();
                }
            }
        });

        // Shows the loaded balance once at startup; after that, each purchase updates the text in
        // place.
        tv_coins.setText(coins+"");
    }

    /**
     * Each openA method starts MainActivity with "tval" set to one more than its suffix (openA
     * gives 1, openA8 gives 9), which equals the ACTION value its button stores.
     */
    public void openA(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 1);
        startActivity(intent);
    }

    public void openA1(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 2);
        startActivity(intent);
    }

    public void openA2(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 3);
        startActivity(intent);
    }

    public void openA3(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 4);
        startActivity(intent);
    }
    public void openA4(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 5);
        startActivity(intent);
    }
    public void openA5(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 6);
        startActivity(intent);
    }
    public void openA6(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 7);
        startActivity(intent);
    }
    public void openA7(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 8);
        startActivity(intent);
    }
    public void openA8(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tval", 9);
        startActivity(intent);
    }

    /**
     * Each showToast method's number is one less than its shop index (showToast1 goes with shop2),
     * and its text repeats the price checked in the matching listener, so a price change must be
     * made in both places.
     */
    public void showToast1(){
        StyleableToast.makeText(this, "Locked (100 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast2(){
        StyleableToast.makeText(this, "Locked (200 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast3(){
        StyleableToast.makeText(this, "Locked (300 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast4(){
        StyleableToast.makeText(this, "Locked (400 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast5(){
        StyleableToast.makeText(this, "Locked (500 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast6(){
        StyleableToast.makeText(this, "Locked (600 Coins to Unlock)", R.style.toast).show();
    }
    public void showToast7(){
        StyleableToast.makeText(this, "Locked (700 Coins to Unlock)", R.style.toast).show();
    }
    /**
     * Quotes 1000 coins, matching the price check for option 9 rather than the 100-coin steps of
     * the earlier messages.
     */
    public void showToast8(){
        StyleableToast.makeText(this, "Locked (1000 Coins to Unlock)", R.style.toast).show();
    }
}
