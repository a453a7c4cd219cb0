/*
 * Loads marketing banner contents and prepares them for the offers list and the details screen.
 * requestBanners pushes a placeholder id list into placeHolderIds, and a switchMap turns each such
 * list into a repository fetch; the latest fetch's results are exposed as banners. mapToOfferItems
 * keeps the contents that have a title, graphic id and text, and turns each into a row with a URI
 * built from its graphic id. toPresentationModel converts a single content for the details screen.
 */
package com.mobile.banking.offers.ui;

import android.net.Uri;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingResponse;
import com.mobile.banking.core.data.cookies.EndpointProvider;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;
import com.mobile.banking.offers.data.repository.OffersRepository;
import com.mobile.banking.offers.model.BannerDetailsMapper;
import com.mobile.banking.offers.model.BannerDetailsPresentationModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class OffersViewModel extends ErrorAggregatingViewModel {
   private final OffersRepository offersRepository;
   private final EndpointProvider uriCreator;
   private final BannerDetailsMapper bannerDetailsTransformer;
   /**
    * Input of the switchMap; each value set here starts a new fetch.
    */
   private final MutableLiveData<List<String>> placeHolderIds;
   /**
    * Fed only by the most recent fetch; once a newer id list is set, results from the older source
    * stop arriving.
    */
   private final LiveData<Resource<ContextualMarketingResponse>> banners;

   @Inject
   public OffersViewModel(OffersRepository offersRepository, EndpointProvider uriCreator,
         BannerDetailsMapper bannerDetailsModelTransformer) {
      super();
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offersRepository, "offersRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uriCreator, "uriCreator");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bannerDetailsModelTransformer, "bannerDetailsModelTransformer");
      this.offersRepository = offersRepository;
      this.uriCreator = uriCreator;
      this.bannerDetailsTransformer = bannerDetailsModelTransformer;
      this.placeHolderIds = new MutableLiveData<>();
      // Each new list of placeholder ids triggers a fresh repository request.
      LiveData data = Transformations.switchMap((LiveData) this.placeHolderIds, (Function) new Function() {
         @Override
         public Object apply(Object value) {
            return this.loadBanners((List) value);
         }

         public final LiveData<Resource<ContextualMarketingResponse>> loadBanners(List<String> list) {
            OffersRepository repository = OffersViewModel.access$getOffersRepository$p(OffersViewModel.this);
            // Fails fast if the list value is null.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "placeHolderIds");
            Iterable<String> iterable = (Iterable) list;
            // Copies the ids into a new list, presized to the input size, before handing it to the
            // repository.
            Collection<String> collection = (Collection) new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String id : iterable) {
               collection.add(id);
            }
            return repository.fetchContents((List) collection);
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "Transformations.switchMa\u2026Ids.map { it })\n        }");
      this.banners = data;
   }

   /**
    * Static bridges that let the nested function classes reach private members.
    */
   public static final Uri access$createPath(OffersViewModel viewModel, String path) {
      return viewModel.createPath(path);
   }

   public static final OffersRepository access$getOffersRepository$p(OffersViewModel viewModel) {
      return viewModel.offersRepository;
   }

   public static final boolean access$hasRequiredFields(OffersViewModel viewModel, ContextualMarketingContent content) {
      return viewModel.hasRequiredFields(content);
   }

   public final LiveData<Resource<ContextualMarketingResponse>> getBanners() {
      return this.banners;
   }

   public final void requestBanners() {
      // Always requests the single PRODUCTS_BANNER placeholder. setValue must run on the main
      // thread, and each call emits a new list, so the fetch repeats even when nothing has
      // changed.
      this.placeHolderIds.setValue(kotlin.collections.CollectionsKt.listOf("PRODUCTS_BANNER"));
   }

   public final List<OffersAdapter.OfferItem> mapToOfferItems(List<ContextualMarketingContent> offers) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offers, "offers");
      final class RequiredFieldsFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object item) {
            return this.accept((ContextualMarketingContent) item);
         }

         public final boolean accept(ContextualMarketingContent it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            return OffersViewModel.access$hasRequiredFields(OffersViewModel.this, it);
         }

         RequiredFieldsFilter() {
            super(1);
         }
      }
      final class OfferItemMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object item) {
            return this.transform((ContextualMarketingContent) item);
         }

         public final OffersAdapter.OfferItem transform(ContextualMarketingContent it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            String title = it.getTitle();
            // The filter has already dropped contents whose title or graphic id is null before
            // this mapper sees them.
            if (title == null) {
               kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            OffersViewModel viewModel = OffersViewModel.this;
            String graphicContentId = it.getGraphicContentId();
            if (graphicContentId == null) {
               kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            Uri uri = OffersViewModel.access$createPath(viewModel, graphicContentId);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "createPath(it.graphicContentId!!)");
            return new OffersAdapter.OfferItem(title, uri, it);
         }

         OfferItemMapper() {
            super(1);
         }
      }
      // Filters and then maps lazily, and toList collects the rows in input order; three contents
      // where one lacks text content give two rows.
      return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) offers), (kotlin.jvm.functions.Function1) new RequiredFieldsFilter()), (kotlin.jvm.functions.Function1) new OfferItemMapper()));
   }

   private final boolean hasRequiredFields(ContextualMarketingContent content) {
      // Text content is required even though the row shows only the title and image, so contents
      // without it never reach the list.
      return content.getTitle() != null && content.getGraphicContentId() != null && content.getTextContent() != null;
   }

   private final Uri createPath(String graphicContentId) {
      // Appends the graphic id to a fixed relative path before passing it to buildUri; id abc
      // gives mobile/contextual-marketing/graphic-content/abc.
      return this.uriCreator.buildUri("mobile/contextual-marketing/graphic-content/" + graphicContentId);
   }

   public final BannerDetailsPresentationModel toPresentationModel(ContextualMarketingContent contextualMarketingContent) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(contextualMarketingContent, "contextualMarketingContent");
      // Mask 2 marks the mapper's second argument as omitted, so that argument takes its default.
      return BannerDetailsMapper.createPresentationModel$default(this.bannerDetailsTransformer, contextualMarketingContent, null, 2, null);
   }
}
