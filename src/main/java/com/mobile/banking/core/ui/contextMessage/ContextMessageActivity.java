/*
 * Shows a two-line message screen whose text comes from the FIRST_MESSAGE and SECOND_MESSAGE
 * intent extras, with a "do not show again" checkbox and a Done button. Done closes the screen at
 * once when the box is unchecked. When it is checked, Done shows loading and asks
 * ContextMessageViewModel for its result. The result LiveData observer then renders that result,
 * and on content it hides loading and finishes. onCreate must obtain the view model before the
 * click handlers can reach it, because the static accessor throws while the field is still unset.
 */
package com.mobile.banking.core.ui.contextMessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureSettings;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.views.StateViewController;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ContextMessageActivity extends BaseActivity {
    /**
     * Shared factory instance that builds launch intents; the static createIntent delegates to it.
     */
    public static final ContextMessageIntentFactory companion = new ContextMessageIntentFactory();

    private ContextMessageViewModel contextMessageViewModel;
    /**
     * Map from view id to the found View, created on first lookup so repeated findViewById calls
     * are skipped.
     */
    private HashMap viewCache ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any cached lookup, or findViewById returns null.
        // crashConfig runs before installCrashHandler so the view model field is set before Done
        // can read it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.context_message_activity);
        crashConfig();
        installCrashHandler();
    }

    @Override
    protected void initViews() {
    }

    /**
     * Fills the two message lines from the launch extras and wires the label and the Done button.
     * A missing extra gives null text, which leaves the TextView empty.
     */
    private final void installCrashHandler() {
        TextView textView = (TextView)this.findCachedViewById(R.id.messageSecondLine);
        Intrinsics.checkExpressionValueIsNotNull(textView, "messageSecondLine");
        textView.setText((CharSequence)this.getIntent().getStringExtra("FIRST_MESSAGE"));
        textView = (TextView)this.findCachedViewById(R.id.messageThirdLine);
        Intrinsics.checkExpressionValueIsNotNull(textView, "messageThirdLine");
        textView.setText((CharSequence)this.getIntent().getStringExtra("SECOND_MESSAGE"));
        ((TextView)this.findCachedViewById(R.id.doNotShowAgain)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the label flips the checkbox; target and source are the same cached
                // view, so the new state is the negation of the current one.
                CheckBox target = (CheckBox)ContextMessageActivity.this.findCachedViewById(R.id.doNotShowAgainCheckbox);
                Intrinsics.checkExpressionValueIsNotNull(target, "doNotShowAgainCheckbox");
                CheckBox source = (CheckBox)ContextMessageActivity.this.findCachedViewById(R.id.doNotShowAgainCheckbox);
                Intrinsics.checkExpressionValueIsNotNull(source, "doNotShowAgainCheckbox");
                target.setChecked(source.isChecked() ^ true);
            }
        }));
        textView = (Button)this.findCachedViewById(R.id.actionDone);
        Intrinsics.checkExpressionValueIsNotNull(textView, "actionDone");
        // Wraps handleDone as a Kotlin Function0 so it can be passed to
        // ViewClicks.setBlockingClickListener; invoke returns Unit.INSTANCE, as the interface
        // expects.
        final class DoneClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.handleDone();
                return Unit.INSTANCE;
            }

            public final void handleDone() {
                CheckBox checkBox = (CheckBox)ContextMessageActivity.this.findCachedViewById(R.id.doNotShowAgainCheckbox);
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "doNotShowAgainCheckbox");
                // Checked means the choice must be sent first; the screen then closes from
                // showContent, not here, once the result arrives.
                if (checkBox.isChecked()) {
                    ContextMessageActivity.this.showLoading();
                    ContextMessageActivity.getContextMessageViewModel(ContextMessageActivity.this).triggerResult();
                } else {
                    ContextMessageActivity.this.finish();
                }

            }

            DoneClickAction() {
                super(0);
            }
        }
        ViewClicks.setBlockingClickListener(textView, (Function0)(new DoneClickAction()));
    }

    private final void crashConfig() {
        // The view model comes from the activity-scoped provider built with viewModelFactory, so a
        // configuration change keeps the same instance and its LiveData.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity)this, this.viewModelFactory).get(ContextMessageViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ageViewModel::class.java)");
        this.contextMessageViewModel = (ContextMessageViewModel)viewModel;
        ContextMessageViewModel model = this.contextMessageViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextMessageViewModel");
        }

        // The observer lives only while this activity's lifecycle is active. Each emitted Resource
        // is rendered through a StateViewController freshly built by getResultHandler.
        model.getResultLiveData().observe((LifecycleOwner)this, (Observer)(new Observer<Resource<FeatureSettings>>() {
            @Override
            public final void onChanged(Resource<FeatureSettings> it) {
                ContextMessageActivity.getResultHandler(ContextMessageActivity.this).render(it);
            }
        }));
    }

    /**
     * The controller's showContent first lets the base class draw the data, then hides the loading
     * state and closes the activity, ending the Done flow.
     */
    private final StateViewController<FeatureSettings> addOverlayView() {
        return (StateViewController)(new StateViewController<FeatureSettings>((BaseActivity)this) {
            @Override
            protected void showContent( FeatureSettings data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                super.showContent(data);
                ContextMessageActivity.this.hideLoading();
                ContextMessageActivity.this.finish();
            }
        });
    }

    /**
     * Static access to the private field; it throws UninitializedPropertyAccessException if called
     * before crashConfig has assigned the view model.
     */
    public static final ContextMessageViewModel getContextMessageViewModel(ContextMessageActivity activity) {
        ContextMessageViewModel model = activity.contextMessageViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextMessageViewModel");
        }

        return model;
    }

    public static final StateViewController getResultHandler(ContextMessageActivity activity) {
        return activity.addOverlayView();
    }

    public static final Intent createIntent(Context context, String firstMessage, String secondMessage) {
        return companion.createIntent(context, firstMessage, secondMessage);
    }

    /**
     * Looks a view up once and then serves it from viewCache. A miss stores whatever findViewById
     * returns, even null. Because get cannot tell a stored null from an absent key, a null result
     * is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class ContextMessageIntentFactory {
        /**
         * All three arguments must be non-null or the checks throw. The extra keys written here
         * must match the ones read in installCrashHandler.
         */
        public final Intent createIntent(Context context, String firstMessage, String secondMessage) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(firstMessage, "firstMessage");
            Intrinsics.checkParameterIsNotNull(secondMessage, "secondMessage");
            Intent intent = new Intent(context, ContextMessageActivity.class);
            intent.putExtra("FIRST_MESSAGE", firstMessage);
            intent.putExtra("SECOND_MESSAGE", secondMessage);
            return intent;
        }

        private ContextMessageIntentFactory() {
        }

        public ContextMessageIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
