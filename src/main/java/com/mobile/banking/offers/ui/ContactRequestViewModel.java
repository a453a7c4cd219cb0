/*
 * Keeps the marketing content for a contact request and forwards contact requests to
 * OffersRepository. The result is returned as LiveData wrapping a Resource of Unit.
 * marketingContent is a plain field with no checks, set and read by the screen. sendRequest builds
 * a fresh RequestOfContactRequest from the six fields of the one given, so the repository never
 * receives the caller's object.
 */
package com.mobile.banking.offers.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.offers.data.dto.RequestOfContactRequest;
import com.mobile.banking.offers.data.repository.OffersRepository;
import com.mobile.banking.offers.model.BannerDetailsPresentationModel;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Holds the marketing content and submits contact requests.
 */
public final class ContactRequestViewModel extends ViewModel {
    /**
     * Public and mutable as well as exposed through the setter and getter. Null until something
     * sets it.
     */
    public BannerDetailsPresentationModel marketingContent;
    private final OffersRepository offersRepository;

    @Inject
    public ContactRequestViewModel(OffersRepository offersRepository) {
        this.offersRepository = offersRepository;
    }

    public final void setMarketingContent(BannerDetailsPresentationModel marketingContent) {
        this.marketingContent = marketingContent;
    }

    public final BannerDetailsPresentationModel getMarketingContent() {
        return marketingContent;
    }

    /**
     * Submits a copy of @param request through the offers repository.
     */
    public final LiveData<Resource<Unit>> sendRequest(final RequestOfContactRequest request) {
        // Copies contentId, companyId, email, phone, contactHours and comment in constructor
        // order. A null request throws NullPointerException at the first getter.
        return offersRepository.
                submitContactRequest(
                        new RequestOfContactRequest(
                                request.getContentId(),
                                request.getCompanyId(),
                                request.getEmail(),
                                request.getPhone(),
                                request.getContactHours(),
                                request.getComment()
                        )
                );
    }
}
