/*
 * Rebuilds a FeatureStatus Resource for the status stream. When data is present, it copies status
 * and data. When data is null, it copies status and error with null data. A null input maps to
 * null.
 */
package com.mobile.banking.core.ui.contextMessage;

import androidx.arch.core.util.Function;

import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.result.Resource;

final  class ContextResultMapper<I, O> implements Function {
    public static final ContextResultMapper INSTANCE = new ContextResultMapper();

    public final Resource<FeatureStatus> mapResult(Resource<FeatureStatus> result) {
        // Example: a Resource carrying an error and no data becomes a new Resource with the same
        // status, null data and that error.
        return result != null && result.getData() != null ? new Resource(result.getStatus(), result.getData()) : (result != null ? new Resource(result.getStatus(), null, result.getError()) : null);
    }

    @Override
    public Object apply(Object input) {
        return this.mapResult((Resource)input);
    }
}
