/*
 * Shows a fixed confirmation screen and then returns the user to the banner details screen. The
 * only state carried is the MARKETING_CONTENT extra that Companion.newIntent puts in. Both the OK
 * button and the back key read that extra back, pass it to BannerDetailsActivity and finish this
 * activity. findCachedView memoises view lookups in a map created on first use.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.offers.model.BannerDetailsPresentationModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This is a screen which shows up only if request was sent.
 */
public final class ContactRequestSuccessActivity extends KotlinBaseActivity {
    /**
     * Maps view id to View. Stays null until the first findCachedView call.
     */
    private HashMap _$_findViewCache;

    private final int layoutId = R.layout.success_activity;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }
    @Override
    protected void initViews() {
        // These lookups call findViewById directly and bypass the findCachedView cache.
        MaterialRippleLayout successButtonLayout = (MaterialRippleLayout) findViewById(R.id.successButtonLayout);
        Button okButton = (Button) findViewById(R.id.okButton);
        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        TextView subtitleTextView = (TextView) findViewById(R.id.subtitleTextView);
        showSuccessMessage(successButtonLayout, titleTextView, subtitleTextView);
        setupOkButton(okButton);
    }

    private final void showSuccessMessage(
            final MaterialRippleLayout successButtonLayout,
            TextView titleTextView,
            TextView subtitleTextView) {
        // The ripple layout holding the button is shown and the title is hidden, so the subtitle
        // alone carries the sent-to-execution message.
        successButtonLayout.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.GONE);
        subtitleTextView.setText(getString(R.string.contact_request_success_sent_to_execution));
    }

    private final void setupOkButton(Button okButton) {
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through the static onOkClicked, so a tap and the back key share the same
                // return path.
                ContactRequestSuccessActivity.onOkClicked(ContactRequestSuccessActivity.this);
            }
        });
    }

    public static final void onOkClicked(ContactRequestSuccessActivity activity) {
        // this user click just means following:
        // when user clicked OK then just return back to details section
        activity.installCrashHandler();
    }

    private final void installCrashHandler() {
        // Reads back the model that newIntent stored under this key. If the activity was started
        // without it, null is passed on.
        Parcelable marketingContent = getIntent().getParcelableExtra("MARKETING_CONTENT");
        startActivity(BannerDetailsActivity.Companion.newIntent(this, (BannerDetailsPresentationModel) marketingContent));
        // Finishing removes this screen, so backing out of the details screen does not land here
        // again.
        finish();
    }

    /**
     * Does not call super, so the default back behaviour (just closing) is replaced by reopening
     * the details screen.
     */
    @Override
    public void onBackPressed() {
        // going back also returns to the details section
        installCrashHandler();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent newIntent(Context context, BannerDetailsPresentationModel marketingContent) {
            Intent intent = new Intent(context, ContactRequestSuccessActivity.class);
            // The cast requires BannerDetailsPresentationModel to be Parcelable at runtime,
            // otherwise this throws ClassCastException. A null model is stored as a null extra.
            intent.putExtra("MARKETING_CONTENT", (Parcelable) marketingContent);
            return intent;
        }
    }

    @Override
    public View findCachedView(int value) {
        // The map is created lazily, so screens that never call findCachedView allocate nothing.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View findViewById = (View) _$_findViewCache.get(value);
        // Only a missing or null entry triggers a lookup. An id absent from the layout caches null
        // and is looked up again on every call.
        if (findViewById == null) {
            findViewById = findViewById(value);
            _$_findViewCache.put(value, findViewById);
        }
        return findViewById;
    }
}
