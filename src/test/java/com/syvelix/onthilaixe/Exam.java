package com.syvelix.onthilaixe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.syvelix.onthilaixe.activity.ThiActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.QuestionFragment2;

/** Takes a test the way a person does: from the tests list into ThiActivity and back. */
final class Exam {
    private Exam() {
    }

    /** Host set-up: Robolectric's MediaPlayer plays any sound for 100 ms. */
    static void quietPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Lets the background threads finish and the main looper run what they posted. */
    static void settle() {
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Screen.idle();
        }
    }

    /** The tests list of the class, as the app shows it once the class is picked. */
    static MainActivity testsList(String license) {
        MainActivity main = LicensePickerTest.pick(license);
        settle();
        Screen.list(main.getWindow().getDecorView());
        settle();
        return main;
    }

    static ActivityController<ThiActivity> open(MainActivity main, int number) {
        View root = main.getWindow().getDecorView();
        Screen.list(root);
        Screen.tap(root, "Đề số " + number);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LicensePickerTest.app.pause().stop();
        ActivityController<ThiActivity> controller = Robolectric.buildActivity(ThiActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Back from a test: the app comes to the front again. */
    static void back() {
        LicensePickerTest.app.restart().resume();
        settle();
        Screen.list(LicensePickerTest.app.get().getWindow().getDecorView());
        settle();
    }

    /** Answers question index with option; the pager moves there first, as a swipe does. */
    static void answer(ThiActivity thi, int index, int option) {
        ThiActivity.getQuestionPager(thi).setCurrentItem(index);
        settle();
        tapOption(thi, option);
    }

    /**
     * Follows the activity's own restart to itself (SINGLE_TOP), as Android delivers it:
     * paused, onNewIntent, resumed.
     */
    static void followRestart(ActivityController<ThiActivity> controller) {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause();
        controller.newIntent(intent);
        controller.resume();
        settle();
    }

    /** Fails while a thread of this name still runs a second after the work it was made for. */
    static void noThreadLeft(String name) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(name)) {
                thread.join(1000);
                if (thread.isAlive()) {
                    throw new AssertionError("thread " + name + " still runs");
                }
            }
        }
    }

    static QuestionFragment2 page(ThiActivity thi) {
        int current = ThiActivity.getQuestionPager(thi).getCurrentItem();
        for (Fragment fragment : thi.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment2 && ((QuestionFragment2) fragment).position == current) {
                return (QuestionFragment2) fragment;
            }
        }
        throw new AssertionError("no page " + current);
    }

    static void tapOption(ThiActivity thi, int option) {
        int[] ids = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};
        page(thi).getView().findViewById(ids[option - 1]).performClick();
        settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        return (AlertDialog) dialog;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }
}
