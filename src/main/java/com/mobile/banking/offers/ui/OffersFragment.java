/*
 * Shows the list of offer banners with pull-to-refresh, and opens a details screen when one is
 * tapped. Setup subscribes to the view model's banner stream, shows the refresh spinner and
 * requests banners. Each emitted resource is rendered by a newly built StateViewController, whose
 * callbacks either store, map and display the offers or show the no-offers message. offers and
 * offerItems are set only by the content callback, and reading either one earlier throws. Views
 * are found through a per-fragment cache that is emptied when the view is destroyed.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Reflection;

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.KotlinBaseFragment;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.PullToRefreshLayout;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.R;

import java.util.HashMap;
import java.util.List;

public final class OffersFragment extends KotlinBaseFragment {
   /**
    * Property metadata for the lazily created viewModel; getViewModel reads it, but the value
    * comes from the lazy delegate.
    */
   static final kotlin.reflect.KProperty[] delegatedProperties = {(kotlin.reflect.KProperty) Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OffersFragment.class), "viewModel",
         "getViewModel()Lcom/mobile/banking/offers/ui/OffersViewModel;"))};
   /**
    * Raw contents from the last successful response; unset until content first arrives.
    */
   private List<ContextualMarketingContent> offers;
   /**
    * The offers that passed the view model's required-field filter, mapped to rows.
    */
   private List<OffersAdapter.OfferItem> offerItems;
   /**
    * Id-to-view cache used by _$_findCachedViewById, created on the first lookup.
    */
   private HashMap viewCache18;
   private final kotlin.Lazy viewModelDelegate;
   private final int layoutId;

   public OffersFragment() {
      // Lazily resolves the view model through the injected factory.
      final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            return create();
         }

         public final OffersViewModel create() {
            OffersFragment fragment = OffersFragment.this;
            // viewModelFactory is read when the view model is first requested, not when the
            // fragment is constructed, so it must be set by then. ViewModelProviders scopes the
            // instance to this fragment, so it survives configuration changes.
            return ViewModelProviders.of((Fragment) fragment, fragment.viewModelFactory).get(OffersViewModel.class);
         }

         ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ViewModelInitializer());
      this.layoutId = R.layout.fragment_offers;
   }

   /**
    * Static bridges that let the nested listener, controller and lambda classes reach this
    * fragment's private members.
    */
   public static final void access$refresh(OffersFragment fragment) {
      fragment.refresh();
   }

   public static final void access$setOffers$p(OffersFragment fragment, List offers) {
      fragment.offers = offers;
   }

   public static final StateViewController access$createObserver(OffersFragment fragment) {
      return fragment.createObserver();
   }

   public static final void access$setOfferItems$p(OffersFragment fragment, List offerItems) {
      fragment.offerItems = offerItems;
   }

   /**
    * Throws UninitializedPropertyAccessException if called before content has been stored.
    */
   public static final List access$getOffers$p(OffersFragment fragment) {
      List<ContextualMarketingContent> offers = fragment.offers;
      if (offers == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offers");
      }
      return offers;
   }

   public static final OffersViewModel access$getViewModel(OffersFragment fragment) {
      return fragment.getViewModel();
   }

   public static final void access$updateContent(OffersFragment fragment) {
      fragment.updateContent();
   }

   @Override
   protected int getLayoutResId() {
      return this.layoutId;
   }

   @Override
   protected void setupViews() {
      // The subscription is made before the first request is issued.
      this.observeViewModel();
      ((PullToRefreshLayout) this._$_findCachedViewById(R.id.pullToRefreshLayout))
            .setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            OffersFragment.access$refresh(OffersFragment.this);
         }
      });
      PullToRefreshLayout layout = (PullToRefreshLayout) this._$_findCachedViewById(R.id.pullToRefreshLayout);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layout, "pullToRefreshLayout");
      // The spinner is turned on by hand for the first load, because the refresh listener fires
      // only when the user swipes.
      layout.setRefreshing(true);
      this.refresh();
   }

   private final void observeViewModel() {
      this.getViewModel().getBanners().observe((LifecycleOwner) this, (Observer) new Observer() {
         @Override
         public void onChanged(Object value) {
            // A new controller is built for every emission and renders that resource.
            this.handleResource((Resource) value);
         }

         public final void handleResource(Resource<ContextualMarketingResponse> resource) {
            OffersFragment.access$createObserver(OffersFragment.this).render(resource);
         }
      });
   }

   private final StateViewController<ContextualMarketingResponse> createObserver() {
      return new StateViewController<ContextualMarketingResponse>(this.getBaseActivity()) {
         @Override
         protected void showContent(ContextualMarketingResponse data) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
            super.showContent(data);
            activity.hideLoading();
            // Order matters here: offers must be stored before mapping reads them, and offerItems
            // must be stored before updateContent reads it.
            OffersFragment.access$setOffers$p(OffersFragment.this, data.getContents());
            OffersFragment fragment = OffersFragment.this;
            OffersFragment.access$setOfferItems$p(fragment, OffersFragment.access$getViewModel(fragment).mapToOfferItems(OffersFragment.access$getOffers$p(OffersFragment.this)));
            OffersFragment.access$updateContent(OffersFragment.this);
         }

         @Override
         protected void showEmpty() {
            // Empty, error and no-internet results all show the message view with its default text
            // and hide the list, and only then run the base handling.
            OffersFragment.showEmptyMessage$default(OffersFragment.this, null, 1, null);
            super.showEmpty();
         }

         @Override
         protected void showErrorOrFallback(Throwable error) {
            OffersFragment.showEmptyMessage$default(OffersFragment.this, null, 1, null);
            super.showErrorOrFallback(error);
         }

         @Override
         protected void showNoInternet(Throwable error) {
            OffersFragment.showEmptyMessage$default(OffersFragment.this, null, 1, null);
            super.showNoInternet(error);
         }

         @Override
         protected void onResourceComplete(Resource<ContextualMarketingResponse> resource) {
            PullToRefreshLayout layout = (PullToRefreshLayout) OffersFragment.this._$_findCachedViewById(R.id.pullToRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layout, "pullToRefreshLayout");
            // Stops the pull-to-refresh spinner before the base completion handling runs.
            layout.setRefreshing(false);
            super.onResourceComplete(resource);
         }
      };
   }

   private final void updateContent() {
      List<OffersAdapter.OfferItem> items = this.offerItems;
      if (items == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offerItems");
      }

      // An empty mapped list shows the no-offers string instead of the list. That includes the
      // case where every offer lacked a required field.
      if (items.isEmpty()) {
         String message = this.getString(R.string.offer_list_no_offers);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(offer_list_no_offers)");
         this.showEmptyMessage(message);
      } else {
         TextView messageView = (TextView) this._$_findCachedViewById(R.id.noOffersMessage);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(messageView, "noOffersMessage");
         // Hides any message left over from an earlier empty or failed result.
         ViewExtensions.gone((View) messageView);
         List<OffersAdapter.OfferItem> currentItems = this.offerItems;
         if (currentItems == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offerItems");
         }

         this.showOffers(currentItems);
      }
   }

   // Falls back to an empty message when none is given.
   static void showEmptyMessage$default(OffersFragment fragment, String message, int mask, Object marker) {
      // Bit 0 of the mask marks the message as omitted. Every caller here passes 1, so the default
      // is always used.
      fragment.showEmptyMessage((mask & 1) != 0 ? "" : message);
   }

   private final void showEmptyMessage(String message) {
      TextView messageView = (TextView) this._$_findCachedViewById(R.id.noOffersMessage);
      ViewExtensions.visible((View) messageView);
      messageView.setText((CharSequence) message);
      RecyclerView offerList = (RecyclerView) this._$_findCachedViewById(R.id.offerList);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(offerList, "offerList");
      // The list is hidden while the message is shown; showOffers makes it visible again.
      ViewExtensions.gone((View) offerList);
   }

   private final void showOffers(List<OffersAdapter.OfferItem> items) {
      RecyclerView offerList = (RecyclerView) this._$_findCachedViewById(R.id.offerList);
      Context context = offerList.getContext();
      // A new layout manager and a new adapter are installed on every content update, so the list
      // is rebuilt rather than updated in place.
      offerList.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(context));
      BaseActivity activity = this.getBaseActivity();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "this@OffersFragment.baseActivity");
      // The adapter receives the activity as its context and uses it to inflate rows.
      Context activityContext = (Context) activity;
      // Opens the banner details screen for the tapped offer.
      final class OfferClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object item) {
            this.handleItemClick((ContextualMarketingContent) item);
            return kotlin.Unit.INSTANCE;
         }

         public final void handleItemClick(ContextualMarketingContent it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            OffersFragment fragment = OffersFragment.this;
            BannerDetailsActivity.Companion companion = BannerDetailsActivity.Companion;
            Context fragmentContext = OffersFragment.this.getContext();
            // Throws NullPointerException if the fragment has no context when the tap is handled.
            if (fragmentContext == null) {
               kotlin.jvm.internal.Intrinsics.throwNpe();
            }

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "this@OffersFragment.context!!");
            // The view model converts the tapped content into the presentation model that the
            // details intent carries.
            fragment.startActivity(companion.newIntent(fragmentContext, OffersFragment.access$getViewModel(OffersFragment.this).toPresentationModel(it)));
         }

         OfferClickHandler() {
            super(1);
         }
      }
      kotlin.jvm.functions.Function1 clickListener = (kotlin.jvm.functions.Function1) new OfferClickHandler();
      offerList.setAdapter((RecyclerView.Adapter) new OffersAdapter(activityContext, items, clickListener));
      ViewExtensions.visible((View) offerList);
   }

   private final void refresh() {
      // Sets a new placeholder list in the view model, which starts a new fetch; results arrive
      // through the banner observer.
      this.getViewModel().requestBanners();
   }

   private final OffersViewModel getViewModel() {
      kotlin.Lazy delegate = this.viewModelDelegate;
      kotlin.reflect.KProperty property = delegatedProperties[0];
      // The view model is created on the first call through the lazy initializer.
      return (OffersViewModel) delegate.getValue();
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache18;
      if (cache != null) {
         cache.clear();
      }
   }

   public View _$_findCachedViewById(int id) {
      if (this.viewCache18 == null) {
         this.viewCache18 = new HashMap<>();
      }

      // A null entry, whether from a miss or a stored null, falls through to a fresh findViewById
      // on the current root.
      View view = (View) this.viewCache18.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            // Returns null without caching when the fragment has no view.
            return null;
         }

         view = root.findViewById(id);
         this.viewCache18.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed stops later lookups from returning views from the old
      // layout.
      this._$_clearFindViewByIdCache();
   }
}
