/*
 * Rebuilds a FeatureSettings Resource for the result stream. Present data keeps its status and
 * data. Null data keeps its status and error, with data set to null. A null input gives null.
 */
package com.mobile.banking.core.ui.contextMessage;

import androidx.arch.core.util.Function;

import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureSettings;
import com.mobile.banking.core.data.result.Resource;

final  class ServicesResultMapper<I, O> implements Function {
    public static final ServicesResultMapper INSTANCE = new ServicesResultMapper();

    public final Resource<FeatureSettings> mapResult(Resource<FeatureSettings> result) {
        // Identical logic to ContextResultMapper, typed for FeatureSettings so the activity's
        // StateViewController receives the expected type.
        return result != null && result.getData() != null ? new Resource(result.getStatus(), result.getData()) : (result != null ? new Resource(result.getStatus(), null, result.getError()) : null);
    }

    @Override
    public Object apply(Object input) {
        return this.mapResult((Resource)input);
    }
}
