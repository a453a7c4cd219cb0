/*
 * A view that fills its RelativeLayout parent and listens to touches on itself. Each touch event
 * restarts the LogoutService timer, but only while the FlagStore reports enabled. The listener
 * returns false, so the event is not consumed.
 */
package com.mobile.banking.core.util.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobile.banking.core.ui.login.LogoutService;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.FlagStore;

public class TouchSessionView extends View implements View.OnTouchListener {

    private final FlagStore sessionChecker;

    public TouchSessionView(BaseActivity activity, FlagStore sessionChecker) {
        super(activity);
        this.sessionChecker = sessionChecker;
        setup();
    }

    private void setup() {
        // MATCH_PARENT in both directions makes the view cover the full area of the RelativeLayout
        // it is added to.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (sessionChecker.isEnabled())
            LogoutService.restartTimer();
        return false;
    }
}
