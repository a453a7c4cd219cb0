/*
 * Exposes two LiveData streams, each fed by a Boolean trigger. Setting a trigger runs switchMap,
 * which calls the repository and passes its LiveData through a mapper. The status stream maps
 * getAccounts results with ContextResultMapper. The result stream maps getDepositAccounts results
 * with ServicesResultMapper. The activity calls triggerResult and observes getResultLiveData.
 */
package com.mobile.banking.core.ui.contextMessage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureSettings;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMessageViewModel extends  ErrorAggregatingViewModel {

    private final  LiveData<Resource<FeatureStatus>>statusLiveData;
    private final LiveData<Resource<FeatureSettings>>resultLiveData;
    private  final ServicesRepository contextRepository;
    /**
     * Triggers carry no meaningful value; only the act of setting them matters to switchMap.
     */
    private  final MutableLiveData<Boolean> statusTrigger;
    private final MutableLiveData<Boolean> resultTrigger;

    public final LiveData<Resource<FeatureStatus>> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final LiveData<Resource<FeatureSettings>> getResultLiveData() {
        return this.resultLiveData;
    }

    private final LiveData<Resource<FeatureStatus>> createStatusLiveData() {
        // switchMap drops the previous repository source each time the trigger is set, so calling
        // triggerStatus twice issues a fresh getAccounts query and only the newest one feeds
        // statusLiveData. Nothing runs until the trigger is set while the result is observed.
        LiveData dataL = Transformations.switchMap(this.statusTrigger, (Function)(new Function() {
            public final LiveData<Resource<FeatureStatus>> selectStatus(Boolean it) {
                return Transformations.map(getContextRepository(ContextMessageViewModel.this).getAccounts(), ContextResultMapper.INSTANCE);
            }

            @Override
            public Object apply(Object input) {
                return this.selectStatus((Boolean)input);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(dataL, "Transformations.switchMa\u2026)\n            }\n        }");
        return dataL;
    }

    private final LiveData<Resource<FeatureSettings>> createResultLiveData() {
        LiveData dataS = Transformations.switchMap(this.resultTrigger, (Function)(new Function() {
            public final LiveData selectResult(Boolean it) {
                // Each result request calls getDepositAccounts anew and maps every emitted
                // Resource through ServicesResultMapper.
                return Transformations.map(getContextRepository(ContextMessageViewModel.this).getDepositAccounts(), ServicesResultMapper.INSTANCE);
            }

            @Override
            public Object apply(Object input) {
                return this.selectResult((Boolean)input);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(dataS, "Transformations.switchMa\u2026)\n            }\n        }");
        return dataS;
    }

    public final void triggerStatus() {
        this.statusTrigger.setValue(true);
    }

    /**
     * setValue is the main-thread LiveData setter, so this is expected to be called from the UI
     * thread, as the Done handler does.
     */
    public final void triggerResult() {
        this.resultTrigger.setValue(true);
    }

    public static final ServicesRepository getContextRepository(ContextMessageViewModel viewModel) {
        return viewModel.contextRepository;
    }

    @Inject
    public ContextMessageViewModel(ServicesRepository contextRepository) {
        super(contextRepository);
        Intrinsics.checkParameterIsNotNull(contextRepository, "contextRepository");

        this.contextRepository = contextRepository;
        // Both triggers must exist before createStatusLiveData and createResultLiveData run, since
        // those pass the trigger fields to switchMap; reversing the order would pass null sources.
        this.statusTrigger = new MutableLiveData<>();
        this.resultTrigger = new MutableLiveData<>();
        this.statusLiveData = this.createStatusLiveData();
        this.resultLiveData = this.createResultLiveData();
    }
}
