/*
 * Loads the data for the payment-details screen as a chain of LiveData lookups against
 * PaymentRepository. Three inputs (a status id, a biller id and a payment id with its type) each
 * switchMap into one repository call. A successful status or biller result posts the next input,
 * so a bill payment goes through the biller before its details, while other payments go straight
 * to the details. The last step joins the latest charges and biller values with the order details
 * through PaymentDetailsMapper. reload rebuilds every input and output, so observers must attach
 * after it.
 */
package com.mobile.banking.thaipayments.ui.base.details.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.ui.authorization.list.viewmodel.OrderDetailsViewModel;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.details.PaymentDetailsBundle;
import com.mobile.banking.thaipayments.ui.base.details.PaymentDetailsMapper;

import javax.inject.Inject;

public class PaymentDetailsViewModel extends OrderDetailsViewModel {

    /**
     * Status id input; switchMap turns each new value into the charges output held in
     * detailsSource.
     */
    private MutableLiveData<String> statusInput;

    private MutableLiveData<String> billIdInput;

    /**
     * Payment id and internal type for the final details fetch, which is the last input set in the
     * chain.
     */
    private MutableLiveData<Pair<String, String>> detailsPairInput;

    /**
     * Holds the charges result of the status lookup; buildBundle reads its current value.
     */
    private LiveData<Resource<Charges>> detailsSource;

    /**
     * Carries the finished PaymentDetailsBundle, or the error of the details fetch, as the last
     * output of the chain.
     */
    private LiveData<Resource<PaymentDetailsBundle>> errorSource;

    private LiveData<Resource<BillerCatalog>> billSource;

    private PaymentRepository paymentRepository;

    private PaymentDetailsMapper detailsMapper;

    private PaymentTypeRouter paymentTypeRouter;

    @Inject
    public PaymentDetailsViewModel(PaymentRepository paymentRepository, PaymentDetailsMapper detailsMapper,
                                   PaymentTypeRouter paymentTypeRouter) {
        super(paymentRepository);
        this.paymentRepository = paymentRepository;
        this.detailsMapper = detailsMapper;
        this.paymentTypeRouter = paymentTypeRouter;

        initSources();
    }

    private void initSources() {
        initInputs();
        initOutputs();
    }

    /**
     * Discards the old inputs and outputs along with any values already posted. Observers still
     * attached to the old objects receive nothing more.
     */
    public void reload() {
        initSources();
    }

    private void initInputs() {
        billIdInput = new MutableLiveData<>();
        statusInput = new MutableLiveData<>();
        detailsPairInput = new MutableLiveData<>();
    }

    private void initOutputs() {
        detailsSource = buildDetailsSource();
        errorSource = buildErrorSource();
        billSource = buildBillSource();
    }

    private LiveData<Resource<Charges>> buildDetailsSource() {
        // switchMap drops the previous status request when a new id is set, so only the latest
        // status feeds the output.
        return Transformations.switchMap(statusInput, statusId -> fetchStatus(statusId));
    }

    private LiveData fetchStatus(String statusId) {
        return Transformations.map(paymentRepository.getStatus(statusId),
                statusResponse -> {

                    if (statusResponse != null && statusResponse.getData() != null) {

                        // Only a SUCCESS that carries data advances the chain, and only once order
                        // details are known. A non-success state that already carries data is
                        // passed on without routing.
                        if (statusResponse.getStatus() == ResourceStatus.SUCCESS) {
                            if (orderDetails != null) {
                                routeOrderDetails(orderDetails);
                            }
                        }

                        return new Resource<>(statusResponse.getStatus(), statusResponse.getData());
                    } else {
                        // A null repository emission maps to null. A result without data keeps its
                        // status and error but no data.
                        return statusResponse != null ? new Resource<>(statusResponse.getStatus(), null, statusResponse.getError()) : null;
                    }
                });
    }

    // Bill payments load the biller first; the payment details follow once it has arrived.
    private void routeOrderDetails(OrderDetailsResponse orderDetails) {
        // Example: for a bill-payment type T, T itself is posted as the biller id; for any other
        // type, the pair of internal id and T goes straight to the details fetch. Every successful
        // status result routes again, which restarts the later fetches through switchMap.
        if (paymentTypeRouter.isBillPayment(orderDetails.getInternalType())) {
            postBillId(orderDetails.getInternalType());
        } else {
            postDetailsPair(orderDetails.getInternalId(), orderDetails.getInternalType());
        }
    }

    private void postDetailsPair(String paymentId, String operationType) {
        // setValue must run on the main thread, so every caller, including setOrderDetails, has to
        // be on it.
        detailsPairInput.setValue(new Pair<>(paymentId, operationType));
    }

    private void postBillId(String billerId) {
        billIdInput.setValue(billerId);
    }

    private LiveData<Resource<PaymentDetailsBundle>> buildErrorSource() {
        return Transformations.switchMap(detailsPairInput, paymentData -> fetchPaymentDetails(paymentData));
    }

    private LiveData fetchPaymentDetails(Pair<String, String> paymentData) {

        return Transformations.map(paymentRepository.getDetails(paymentData),
                stringResource -> buildBundle(stringResource));
    }

    /**
     * Charges and biller data come from the current values of the other two outputs, so either is
     * null if that output has not delivered data. The repository data is cast to
     * PaymentDetailsResponse, so getDetails must emit that type.
     */
    private Resource buildBundle(Resource stringResource) {
        if (stringResource != null && stringResource.getData() != null) {

            Charges config = extractCharges();
            PaymentDetailsResponse details = (PaymentDetailsResponse) stringResource.getData();

            PaymentDetailsBundle bundle = detailsMapper.create(orderDetails, config,
                    details, extractBillDetails());

            return new Resource(stringResource.getStatus(), bundle);
        } else {
            return stringResource != null ? new Resource(stringResource.getStatus(), null, stringResource.getError()) : null;
        }
    }

    private Charges extractCharges() {
        // Null when the status output has not emitted or emitted no data; the mapper then receives
        // null charges.
        return getDetailsSource().getValue() != null && getDetailsSource().getValue().getData() != null ? getDetailsSource().getValue().getData() : null;
    }

    public LiveData<Resource<Charges>> getDetailsSource() {
        return detailsSource;
    }

    private BillerCatalog extractBillDetails() {
        return getBillSource().getValue() != null && getBillSource().getValue().getData() != null ? getBillSource().getValue().getData() : null;
    }

    public LiveData<Resource<BillerCatalog>> getBillSource() {
        return billSource;
    }

    private LiveData<Resource<BillerCatalog>> buildBillSource() {
        return Transformations.switchMap(billIdInput, billId -> fetchBill(billId));
    }

    private LiveData<Resource<BillerCatalog>> fetchBill(String billId) {
        return Transformations.map(paymentRepository.getBill(billId),
                billResponse -> {

                    if (billResponse != null && billResponse.getData() != null) {

                        // Once the biller arrives, the details pair is posted with the current
                        // order's id and type, which completes the bill-payment chain.
                        if (billResponse.getStatus() == ResourceStatus.SUCCESS) {
                            if (orderDetails != null) {
                                postDetailsPair(orderDetails.getInternalId(), orderDetails.getInternalType());
                            }
                        }

                        return new Resource<>(billResponse.getStatus(), billResponse.getData());
                    } else {
                        return billResponse != null ? new Resource<>(billResponse.getStatus(), null, billResponse.getError()) : null;
                    }
                });
    }

    @Override
    public void setOrderDetails(OrderDetailsResponse orderDetails) {
        // The superclass stores the order details first, because routing here and the later
        // callbacks read that stored field. Routing starts the chain at once, without waiting for
        // a status result.
        super.setOrderDetails(orderDetails);
        routeOrderDetails(orderDetails);
    }

    public LiveData<Resource<PaymentDetailsBundle>> getErrorSource() {
        return errorSource;
    }
}
