/*
 * Reduces a Resource of event items to a Boolean that is true only for SUCCESS status and false
 * for every other status; the single shared INSTANCE serves as the mapping function for LiveData
 * transformations.
 */
package com.mobile.banking.core.ui.home.fragments;

import androidx.arch.core.util.Function;

import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class SuccessStatusMapper<I, O> implements Function {
    public final boolean isSuccess(Resource<List<EventItemModel>>
	    it) {
	Intrinsics.checkExpressionValueIsNotNull(it, "it");

	ResourceStatus status = it.getStatus();
	boolean success = true;
	switch (status) {
	    case SUCCESS:
		break;
	    default:
		success = false;
		break;
	}

	return success;
    }

    @Override
    public Object apply(Object input) {
	// An input that is not a Resource fails this cast with ClassCastException.
	Resource it = (Resource) input;

	return this.isSuccess(it);
    }

    public static final SuccessStatusMapper INSTANCE = new SuccessStatusMapper();
}
