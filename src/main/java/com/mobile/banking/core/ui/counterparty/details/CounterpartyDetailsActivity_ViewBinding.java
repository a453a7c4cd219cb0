/*
 * Extends the common binding to also bind CounterpartyDetailsActivity's own views. It routes
 * clicks on the branches toggle and the action button to onSeeBranchesClick and onActionClick. The
 * parent constructor runs first and binds the inherited fields. unbind clears this class's fields
 * and listeners before calling the parent's unbind.
 */
package com.mobile.banking.core.ui.counterparty.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class CounterpartyDetailsActivity_ViewBinding extends CommonCounterpartyDetailsActivity_ViewBinding {
    /**
     * Kept apart from the parent's target so each level can clear its own fields.
     */
    private CounterpartyDetailsActivity target;
    /**
     * The views carrying click listeners, kept so unbind can detach them.
     */
    private View seeBranchesContainerView;
    private View actionsView;

    public CounterpartyDetailsActivity_ViewBinding(final CounterpartyDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.counterpartyBranchesSection = Utils.findRequiredViewAsType(source, R.id.counterpartyBranchesSection, "field 'counterpartyBranchesSection'", LinearLayout.class);
        target.seeBranches = Utils.findRequiredViewAsType(source, R.id.seeBranches, "field 'seeBranches'", TextView.class);
        // Looked up as a plain View and cast afterwards, because the same view is both a field and
        // a click source. The message names both for the missing-view error.
        View seeBranchesContainer = Utils.findRequiredView(source, R.id.seeBranchesContainer, "field 'seeBranchesContainer' and method 'onSeeBranchesClick'");
        target.seeBranchesContainer = Utils.castView(seeBranchesContainer, R.id.seeBranchesContainer, "field 'seeBranchesContainer'", RelativeLayout.class);
        this.seeBranchesContainerView = seeBranchesContainer;
        // Butter Knife's debouncing listener drops clicks that arrive before the main thread runs
        // the re-enable posted by the previous click, so a quick double tap runs the handler once.
        seeBranchesContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSeeBranchesClick();
            }
        });
        target.notesSection = Utils.findRequiredViewAsType(source, R.id.notesSection, "field 'notesSection'", LinearLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
        // Binds the buttonContainer field declared in the subclass, which hides the inherited
        // field the parent binding already set.
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
        // Only a click target; no field stores this view.
        View actions = Utils.findRequiredView(source, R.id.actions, "method 'onActionClick'");
        this.actionsView = actions;
        actions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClick();
            }
        });
    }

    @Override
    public void unbind() {
        CounterpartyDetailsActivity target = this.target;
        // A second call throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.note = null;
        target.counterpartyBranchesSection = null;
        target.seeBranches = null;
        target.seeBranchesContainer = null;
        target.notesSection = null;
        target.emptyView = null;
        target.dummyView = null;
        target.buttonContainer = null;

        // Listeners are removed so the views no longer call into the activity.
        this.seeBranchesContainerView.setOnClickListener(null);
        this.seeBranchesContainerView = null;
        this.actionsView.setOnClickListener(null);
        this.actionsView = null;

        // Called last; the parent clears the inherited fields and runs its own already-cleared
        // check.
        super.unbind();
    }
}
