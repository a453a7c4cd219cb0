/*
 * Supplies the choose-biller screen with its data and search. At construction it turns the stored
 * biller catalog into presentation models, one per catalog biller, and resolves each category name
 * and code pair. It then hands that fixed list to a SearchFilter along with a matcher. search
 * pushes query text into the filter, and getBillerResults exposes the filter's results as
 * LiveData. The unfiltered list stays available through getBillers, and onCleared disposes the
 * subscription bag the filter was created with.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public final class ChooseBillerViewModel extends ViewModel {
    private final StringConverter accountNoFormatter;
    private final BillerStore billerRepository;
    private final SubscriptionHelper.SubscriptionBag subscriptionManager;
    private final List<BillerPresentationModel> billers;
    private final SearchFilter<BillerPresentationModel> searchHelper;


    @Inject public ChooseBillerViewModel(final BillerStore paymentBillers, final StringConverter accountNoFormatterUtils) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)paymentBillers, "paymentBillers");
        Intrinsics.checkParameterIsNotNull((Object)accountNoFormatterUtils, "accountNoFormatterUtils");
        this.billerRepository = paymentBillers;
        this.accountNoFormatter = accountNoFormatterUtils;
        // The catalog is read only once, so catalog changes after construction do not show up in
        // this view model.
        this.billers = this.loadBillers();
        // The bag is created with a null error listener and is shared with the SearchFilter, so
        // disposing it in onCleared covers the filter's work.
        final SubscriptionHelper.SubscriptionBag bag = SubscriptionHelper.create((SubscriptionHelper.ErrorListener) null);
        Intrinsics.checkExpressionValueIsNotNull(bag, "Subscribers.subscriptionManager(null)");
        this.subscriptionManager = bag;
        this.searchHelper = new SearchFilter(this.createFilter(), this.subscriptionManager);
        this.searchHelper.setItems(this.billers);
    }

    public final List<BillerPresentationModel> getBillers() {
        return this.billers;
    }

    public final SearchFilter.Matcher<BillerPresentationModel> createFilter() {
        return (SearchFilter.Matcher)(new SearchFilter.Matcher() {
            @Override
            public boolean test(Object item, String query) {
                return this.matchesAnyField((BillerPresentationModel)item, query);
            }

            // A biller matches if the query passes startsWithAnyWord on its name, other-language
            // name or category name, or if it passes matchesBillerQuery on its code.
            public final boolean matchesAnyField(BillerPresentationModel biller, String query) {
                Intrinsics.checkParameterIsNotNull(biller, "biller");
                Intrinsics.checkParameterIsNotNull(query, "query");
                return SearchFilter.startsWithAnyWord(biller.getName(), query) ||
                        SearchFilter.startsWithAnyWord(biller.getOtherLanguageName(), query) ||
                        SearchFilter.startsWithAnyWord(biller.getCategoryName(), query) ||
                        ChooseBillerViewModel.this.matchesBillerQuery(biller, query);
            }
        });
    }

    private final boolean matchesBillerQuery(BillerPresentationModel biller, String query) {
        // Codes with a second value are matched with containsIgnoreCase against both the formatted
        // and the raw value. Other codes use startsWithAnyWord on the displayed code only.
        if(biller.hasSecondaryCode()) {
            return SearchFilter.containsIgnoreCase(biller.getCode().getFirst(), query) || SearchFilter.containsIgnoreCase(biller.getCode().getSecond(), query);
        } else {
            return SearchFilter.startsWithAnyWord(biller.getCode().getFirst(), query);
        }
    }

    /**
     * Returns an empty list when the catalog or its biller list is null. Otherwise it builds one
     * model per raw biller, in catalog order.
     */
    private final List<BillerPresentationModel> loadBillers() {
        final BillerCatalog catalog = this.billerRepository.getCatalog();
        if (catalog != null) {
            final ArrayList<BillerCatalog.Biller> rawBillers = catalog.getBillers();
            if (rawBillers != null) {
                final BillerCatalog categoryCatalog = this.billerRepository.getCatalog();
                // A null category list leaves every biller with an empty category name.
                final ArrayList<BillerCatalog.BillerCategory> categories = categoryCatalog != null ? categoryCatalog.getBillerCategories() : null;
                final LinkedList<BillerPresentationModel> result = new LinkedList<>();
                final Iterator<BillerCatalog.Biller> billerIterator = rawBillers.iterator();

                while(billerIterator.hasNext()) {
                    final BillerCatalog.Biller biller = billerIterator.next();
                    String categoryName = "";
                    if (categories != null) {
                        final Iterator categoryIterator = ((Iterable)categories).iterator();

                        while(categoryIterator.hasNext()) {
                            final Object element = categoryIterator.next();
                            final BillerCatalog.BillerCategory it = (BillerCatalog.BillerCategory)element;
                            Intrinsics.areEqual(it, "it");
                            final String categoryCode = it.getCode();
                            Intrinsics.areEqual(biller, "biller");
                            // The first category whose code equals the biller's category wins. If
                            // none matches, or the matching category has a null name, categoryName
                            // stays "".
                            if (Intrinsics.areEqual((Object) categoryCode, (Object) biller.getCategory())) {
                                final BillerCatalog.BillerCategory category = (BillerCatalog.BillerCategory)element;
                                if (category != null) {
                                    final String categoryLabel;
                                    if ((categoryLabel = category.getName()) != null) {
                                        categoryName = categoryLabel;
                                    }
                                }
                                break;
                            }
                        }
                    }

                    Intrinsics.areEqual(biller, "biller");
                    final String billerId = biller.getId();
                    String id;
                    // Null ids and names become "", which keeps the model's non-null checks from
                    // failing.
                    if (billerId != null) {
                        id = billerId;
                    } else {
                        id = "";
                    }

                    final String name = biller.getName();
                    String billerName;
                    if (name != null) {
                        billerName = name;
                    } else {
                        billerName = "";
                    }


                    final String otherLanguageName = biller.getOtherLanguageName();
                    final Pair<String, String> code = this.resolveAccountCode(biller);

                    result.add(new BillerPresentationModel(id, billerName, otherLanguageName, categoryName, code));
                }

                return (List) result;
            }
        }


        return CollectionsKt.emptyList();
    }

    /**
     * A code label equal to "account" gives (formatted code, raw code), so hasSecondaryCode is
     * true. Any other label gives (code or "" if null, null). For example, label "ref" and code
     * null give ("", null).
     */
    private final Pair<String, String> resolveAccountCode(BillerCatalog.Biller biller) {
        final Pair code=Intrinsics.areEqual((Object)biller.getCodeLabel(), (Object)"account")?
            TuplesKt.to(this.accountNoFormatter.format(biller.getCode()), biller.getCode())
            :
            TuplesKt.to((Object)(biller.getCode() != null?biller.getCode():""), (Object)(String)null);
        return code;
    }

    public final void search(final String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Results are delivered asynchronously through getBillerResults, not returned from this
        // call.
        this.searchHelper.setQuery(query);
    }

    public final LiveData<Resource<List<BillerPresentationModel>>> getBillerResults() {
        return this.searchHelper.getResults();
    }

    @Override
    protected void onCleared() {
        this.subscriptionManager.dispose();
    }
}
