/*
 * Screen that shows one marketing banner in full. initViews takes the model straight from
 * EVENT_DETAILS_EXTRA, or converts an EventItemModel from EVENT_FROM_DASHBOARD_DETAILS_EXTRA
 * through the lazily created view model. It then binds the toolbar title, texts, image, learn-more
 * link and contact button. Views are fetched through findCachedView, which keeps each findViewById
 * result in a map. setupLearnMore must run before setupContactButton, because the contact padding
 * picks its target by whether learn more is visible.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.ext.TextViewExtensions;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.ProgressView;
import com.mobile.banking.offers.model.BannerDetailsPresentationModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BannerDetailsActivity extends KotlinBaseActivity {

    /**
     * Returned by getLayoutResId.
     */
    private final int layoutId = R.layout.banner_details_activity;
    /**
     * Set in initViews; if neither extra is present it stays null and initViews throws.
     */
    public BannerDetailsPresentationModel bannerDetails;
    /**
     * The view model is created on first access only, which happens only on the dashboard path.
     * ViewModelProviders ties it to this activity's view model store using the inherited
     * viewModelFactory.
     */
    private final Lazy viewModelLazy$delegate = LazyKt.lazy((Function0)(new Function0() {
        public Object invoke() {
            return this.createViewModel();
        }

        public final BannerDetailsMapper createViewModel() {
            BannerDetailsActivity activity = BannerDetailsActivity.this;
            return (BannerDetailsMapper)ViewModelProviders.of((FragmentActivity)activity, activity.viewModelFactory).get(BannerDetailsMapper.class);
        }
    }));
    public static final BannerDetailsActivity.Companion Companion = new BannerDetailsActivity.Companion((DefaultConstructorMarker)null);

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    protected void initViews() {
        // The direct details extra is checked first, so when both extras are present the dashboard
        // one is ignored.
        if (this.getIntent().hasExtra("EVENT_DETAILS_EXTRA")) {
            Parcelable detailsExtra = this.getIntent().getParcelableExtra("EVENT_DETAILS_EXTRA");
            // Throws if the extra exists but holds null.
            Intrinsics.checkExpressionValueIsNotNull(detailsExtra, "intent.getParcelableExtra(EVENT_DETAILS_EXTRA)");
            this.bannerDetails = (BannerDetailsPresentationModel)detailsExtra;
        } else if (this.getIntent().hasExtra("EVENT_FROM_DASHBOARD_DETAILS_EXTRA")) {
            BannerDetailsMapper viewModel = this.getViewModel();
            Parcelable eventExtra = this.getIntent().getParcelableExtra("EVENT_FROM_DASHBOARD_DETAILS_EXTRA");
            Intrinsics.checkExpressionValueIsNotNull(eventExtra, "intent.getParcelableExtr\u2026_DASHBOARD_DETAILS_EXTRA)");
            // A dashboard event item is converted by the view model rather than unparcelled as a
            // ready presentation model.
            this.bannerDetails = viewModel.toPresentationModel((EventItemModel)eventExtra);
        }

        BannerDetailsPresentationModel details = this.bannerDetails;
        // Reached when the intent carried neither extra; it throws
        // UninitializedPropertyAccessException instead of showing an empty screen.
        if (details == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerDetails");
        }

        this.bindDetails(details);
    }

    private final void bindDetails(BannerDetailsPresentationModel model) {
        if (model != null) {
            CommonToolbar toolbar = (CommonToolbar)this.findCachedView(R.id.toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
            ToolbarSetup.setupToolbarWithTitle(this, toolbar, model.getTitle());
            this.bindTexts(model);
            // Order matters: learn more must be made visible before setupContactButton measures
            // its visibility in applyBottomMargin.
            this.setupLearnMore(model);
            this.setupContactButton(model);
        }

    }

    private final void setupContactButton(final BannerDetailsPresentationModel model) {
        // When the flag is false nothing here runs, so the contact container and bottom frame keep
        // the state the layout gives them.
        if (model.getShowContactButton()) {
            ConstraintLayout container = (ConstraintLayout)this.findCachedView(R.id.contactMeButtonContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "contactMeButtonContainer");
            ViewExtensions.visible((View)container);
            View bottomFrame = this.findCachedView(R.id.bottomFrame);
            Intrinsics.checkExpressionValueIsNotNull(bottomFrame, "bottomFrame");
            // The contact button container takes the place of the bottom frame.
            ViewExtensions.gone(bottomFrame);
            ((Button)this.findCachedView(R.id.contactMeButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The same model goes on to the contact request screen.
                    BannerDetailsActivity.this.startActivity(ContactRequestActivity.Companion.createIntent((Context)BannerDetailsActivity.this, model));
                }

            }));
            // The padding equals the button container's height in pixels, so the last text can
            // scroll clear of the button.
            this.applyBottomMargin(this.getResources().getDimensionPixelSize(R.dimen.button_container_height));
        }

    }

    // Reserves room for the contact button below the last visible text.
    private final void applyBottomMargin(int bottom) {
        // The padding goes on learn more when it is shown; otherwise it goes on the details text.
        // Only the bottom padding value is passed explicitly.
        TextView learnMore = (TextView)this.findCachedView(R.id.learnMore);
        Intrinsics.checkExpressionValueIsNotNull(learnMore, "learnMore");
        boolean learnMoreVisible = learnMore.getVisibility() == View.VISIBLE;
        View target;
        TextView textView;
        if (learnMoreVisible) {
            textView = (TextView)this.findCachedView(R.id.learnMore);
            Intrinsics.checkExpressionValueIsNotNull(textView, "learnMore");
            target = (View)textView;
            // Mask 7 is binary 111, one bit for each of the three zero arguments before bottom,
            // marking them as omitted so their defaults apply.
            ViewExtensions.changePadding$default(target, 0, 0, 0, bottom, 7, (Object)null);
        } else {
            textView = (TextView)this.findCachedView(R.id.details);
            Intrinsics.checkExpressionValueIsNotNull(textView, "details");
            target = (View)textView;
            ViewExtensions.changePadding$default(target, 0, 0, 0, bottom, 7, (Object)null);
        }

    }

    private final void setupLearnMore(final BannerDetailsPresentationModel model) {
        // When the flag is false the link view keeps its layout visibility, which
        // applyBottomMargin then reads.
        if (model.getShowLearnMore()) {
            TextView learnMoreText = (TextView)this.findCachedView(R.id.learnMore);
            View learnMoreView = (View)learnMoreText;
            final View learnMoreTarget = learnMoreView;
            ViewExtensions.visible(learnMoreView);
            ViewClicks.setBlockingClickListener(learnMoreView, (Function0)(new Function0() {

                public Object invoke() {
                    // The tapped view plays a short pulse animation, and the link opens right
                    // after it starts.
                    learnMoreTarget.startAnimation(AnimationUtils.loadAnimation((Context)BannerDetailsActivity.this, R.anim.gentle_pulse));
                    // showLearnMore is true only for a non-empty link, so this URL is never null
                    // or empty here.
                    BannerDetailsActivity.this.openUrl(model.getLearnMoreUrl());
                    return Unit.INSTANCE;
                }
            }));
        }

    }

    private final void bindTexts(BannerDetailsPresentationModel model) {
        TextView textView = (TextView)this.findCachedView(R.id.marketingTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "marketingTitle");
        // The mapper has already turned a null title or message into an empty string, so missing
        // texts arrive here as empty strings.
        TextViewExtensions.setTextOrHideIfEmpty(textView, model.getTitle());
        textView = (TextView)this.findCachedView(R.id.details);
        Intrinsics.checkExpressionValueIsNotNull(textView, "details");
        TextViewExtensions.setTextOrHideIfEmpty(textView, model.getMessage());
        this.loadImage(model);
    }

    private final void loadImage(BannerDetailsPresentationModel model) {
        // Picasso shows a silver colour placeholder while loading the Uri into the banner image;
        // the callback then settles the progress spinner.
        Picasso.get().load(model.getImageUri()).placeholder((Drawable)(new ColorDrawable(ContextCompat.getColor((Context)this, R.color.silver)))).into((ImageView)this.findCachedView(R.id.imageBanner), (Callback)(new Callback() {
            public void onSuccess() {
                ProgressView progressView = (ProgressView)BannerDetailsActivity.this.findCachedView(R.id.progressView);
                Intrinsics.checkExpressionValueIsNotNull(progressView, "progressView");
                // On success only the spinner goes away.
                ViewExtensions.gone((View)progressView);
            }

            public void onError(Exception e) {
                ProgressView progressView = (ProgressView)BannerDetailsActivity.this.findCachedView(R.id.progressView);
                Intrinsics.checkExpressionValueIsNotNull(progressView, "progressView");
                // On failure the banner image is hidden along with the spinner, so no blank
                // placeholder stays on screen.
                ViewExtensions.gone((View)progressView);
                ImageView imageBanner = (ImageView)BannerDetailsActivity.this.findCachedView(R.id.imageBanner);
                Intrinsics.checkExpressionValueIsNotNull(imageBanner, "imageBanner");
                ViewExtensions.gone((View)imageBanner);
            }
        }));
    }

    private final void openUrl(String url) {
        // A generic view intent opens the link in whatever app handles it; startActivity throws
        // ActivityNotFoundException if no app can.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.startActivity(intent);
    }

    private final BannerDetailsMapper getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (BannerDetailsMapper)lazy.getValue();
    }

    @Override
    public View findCachedView(int id) {
        // The map is made on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // On a miss the view is looked up and stored; a null result is stored too, but get returns
        // null again, so that id is looked up anew on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return (View)view;
    }

    /**
     * Maps view ids to views found by findCachedView.
     */
    private HashMap viewCache;


    // Kotlin metadata for the lazily created viewModel property.
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerDetailsActivity.class), "viewModel", "getViewModel()Lcom/mobile/banking/offers/ui/BannerDetailsMapper;"))};

    public static final class Companion {
        /**
         * Puts the model under EVENT_DETAILS_EXTRA, the key initViews checks first.
         */
        public final Intent newIntent(Context context, BannerDetailsPresentationModel bannerDetails) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(bannerDetails, "bannerDetails");
            Intent intent = new Intent(context, BannerDetailsActivity.class);
            intent.putExtra("EVENT_DETAILS_EXTRA", (Parcelable)bannerDetails);
            return intent;
        }

        private Companion() {
        }

        /**
         * Lets the static Companion field be built with a null marker, while the no-argument
         * constructor stays private.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
