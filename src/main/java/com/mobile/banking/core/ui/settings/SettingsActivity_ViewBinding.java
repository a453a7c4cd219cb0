/*
 * Connects SettingsActivity's view fields and click handlers to the inflated layout, and undoes
 * this in unbind. The constructor looks up each id in the source view, casts it to the field's
 * type and, for the six clickable views, installs a DebouncingOnClickListener that calls the
 * matching method on the target. Those six views are kept in fields so unbind can remove their
 * listeners. unbind also nulls every target field and may be called only once.
 */
package com.mobile.banking.core.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.ui.components.Section;
import com.mobile.banking.core.ui.components.SectionHeader;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private SettingsActivity target;

    /**
     * Each of these six fields holds a view that received a click listener, so unbind can detach
     * it without going through the target's fields.
     */
    private View backIconView;
    private View smartwatchLayoutView;
    private View languageLayoutView;
    private View changePinSectionView;
    private View legalSectionView;
    private View deactivationSectionView;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type, so a layout missing any of these views stops binding.
        target.toolbar = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // For clickable views, the lookup and the cast are separate steps, with a description
        // naming both the field and the method, so the same view can be kept locally and given a
        // listener.
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.backIcon, "field 'imageView' and method 'backIcon'");
        target.imageView = Utils.castView(view, com.mobile.banking.core.R.id.backIcon, "field 'imageView'", ImageView.class);
        backIconView = view;
        // The debouncing listener calls backIcon, which goes straight to onBackPressed without the
        // isNavigating check used by the open methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backIcon();
            }
        });
        target.footerTexView = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.footerTextView, "field 'footerTexView'", TextView.class);
        target.languageStatus = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.languageStatus, "field 'languageStatus'", TextView.class);
        target.connectionStatus = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.connectionStatus, "field 'connectionStatus'", TextView.class);
        // The watch row calls openWearSettings, which opens either watch settings or the Bluetooth
        // prompt.
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.smartwatchLayout, "field 'smartwatchLayout' and method 'openWearSettings'");
        target.smartwatchLayout = Utils.castView(view, com.mobile.banking.core.R.id.smartwatchLayout, "field 'smartwatchLayout'", MaterialRippleLayout.class);
        smartwatchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openWearSettings();
            }
        });
        // The divider is bound as a plain View, so no cast step is needed.
        target.deactivationDivider = Utils.findRequiredView(source, com.mobile.banking.core.R.id.deactivationDivider, "field 'deactivationDivider'");
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.languageLayout, "field 'languageLayout' and method 'openChangeLanguage'");
        target.languageLayout = Utils.castView(view, com.mobile.banking.core.R.id.languageLayout, "field 'languageLayout'", MaterialRippleLayout.class);
        languageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openChangeLanguage();
            }
        });
        target.smartwatchSection = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.smartwatchSection, "field 'smartwatchSection'", Section.class);
        // The PIN, legal and deactivation Section views are both bound fields and click targets;
        // smartwatchSection and languageSection are only bound and get no listener here.
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.changePinSection, "field 'changePinSection' and method 'openChangePinActivity'");
        target.changePinSection = Utils.castView(view, com.mobile.banking.core.R.id.changePinSection, "field 'changePinSection'", Section.class);
        changePinSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openChangePinActivity();
            }
        });
        target.languageSection = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.languageSection, "field 'languageSection'", Section.class);
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.legalSection, "field 'legalSection' and method 'openLegalActivity'");
        target.legalSection = Utils.castView(view, com.mobile.banking.core.R.id.legalSection, "field 'legalSection'", Section.class);
        legalSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openLegalActivity();
            }
        });
        view = Utils.findRequiredView(source, com.mobile.banking.core.R.id.deactivationSection, "field 'deactivationSection' and method 'openDeactivationActivity'");
        target.deactivationSection = Utils.castView(view, com.mobile.banking.core.R.id.deactivationSection, "field 'deactivationSection'", Section.class);
        deactivationSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openDeactivationActivity();
            }
        });
        target.changePinHeader = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.changePinHeader, "field 'changePinHeader'", SectionHeader.class);
        target.applicationHeader = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.applicationHeader, "field 'applicationHeader'", SectionHeader.class);
        target.deviceHeader = Utils.findRequiredViewAsType(source, com.mobile.banking.core.R.id.deviceHeader, "field 'deviceHeader'", SectionHeader.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind call finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the binding is marked as released before any field is reset.
            this.target = null;
            target.toolbar = null;
            target.imageView = null;
            target.footerTexView = null;
            target.languageStatus = null;
            target.connectionStatus = null;
            target.smartwatchLayout = null;
            target.deactivationDivider = null;
            target.languageLayout = null;
            target.smartwatchSection = null;
            target.changePinSection = null;
            target.languageSection = null;
            target.legalSection = null;
            target.deactivationSection = null;
            target.changePinHeader = null;
            target.applicationHeader = null;
            target.deviceHeader = null;
            // Listeners are removed from the held views so they no longer call back into the
            // activity, and then the references are dropped.
            this.backIconView.setOnClickListener(null);
            this.backIconView = null;
            this.smartwatchLayoutView.setOnClickListener(null);
            this.smartwatchLayoutView = null;
            this.languageLayoutView.setOnClickListener(null);
            this.languageLayoutView = null;
            this.changePinSectionView.setOnClickListener(null);
            this.changePinSectionView = null;
            this.legalSectionView.setOnClickListener(null);
            this.legalSectionView = null;
            this.deactivationSectionView.setOnClickListener(null);
            this.deactivationSectionView = null;
        }
    }
}
