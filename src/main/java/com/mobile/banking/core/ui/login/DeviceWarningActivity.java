/*
 * Abstract base for full-screen device warning screens. It supplies the layout, binds the image,
 * the two message lines and the done button, and runs the subclass's setupMessage from initViews.
 * Taps on done must pass ClickGuard before they reach onActionDone, and back press and
 * finishScreen both end the whole task.
 */
package com.mobile.banking.core.ui.login;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;

public abstract class DeviceWarningActivity extends ButterKnifeBaseActivity {
    @BindView(R.id.failImageView)
    ImageView failImageView;

    @BindView(R.id.actionDone)
    Button actionDone;

    @BindView(R.id.messageFirstLine)
    protected TextView messageFirstLine;
    @BindView(R.id.messageSecondLine)
    protected TextView messageSecondLine;

    @Override
    protected int getLayoutResId() {
        return R.layout.device_warning_activity;
    }

    @OnClick
    void actionDoneClick() {
        // Drops the tap while ClickGuard reports blocked, so onActionDone is not called for it.
        if (ClickGuard.isBlocked()) {
            return;
        }
        onActionDone();
    }

    protected abstract void onActionDone();

    @Override
    public void onBackPressed() {
        finishScreen();
    }

    protected void finishScreen() {
        // finishAndRemoveTask also removes the task from the recent-apps list, not just this
        // activity.
        finishAndRemoveTask();
    }

    @Override
    protected void initViews() {
        // setTranslucentStatusBar runs before subclasses set their message.
        setTranslucentStatusBar();
        setupMessage();
    }

    protected abstract void setupMessage();
}
