/*
 * Turns one contextual-marketing content record and a date string into the parcelable model that
 * the banner details screen displays. createPresentationModel replaces a null title or text with
 * an empty string. It builds the image Uri through the injected EndpointProvider from a fixed
 * graphic-content path plus the content's graphic id. It also derives the contact and learn-more
 * flags from the content's actions and link. The static $default variant puts in an empty date
 * when the mask asks for it, then delegates to createPresentationModel.
 */
package com.mobile.banking.offers.model;

import android.net.Uri;

import com.mobile.banking.core.data.cookies.EndpointProvider;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class BannerDetailsMapper {
    private final EndpointProvider uriCreator;

    public final BannerDetailsPresentationModel createPresentationModel(ContextualMarketingContent marketingContent, String date) {
        Intrinsics.checkParameterIsNotNull(marketingContent, "marketingContent");
        Intrinsics.checkParameterIsNotNull(date, "date");
        String rawTitle = marketingContent.getTitle();
        if (rawTitle == null) {
            rawTitle = "";
        }

        String title = rawTitle;
        String rawMessage = marketingContent.getTextContent();
        if (rawMessage == null) {
            rawMessage = "";
        }

        String message = rawMessage;
        // The graphic id is appended to the fixed path, so an id of 42 gives
        // "mobile/contextual-marketing/graphic-content/42" before buildUri resolves it.
        Uri imageUri = this.uriCreator.buildUri("mobile/contextual-marketing/graphic-content/" + marketingContent.getGraphicContentId());
        int label = R.drawable.ad;
        String learnMoreUrl = marketingContent.getLinkTo();
        String detailsId = marketingContent.getId();
        // The contact button shows only when actions exist and requestContact equals Boolean true;
        // a null or false requestContact hides it.
        boolean showContactButton = marketingContent.getActions() != null && Intrinsics.areEqual(marketingContent.getActions().getRequestContact(), Boolean.valueOf(true));
        CharSequence linkTo = (CharSequence)marketingContent.getLinkTo();
        // A null or zero-length link hides learn more; a link holding only a space has length 1
        // and still shows it.
        boolean linkMissing = linkTo == null || linkTo.length() == 0;

        boolean showLearnMore = !linkMissing;
        // learnMoreUrl is passed even when null, but detailsId must not be null because the model
        // constructor rejects a null id.
        return new BannerDetailsPresentationModel(title, message, label, date, detailsId, imageUri, learnMoreUrl, showContactButton, showLearnMore);
    }

    // Default-argument variant: bit 2 of the mask means the date was omitted.
    public static BannerDetailsPresentationModel createPresentationModel$default(BannerDetailsMapper mapper, ContextualMarketingContent content, String date, int mask, Object marker) {
        if ((mask & 2) != 0) {
            date = "";
        }

        return mapper.createPresentationModel(content, date);
    }

    @Inject
    public BannerDetailsMapper(EndpointProvider uriCreator) {
        Intrinsics.checkParameterIsNotNull(uriCreator, "uriCreator");
        this.uriCreator = uriCreator;
    }
}
