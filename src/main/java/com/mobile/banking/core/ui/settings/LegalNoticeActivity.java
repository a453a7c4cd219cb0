/*
 * Shows the legal notice screen, which closes on a toolbar click and shows one of two content
 * variants chosen by the Navigator. initViews wires the toolbar and then calls
 * updateSectionsVisibility, which reads shouldShowSectionsInLegal and makes one of the two
 * containers visible. View lookups go through findViewCached, which keeps found views in a map
 * keyed by id.
 */
package com.mobile.banking.core.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;

import java.util.HashMap;

import javax.inject.Inject;

public class LegalNoticeActivity extends ButterKnifeBaseActivity {

    @Inject
    public Navigator viewConfiguration;

    @Override
    protected int getLayoutResId() {
        return com.mobile.banking.core.R.layout.legal_notice_activity;
    }

    @Override
    protected void initViews() {
        ((CommonToolbar) findViewCached(com.mobile.banking.core.R.id.commonToolbar)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LegalNoticeActivity.this.finish();
            }
        });
        updateSectionsVisibility();
    }

    private void updateSectionsVisibility() {
        Boolean shouldShowSections = viewConfiguration.shouldShowSectionsInLegal();
        // When true, the scrolling variant with sections is shown and the plain one is hidden;
        // when false, the reverse, so exactly one of the two is visible.
        if (shouldShowSections) {
            ScrollView legalWithSectionsView = (ScrollView) this.findViewCached(com.mobile.banking.core.R.id.legalWithSections);
            ViewExtensions.visible((View) legalWithSectionsView);
            RelativeLayout legalWithoutSectionsView = (RelativeLayout) this.findViewCached(com.mobile.banking.core.R.id.legalWithoutSections);
            ViewExtensions.gone((View) legalWithoutSectionsView);
        } else {
            ScrollView legalWithSectionsView = (ScrollView) this.findViewCached(com.mobile.banking.core.R.id.legalWithSections);
            ViewExtensions.gone((View) legalWithSectionsView);
            RelativeLayout legalWithoutSectionsView = (RelativeLayout) this.findViewCached(com.mobile.banking.core.R.id.legalWithoutSections);
            ViewExtensions.visible((View) legalWithoutSectionsView);
        }

    }

    // Looks up a view by id once and keeps it for later calls
    public View findViewCached(int viewId) {
        // The map is created on first use, so findViewCached works before any other set-up has
        // run.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        // A null result is also stored, but it reads back as null, so an id absent from the layout
        // is looked up again on every call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    private HashMap viewCache;
}
