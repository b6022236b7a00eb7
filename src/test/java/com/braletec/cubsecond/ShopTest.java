/*
 * Drives the shop activity, named test, through Robolectric. Each test seeds or inspects the PREFS
 * store, rebuilds the shop so it reads that state, taps a view and checks the started intent, the
 * saved keys and the screen that intent opens. The tests expect each one to begin with an empty
 * PREFS store. The prices follow from the numbers: entry 9 takes all 1000 starting coins, entry 3
 * leaves 800, and entry 8 needs 700.
 */
package com.braletec.cubsecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shop's jobs, as the launcher activity test runs them, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Mode 0 is MODE_PRIVATE, so this is the same store that the activities read and write.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);
    }

    private static test open() {
        // setup() runs onCreate through onResume, so views and saved values are in place; calling
        // open again after editing prefs gives a shop that reads the new state.
        return Robolectric.buildActivity(test.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it started, or null. */
    private static Intent tap(test shop, int id) {
        shop.findViewById(id).performClick();
        // Pops the started intent from the queue, so each tap sees only what its own click
        // started.
        return shadowOf(shop).getNextStartedActivity();
    }

    private static String shown(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the tapped intent passes extras such as tval through; cons
        // shows tv_coins and every other screen shows tv_entry.
        return text(Robolectric.buildActivity(screen, intent).setup().get(),
                screen == cons.class ? R.id.tv_coins : R.id.tv_entry);
    }

    @Test
    public void opensWithSavedBalanceAndHidesBoughtLocks() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braletec.cubsecond");
        assertEquals(test.class.getName(), launcher.getComponent().getClassName());
        test shop = open();
        // Checks that the shop window runs fullscreen.
        assertTrue((shop.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("1000", text(shop, R.id.tv_coins));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop9).getVisibility());

        // commit writes synchronously, so the next open sees the balance and the owned entries 3
        // and 9, whose lock views must be gone while shop2 stays.
        prefs().edit().putInt("COINS", 250).putBoolean("SHOP3", true).putBoolean("SHOP9", true).commit();
        shop = open();
        assertEquals("250", text(shop, R.id.tv_coins));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop2).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shop3).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shop9).getVisibility());
    }

    @Test
    public void firstEntryIsFreeAndSavesNoSelection() {
        Intent intent = tap(open(), R.id.test);
        assertEquals("Entry 1", shown(MainActivity.class, intent));
        // Entry 1 costs nothing and is not even stored as ACTION.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void buyingTakesThePriceSavesAndOpensTheEntry() {
        test shop = open();
        Intent intent = tap(shop, R.id.test8);
        // 1000 minus a price of 1000 leaves 0, both on screen and in COINS.
        assertEquals("0", text(shop, R.id.tv_coins));
        assertEquals(View.GONE, shop.findViewById(R.id.shop9).getVisibility());
        assertEquals(0, prefs().getInt("COINS", -1));
        assertEquals(9, prefs().getInt("ACTION", -1));
        assertTrue(prefs().getBoolean("SHOP9", false));
        assertEquals(9, intent.getIntExtra("tval", -1));
        assertEquals("Entry 9", shown(MainActivity.class, intent));
    }

    @Test
    public void anOwnedEntryOnlySavesTheSelection() {
        // Entry 4 is already owned, so 50 coins is enough to select it.
        prefs().edit().putInt("COINS", 50).putBoolean("SHOP4", true).commit();
        test shop = open();
        Intent intent = tap(shop, R.id.test3);
        assertEquals("50", text(shop, R.id.tv_coins));
        // Selecting an owned entry leaves the balance untouched and only updates ACTION.
        assertEquals(50, prefs().getInt("COINS", -1));
        assertEquals(4, prefs().getInt("ACTION", -1));
        assertEquals("Entry 4", shown(MainActivity.class, intent));
    }

    @Test
    public void tooFewCoinsShowsTheLockedToastOnly() {
        prefs().edit().putInt("COINS", 699).commit();
        test shop = open();
        // 699 is one coin short of 700, so no screen starts.
        assertNull(tap(shop, R.id.test7));
        assertTrue(ShadowToast.showedToast("Locked (700 Coins to Unlock)"));
        assertEquals("699", text(shop, R.id.tv_coins));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop8).getVisibility());
        // Only the seeded COINS key remains, so a failed purchase writes nothing.
        assertEquals(1, prefs().getAll().size());
    }

    @Test
    public void backShowsTheSavedSelectionAndPlusTheBalance() {
        test shop = open();
        assertEquals("1000", shown(cons.class, tap(shop, R.id.plus)));
        // Buying entry 3 out of 1000 leaves 800, so it costs 200; the intent started by this tap
        // is not checked.
        tap(shop, R.id.test2);
        Intent back = tap(shop, R.id.back);
        // Back carries no tval, so MainActivity falls back to the saved ACTION, which is 3.
        assertFalse(back.hasExtra("tval"));
        assertEquals("Entry 3", shown(MainActivity.class, back));
        assertEquals("800", shown(cons.class, tap(shop, R.id.plus)));
    }

    @Test
    public void backWithNothingSavedShowsTheFirstEntry() {
        // With nothing saved, MainActivity's default ACTION of 1 applies.
        assertEquals("Entry 1", shown(MainActivity.class, tap(open(), R.id.back)));
    }
}
