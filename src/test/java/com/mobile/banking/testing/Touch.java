package com.mobile.banking.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** A finger on the screen: a tap is a touch down and up on the view, then the second a user takes before the next tap. */
public final class Touch {

    private Touch() {
    }

    public static void tap(AppDriver app, View view) {
        if (view == null || !view.isShown()) {
            throw new AssertionError("not on screen: " + view);
        }
        press(view, view.getWidth() / 2f, view.getHeight() / 2f);
        // the app lets one tap through a second (ClickGuard)
        app.run(1100);
    }

    /** A finger on the screen where the view shows: the touch goes to the window, which hands it to what lies there. */
    public static void tapWhereShown(AppDriver app, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        press(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        app.run(100);
    }

    private static void press(View receiver, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        receiver.dispatchTouchEvent(down);
        receiver.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    public static void tap(AppDriver app, int id) {
        tap(app, app.current().findViewById(id));
    }

    /** Draws the screen frame after frame while the condition does not hold (drawing moves a sliding drawer). */
    public static boolean drawUntil(AppDriver app, Activity activity, java.util.function.BooleanSupplier condition) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            root.draw(new Canvas(frame));
            app.run(20);
        }
        return condition.getAsBoolean();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
