package com.syvelix.onthilaixe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app the way a person does: finds views by text or type, taps them and lets the main
 * looper run.
 */
final class Screen {
    private Screen() {
    }

    /**
     * Each test starts on a fresh install: the app's singletons let go of the database and the
     * settings of the test before.
     */
    static void freshApp() throws Exception {
        for (Class<?> type : new Class<?>[] {unnamed.DatabaseHelper.class, unnamed.PrefsManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock move on, so that delayed posts run. */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the window out at its own size, so that lists make their rows. */
    static void layout(View view) {
        View root = view.getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    static TextView text(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" among " + texts(root));
    }

    /** Taps the view showing text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Lets time pass as a screen shows it: a frame every 16 ms, so that the drawer's sliding
     * advances as it does on a device.
     */
    static void animate(View view, int millis) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int time = 0; time < millis; time += 16) {
            wait(16);
            root.draw(canvas);
        }
        idle();
    }

    /** Opens the drawer menu and chooses a section, as a person does. */
    static void menu(MainActivity activity, String title) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.main_drawer);
        drawer.openDrawer(GravityCompat.START);
        animate(drawer, 1000);
        ListView menu = (ListView) activity.findViewById(R.id.main_menu);
        layout(activity.getWindow().getDecorView());
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(title)) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                animate(drawer, 1000);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    static RecyclerView list(View root) {
        List<RecyclerView> lists = all(root, RecyclerView.class);
        if (lists.isEmpty()) {
            throw new AssertionError("no list on the screen");
        }
        layout(root);
        return lists.get(0);
    }
}
