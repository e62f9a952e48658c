/*
 * Reaches the tips screen as a user does and checks that a tap highlights one tip at a time. The
 * start screen comes from LicensePickerTest.start, Screen.menu chooses the drawer entry "Mẹo thi",
 * and the intent that choice fires is used to build DetailTipActivity. The highlight is read as
 * text color: white for the chosen tip and black for the others.
 */
package com.syvelix.onthilaixe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.syvelix.onthilaixe.activity.DetailTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tips, from the app's start: the menu opens them, a tapped one is highlighted alone. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * Clears the DatabaseHelper and PrefsManager singletons so this test builds them anew.
     */
    @Before
    public void freshApp() throws Exception {
        Screen.freshApp();
    }

    @Test
    public void tipsShowAndTheTappedOneAloneIsHighlighted() {
        MainActivity main = LicensePickerTest.start();
        Screen.menu(main, "Mẹo thi");
        // Under Robolectric, startActivity only records the intent, so the test takes it from the
        // shadow and builds the tips activity itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailTipActivity tips = Robolectric.buildActivity(DetailTipActivity.class, intent).setup().get();
        Exam.settle();
        View root = tips.getWindow().getDecorView();
        // Screen.list lays the window out so the list makes its rows, and throws if the screen has
        // no RecyclerView.
        Screen.list(root);
        Screen.tap(root, "Để ý thời gian");
        // Laying out again after each tap lets the rebound rows show their new colors before they
        // are read.
        Screen.layout(root);
        assertEquals(Color.WHITE, ((TextView) Screen.text(root, "Để ý thời gian")).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) Screen.text(root, "Đọc hết câu hỏi")).getCurrentTextColor());
        Screen.tap(root, "Đọc hết câu hỏi");
        Screen.layout(root);
        assertEquals(Color.BLACK, ((TextView) Screen.text(root, "Để ý thời gian")).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) Screen.text(root, "Đọc hết câu hỏi")).getCurrentTextColor());
        assertEquals(View.GONE, root.findViewById(R.id.adView).getVisibility());
    }
}
