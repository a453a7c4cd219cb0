/*
 * initViews sets the screen up in a fixed order. It first stores the incoming
 * CHOSEN_PREFERRED_HOUR in ContactHoursViewModel as the selection, then titles the action bar and
 * configures the RecyclerView. It then sets the empty-list text and either reveals the empty
 * layout or builds the adapter. The view model and four views are Kotlin Lazy properties resolved
 * on the first call of their getters. A row tap reaches returnChosenPreferredHour through a
 * function-reference object and the static onHourChosen bridge.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.ui.components.SelectableListAdapter;
import com.mobile.banking.core.ui.components.Selectable2;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

/**
 * Lists the contact hours from ContactHoursViewModel and returns the tapped one under
 * CHOSEN_PREFERRED_HOUR with RESULT_OK. The hour passed in under the same key is shown as
 * selected.
 */
public final class PreferredHoursActivity extends KotlinBaseActivity {
    private HashMap _$_findViewCache;

    /**
     * Property metadata for the five lazy properties. The array index matches the getters below: 0
     * viewModel, 1 commonActionBar, 2 recyclerView, 3 listErrorFirst, 4 listErrorsLayout.
     */
    static final /* synthetic */ KProperty[] delegatedProperties = new KProperty[] {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class), "viewModel",
                    "getViewModel()Lcom/mobile/banking/offers/ui/ContactHoursViewModel;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class), "commonActionBar",
                    "getCommonActionBar()Lcom/mobile/banking/core/util/components/CommonActionBar;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class), "recyclerView",
                    "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class), "listErrorFirst",
                    "getListErrorFirst()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class), "listErrorsLayout",
                    "getListErrorsLayout()Landroid/widget/RelativeLayout;"))
    };

    /**
     * The view model is created on the first getViewModel call by ViewModelInitializer, not at
     * construction.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    private final Lazy commonActionBar = ToolbarSetup.bindView(this, R.id.commonActionBar);

    private final Lazy recyclerView = ToolbarSetup.bindView(this, R.id.recyclerView);

    private final Lazy listErrorFirst = ToolbarSetup.bindView(this, R.id.listErrorFirst);

    private final Lazy listErrorsLayout = ToolbarSetup.bindView(this, R.id.listErrorsLayout);

    /**
     * The layout is a generic selectable-list screen reused here for contact hours.
     */
    private final int layoutId = R.layout.choose_simple_list_activity;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }
    @Override
    protected void initViews() {
        // This must run before populateHours, because showHours reads getSelectedItem when
        // building the adapter. Run later, the incoming hour would not be shown as selected.
        registerLogoutReceiver();
        // setup action bar
        CommonActionBar commonActionBar = getCommonActionBar();
        String string = getString(R.string.preferred_hours_title);
        ToolbarSetup.setupCommonActionBarWithTitle(this, commonActionBar, string);

        // The layout manager is installed here, before populateHours sets an adapter. A
        // RecyclerView without one lays out no rows.
        stopLogoutService();
        startLogoutWatch();
        populateHours();
    }

    private final void registerLogoutReceiver() {
        ContactHoursViewModel model = getViewModel();
        // Null when the caller passed no hour; that null is stored as the selection.
        SimpleItemModel selectedItem = getIntent().getParcelableExtra("CHOSEN_PREFERRED_HOUR");
        model.setSelectedItem(selectedItem);
    }

    private final void stopLogoutService() {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on content updates.
        getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    private final void startLogoutWatch() {
        // The text is set on every start, but it is only seen when populateHours reveals the error
        // layout.
        getListErrorFirst().setText(getString(R.string.preferred_hours_not_found));
    }

    private final void populateHours() {
        // With no hours, only the error layout is shown and no adapter is set, so the list stays
        // blank.
        if (ValueUtils.isCollectionEmpty(getViewModel().getContactHours())) {
            ViewExtensions.visible(getListErrorsLayout());
        }
        else {
            showHours(getViewModel().getContactHours());
        }
    }

    private final void showHours(List<? extends SimpleItemModel> data) {
        // The adapter gets the hours, the tap callback and the current selection cast to
        // Selectable2. A null selection casts fine; a selection that is not a Selectable2 throws
        // ClassCastException.
        getRecyclerView().setAdapter(new SelectableListAdapter(data,
                getReferenceToHourCallback(),
                (Selectable2) getViewModel().getSelectedItem()));
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        // Fetches the adapter just set and asks it to redraw all rows.
        adapter.notifyDataSetChanged();
    }

    private final Function1 getReferenceToHourCallback() {
        // Function-reference object standing for returnChosenPreferredHour. getOwner, getName and
        // getSignature describe that target for Kotlin reflection. invoke casts the tapped item to
        // SimpleItemModel, calls it and returns Unit.
        final class HourChosenReference extends FunctionReference implements Function1 {
            HourChosenReference(PreferredHoursActivity activity) {
                super(1, activity);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PreferredHoursActivity.class);
            }

            @Override
            public final String getName() {
                return "returnChosenPreferredHour";
            }

            @Override
            public final String getSignature() {
                return "returnChosenPreferredHour(Lcom/mobile/banking/core/util/data/SimpleItemModel;)V";
            }

            public final void chooseHour(SimpleItemModel p1) {
                // receiver is the activity passed to super, so the private method is reached
                // through the static bridge on that instance.
                PreferredHoursActivity.onHourChosen((PreferredHoursActivity) receiver, p1);
            }

            @Override
            public Object invoke(Object item) {
                chooseHour((SimpleItemModel) item);
                return Unit.INSTANCE;
            }
        }
        return new HourChosenReference(this);
    }

    private final void returnChosenPreferredHour (SimpleItemModel item) {
        // The result uses the same key as the incoming extra, so the caller reads the chosen hour
        // back under the key it used to pass the old one.
        Intent intent = new Intent()
                .putExtra("CHOSEN_PREFERRED_HOUR", (Parcelable) item);
        // RESULT_OK is only set here. Leaving by back gives the caller the default cancelled
        // result and no extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each getter returns the Lazy's value cast to its type. The first call creates it, and later
     * calls return the same object.
     */
    private final ContactHoursViewModel getViewModel() {
        Lazy lazy = viewModel;
        KProperty property = delegatedProperties[0];
        return (ContactHoursViewModel) lazy.getValue();
    }

    private final CommonActionBar getCommonActionBar() {
        Lazy lazy = commonActionBar;
        KProperty property = delegatedProperties[1];
        return (CommonActionBar) lazy.getValue();
    }

    private final RecyclerView getRecyclerView() {
        Lazy lazy = recyclerView;
        KProperty property = delegatedProperties[2];
        return (RecyclerView) lazy.getValue();
    }

    private final TextView getListErrorFirst() {
        Lazy lazy = listErrorFirst;
        KProperty property = delegatedProperties[3];
        return (TextView) lazy.getValue();
    }

    private final RelativeLayout getListErrorsLayout() {
        Lazy lazy = listErrorsLayout;
        KProperty property = delegatedProperties[4];
        return (RelativeLayout) lazy.getValue();
    }

    /**
     * Runs once through LazyKt.lazy. It reads viewModelFactory from the base activity, which must
     * already be injected by the first getViewModel call.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public ContactHoursViewModel invoke() {
            return create();
        }

        public final ContactHoursViewModel create() {
            // ViewModelProviders scopes the ContactHoursViewModel to this activity, so the same
            // instance survives configuration changes.
            return ViewModelProviders.of(PreferredHoursActivity.this, viewModelFactory).get(ContactHoursViewModel.class);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Entry point for callers: Companion.newIntent builds the launch intent.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public View findCachedView(int value) {
        // Same lazy id-to-View cache as the other screens; the map is created on the first call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View findViewById = (View) _$_findViewCache.get(value);
        // An id missing from the layout caches null and is looked up again on every call.
        if (findViewById == null) {
            findViewById = findViewById(value);
            _$_findViewCache.put(value, findViewById);
        }
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the current hour under CHOSEN_PREFERRED_HOUR so it shows as selected. A null hour
         * is allowed and arrives as a null extra.
         */
        public final Intent newIntent(Context context, SimpleItemModel chosenPreferredHour) {
            Intent intent = new Intent(context, PreferredHoursActivity.class)
                    .putExtra("CHOSEN_PREFERRED_HOUR", (Parcelable) chosenPreferredHour);
            return intent;
        }
    }

    /**
     * Static bridge used by the function reference to reach the private returnChosenPreferredHour
     * on the given activity.
     */
    public static final void onHourChosen (PreferredHoursActivity activity, SimpleItemModel chosenPreferredHour) {
        activity.returnChosenPreferredHour( chosenPreferredHour);
    }
}
