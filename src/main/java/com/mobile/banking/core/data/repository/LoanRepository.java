/*
 * Forwards two PIN-change calls to the MobileApi passed in. One overload requests a challenge and
 * the other submits a signature for verification. The repository keeps no state, and each overload
 * returns the Single from MobileApi with no caching or mapping added here.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeResult;
import com.mobile.banking.core.data.model.servicesModel.d.b.SignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.d.b.SignaturePlaceholder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoanRepository{
    @Inject
    public LoanRepository() {
    }

    public Single<ChallengeResult> fetchLoanHistory(MobileApi service, ChallengeRequest challengeRequest) {
        return service.requestPinChangeChallenge(challengeRequest);
    }

    public Single<SignaturePlaceholder> fetchLoanHistory(MobileApi service, SignatureRequest signatureRequest) {
        return service.verifyPinChange(signatureRequest);
    }
}
