/*
 * Converts a home-screen event item into the banner details presentation model by handing its
 * details payload and date to the model-layer mapper.
 */
package com.mobile.banking.offers.ui

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel
import com.mobile.banking.offers.model.BannerDetailsPresentationModel
import javax.inject.Inject

class BannerDetailsMapper @Inject constructor(
    private val bannerDetailsModelTransformer: com.mobile.banking.offers.model.BannerDetailsMapper
) : ErrorAggregatingViewModel() {

    fun toPresentationModel(eventItemModel: EventItemModel): BannerDetailsPresentationModel {
        // The cast throws ClassCastException if detailsData is null or holds any other type.
        val bannerDetails = eventItemModel.detailsData as ContextualMarketingContent
        return bannerDetailsModelTransformer.createPresentationModel(bannerDetails, eventItemModel.date)
    }
}
