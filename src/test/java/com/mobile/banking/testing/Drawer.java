package com.mobile.banking.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mobile.banking.core.R;

/** The side menu of the pre-login and home screens (R.id.drawerLayout, opened by R.id.drawerIcon). */
public final class Drawer {

    private Drawer() {
    }

    /** Taps the drawer icon and lets the drawer slide open (the frames a screen draws move it). */
    public static void open(AppDriver app, Activity activity) {
        activity.findViewById(R.id.drawerIcon).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            root.draw(new Canvas(frame));
            app.run(20);
        }
        if (!drawer.isDrawerOpen(Gravity.START)) {
            throw new AssertionError("the drawer did not open");
        }
        // A user reads the menu before the next tap, which the app's double-tap guard would drop sooner.
        app.run(1000);
    }
}
