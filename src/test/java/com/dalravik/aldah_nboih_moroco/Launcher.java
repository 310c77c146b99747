/*
 * It calls Host.start itself, since it has no AppTest base, so the tones have durations. It builds
 * the menu screen, clicks its first button and builds the player screen from the intent that click
 * started, printing both screens after running pending main-looper work. print walks the view tree
 * depth first, skipping hidden subtrees, and writes text views with their text, image views as a
 * marker and nothing for other leaf views.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.aldah_nboih_moroco.modules.first_page.view.first_page;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints what the screens show:
 * the menu screen, then the player screen after a tap on the first menu button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Host.start();
        first_page menu = Robolectric.buildActivity(first_page.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(menu);
        menu.findViewById(R.id.btnMenu).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(home);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getApplication().getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Resource entry name of the view's id, or nothing when the view has no id.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Buttons extend TextView, so they print with their labels.
        if (view instanceof TextView) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]" + id);
        } else if (view instanceof ImageView) {
            System.out.println(indent + "<image>" + id);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented only under a container with an id, so unnamed wrapper
                // layouts add no depth.
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
