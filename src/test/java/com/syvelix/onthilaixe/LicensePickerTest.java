/*
 * Checks the licence-class picker that MainActivity opens on: it lists ten classes, and a tapped
 * class is saved and marked. pick() is the way into the app for other test classes too: it starts
 * MainActivity, taps "Bằng " plus the class and waits past the row's delay. The static app field
 * keeps the controller of the last started MainActivity, so Exam and PracticeTest can stop the app
 * when a test or topic opens and bring it back afterwards.
 */
package com.syvelix.onthilaixe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class LicensePickerTest {
    @Before
    public void freshApp() throws Exception {
        Screen.freshApp();
    }

    /** The app as last started, to move it to the background and back. */
    static ActivityController<MainActivity> app;

    static MainActivity start() {
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs the work it posted.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.idle();
        return app.get();
    }

    /** Picks a class in the picker as a person does: a tap, then the 220 ms the row waits. */
    static MainActivity pick(String license) {
        MainActivity activity = start();
        View root = activity.getWindow().getDecorView();
        Screen.list(root);
        Screen.tap(root, "Bằng " + license);
        // 300 ms is longer than the 220 ms the row waits before acting on the tap.
        Screen.wait(300);
        return activity;
    }

    @Test
    public void appOpensOnThePickerWithTenClasses() {
        View root = start().getWindow().getDecorView();
        RecyclerView list = Screen.list(root);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Screen.texts(root).contains("Bằng A1"));
        assertTrue(Screen.texts(root).contains("Chọn hạng bằng"));
    }

    @Test
    public void pickedClassIsSavedMarkedAndSelectedAfterRestart() {
        pick("B1");
        // The choice is stored under "key_loaibang", so it survives the app being started again.
        assertEquals("B1", PrefsManager.getInstance().get("key_loaibang", String.class));

        // A second start stands in for relaunching the app, with the saved class still in place.
        MainActivity again = start();
        View root = again.getWindow().getDecorView();
        Screen.menu(again, "Chọn hạng bằng");
        Screen.list(root);
        View b1 = Screen.text(root, "Bằng B1");
        View row = (View) b1.getParent();
        // Only the saved class's row shows the done icon; other rows, such as A1, keep it
        // INVISIBLE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_certificate_imv_done).getVisibility());
        View a1Row = (View) Screen.text(root, "Bằng A1").getParent();
        assertEquals(View.INVISIBLE, a1Row.findViewById(R.id.item_certificate_imv_done).getVisibility());
    }
}
