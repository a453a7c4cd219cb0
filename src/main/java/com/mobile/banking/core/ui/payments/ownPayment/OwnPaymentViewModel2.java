/*
 * Holds the state of a payment between two of the user's own accounts and runs its server requests
 * as LiveData chains. Account ids are resolved through ProfileStore into a debited account
 * (targetAccount) and a credited account (sourceAccount). Each choice publishes a PaymentParams
 * card and recomputes whether submission is allowed. Firing accountsTrigger, detailsTrigger or
 * submitRequest makes a switchMap start a repository call that reads the current fields, so the
 * accounts and currency must be set before those triggers fire. A submit builds a
 * PaymentOwnRequest from the fields and extras, and a successful response is paired with a
 * PaymentSummary.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.Pair;

import com.mobile.banking.core.data.lifecycle.SingleLiveEvent;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.AccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentOwnRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentsOwnResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.ui.payments.base.newPayment.BaseNewPaymentViewModel;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummary;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.text.AmountFormatter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

public class OwnPaymentViewModel2 extends BaseNewPaymentViewModel {
    private final PaymentsRepository repository2;
    private final ProfileStore accountParser;
    private final StringConverter formatter;
    private final ValueFormatter amountFormatter;
    private final AmountFormatter numberUtils;
    /**
     * Null while the amount field is empty; a value above zero is one of the conditions for
     * canSubmit.
     */
    private BigDecimal amount;
    /**
     * Filled by setDescription, which setTargetAccount calls with the debited account's currency;
     * buildSubmitRequest sends it as the request currency and falls back to the debited account's
     * currency while it is null.
     */
    private String setNote;
    /**
     * Sent as the request description only when Navigator reports custom notes enabled.
     */
    private String customNote;
    private MutableLiveData<Boolean> canSubmit;
    private SingleLiveEvent<Void> moreDataTrigger;
    private SingleLiveEvent<CorePaymentsMoreData> moreData;
    /**
     * Starts as an empty built instance, so buildSubmitRequest can read its getters before any
     * extras are set; replaced by setPaymentExtras or applyDetails.
     */
    private CorePaymentsMoreData paymentExtras;
    private SingleLiveEvent<Void> detailsTrigger;
    private SingleLiveEvent<Void> accountsTrigger;
    private SingleLiveEvent<PaymentOwnRequest> submitRequest;
    private LiveData<Resource<Pair<ArrayList<String>, String>>> accountChoices;
    private LiveData<Resource<ArrayList<String>>> accountNames;
    private LiveData<Resource<Pair<PaymentSummary, PaymentsOwnResponse>>> summary;
    /**
     * fromCard carries the debited (target) account card and toCard the credited (source) one;
     * getTargetCard returns fromCard and getSourceCard returns toCard.
     */
    private MutableLiveData<PaymentParams> fromCard;
    private MutableLiveData<PaymentParams> toCard;
    private StartupData.Account sourceAccount;
    private StartupData.Account targetAccount;
    private SingleLiveEvent<String> errorMessage;
    private MutableLiveData<Pair<String, String>> resultMessage;
    /**
     * Extra gate for canSubmit; setSubmitEnabled changes it without republishing canSubmit.
     */
    private boolean enabled = true;
    private final Navigator preferences;

    /**
     * Two-slot pattern for summary titles and names: the parsed account number goes first and the
     * formatLabel text second, giving "number | label"; setSummaryFormat replaces it for later
     * submits.
     */
    private String summaryFormat = "%s | %s";

    @Inject
    public OwnPaymentViewModel2(PaymentsRepository repository2,
                                ScheduleHolder payments,
                                DateSelection errorHandler,
                                ProfileStore accountParser,
                                StringConverter formatter,
                                ValueFormatter amountParser,
                                Navigator preferences) {
        // The base class gets the same repository, profile store and value formatter, in its own
        // argument order.
        super(repository2, payments, accountParser, errorHandler, amountParser);
        this.repository2 = repository2;
        this.accountParser = accountParser;
        this.formatter = formatter;
        this.amountFormatter = amountParser;
        this.numberUtils = AmountFormatter.getInstance();
        this.paymentExtras = CorePaymentsMoreData.builder().build();
        this.preferences = preferences;

        // initLiveData2 attaches switchMaps to the triggers created here, so the triggers have to
        // exist first.
        initEvents();
        initLiveData2();
    }

    private void initLiveData2() {
        accountChoices = createAccountChoicesLiveData();
        accountNames = createAccountNamesLiveData();
        summary = createSummaryLiveData();
    }

    private LiveData<Resource<Pair<PaymentSummary, PaymentsOwnResponse>>> createSummaryLiveData() {
        // Each value put on submitRequest starts one repository call; when a new request arrives,
        // switchMap stops following the previous call's LiveData.
        return Transformations.switchMap(submitRequest, this::buildSummaryData);
    }

    /**
     * The request is captured in the lambda, so the summary lists the amount, dates and notes that
     * were actually sent.
     */
    private LiveData buildSummaryData(PaymentOwnRequest request) {
        LiveData<Resource<PaymentsOwnResponse>> liveData = repository2.getOwnPayments(request);
        return Transformations.map(liveData, response -> combineSummary(request, response));
    }

    /**
     * On success the summary pair is built; for loading or error the status and error pass through
     * with null data, so observers get progress and failures in the same type. The accounts are
     * read when the response arrives, not when the request was made.
     */
    private Resource combineSummary(PaymentOwnRequest request,
                                    Resource<PaymentsOwnResponse> response) {
        if (response.isSuccess()) {
            Pair<PaymentSummary, PaymentsOwnResponse> data =
                    new Pair<>(buildSummary(request), response.getData());
            return new Resource<>(response.getStatus(), data, response.getError());
        }
        return new Resource<>(response.getStatus(), null, response.getError());
    }

    /**
     * Title and subtitle both show the debited account as "number | label", and sender and payer
     * come from it; recipient, payee, recipient name and bank name come from the credited account.
     * The amount goes into the rate slot and the execution date into both date and message. Tags
     * and options come from findSubAccounts for the DEBIT and CREDIT types. Both accounts must be
     * chosen, because payer, payee and recipient name read them directly.
     */
    private PaymentSummary buildSummary(PaymentOwnRequest request) {
        return PaymentSummary.newBuilder()
                .setTransferType(accountNumber)
                .setTitle(targetAccount != null ? String.format(summaryFormat,
                        formatter.parse(targetAccount.getNumber()), formatLabel(targetAccount)) : null)
                .setSubtitle(targetAccount != null ? String.format(summaryFormat,
                        formatter.parse(targetAccount.getNumber()), formatLabel(targetAccount)) : null)
                .setSenderAccount(targetAccount != null ? targetAccount.getDisplayName() : null)
                .setPayer(targetAccount.getDisplayName())
                .setRecipientAccount(sourceAccount != null ? sourceAccount.getDisplayName() : null)
                .setPayee(sourceAccount.getDisplayName())
                .setRecipientName(String.format(summaryFormat, formatter.parse(sourceAccount.getNumber()), formatLabel(sourceAccount)))
                .setBankName(sourceAccount != null ? String.format(summaryFormat, formatter.parse(sourceAccount.getNumber()), formatLabel(sourceAccount)) : null)
                .setRate(request.getAmount())
                .setCurrency(request.getCurrency())
                .setDate(request.getExecutionDate())
                .setMessage(request.getExecutionDate())
                .setOwnerAddress(request.getCustomerReference())
                .setNote(request.getComment())
                .setTags(findSubAccounts("DEBIT", request))
                .setOptions(findSubAccounts("CREDIT", request))
                .setDescription(request.getDescription())
                .build();
    }

    private LiveData<Resource<ArrayList<String>>> createAccountNamesLiveData() {
        // reloadAccounts fires accountsTrigger; each firing queries the accounts that can be
        // credited, using the debited account and the current currency.
        return Transformations.switchMap(accountsTrigger, this::loadAccountNames);
    }

    /**
     * targetAccount must be set, since its id is read when the trigger fires.
     */
    private LiveData loadAccountNames(Void ignored) {
        LiveData<Resource<AccountsResponse>> liveData =
                repository2.getCreditableAccounts(targetAccount.getId(), getCurrency());
        return Transformations.map(liveData, OwnPaymentViewModel2::extractAccountNames);
    }

    /**
     * Keeps only the id list from a successful response that has data; otherwise status and error
     * pass through, so a success without a body arrives as a success with null data.
     */
    private static Resource extractAccountNames(Resource<AccountsResponse> accountNames2) {
        if (accountNames2.isSuccess() && accountNames2.getData() != null) {
            return Resource.success(accountNames2.getData().getAccountIds());
        }
        return new Resource<>(accountNames2.getStatus(), null, accountNames2.getError());
    }

    private LiveData<Resource<Pair<ArrayList<String>, String>>> createAccountChoicesLiveData() {
        // clearDetails fires detailsTrigger, which reloads account names for accountNumber and the
        // current currency.
        return Transformations.switchMap(detailsTrigger, this::fetchPayments);
    }

    private LiveData fetchPayments(Void ignored) {
        return Transformations.map(repository2.getAccountNames(accountNumber, getCurrency()),
                this::mapAccountChoices);
    }

    /**
     * A success yields the returned ids paired with the debited account's id, so that account must
     * be set when the response arrives.
     */
    private Resource mapAccountChoices(Resource<AccountNamesResponse> accountChoices) {
        if (accountChoices.isSuccess() && accountChoices.getData() != null) {
            return Resource.success(new Pair(accountChoices.getData().getAccountIds(), targetAccount.getId()));
        }
        return new Resource<>(accountChoices.getStatus(), null, accountChoices.getError());
    }

    private void initEvents() {
        canSubmit = new MutableLiveData<>();
        moreDataTrigger = new SingleLiveEvent<>();
        moreData = new SingleLiveEvent<>();
        detailsTrigger = new SingleLiveEvent<>();
        accountsTrigger = new SingleLiveEvent<>();
        submitRequest = new SingleLiveEvent<>();
        fromCard = new MutableLiveData<>();
        toCard = new MutableLiveData<>();
        errorMessage = new SingleLiveEvent<>();
        resultMessage = new MutableLiveData<>();
    }

    /**
     * Id of the credited account, or null when none is chosen.
     */
    public String initResult() {
        return sourceAccount != null ? sourceAccount.getId() : null;
    }

    public LiveData<Resource<Pair<PaymentSummary, PaymentsOwnResponse>>> createResultLiveData() {
        return summary;
    }

    public LiveData<Resource<ArrayList<String>>> initLiveData() {
        return accountNames;
    }

    /**
     * Reads the last loaded value without observing: an empty list when nothing has loaded yet,
     * but null when the last resource carried no data, such as loading or error.
     */
    public ArrayList<String> triggerRefresh() {
        Resource<ArrayList<String>> result = accountNames.getValue();
        return result != null ? result.getData() : new ArrayList<>();
    }

    public LiveData<Resource<Pair<ArrayList<String>, String>>> getAccountChoices() {
        return accountChoices;
    }

    /**
     * Copies the resolved account's currency into the base class, so the later account queries use
     * it; an unknown id clears the currency.
     */
    public void selectTargetAccount(String accountId) {
        setTargetAccount(accountId);
        setCurrency(targetAccount != null ? targetAccount.getCurrency() : null);
    }

    public StartupData.Account getSourceAccount() {
        return sourceAccount;
    }

    /**
     * A null id clears the credited account and its card. The card takes the debited account's
     * currency, so setTargetAccount has to run first.
     */
    public void setSourceAccount(String targetAccountId) {
        sourceAccount = targetAccountId != null ? accountParser.findContactByType(targetAccountId) : null;
        PaymentParams params = sourceAccount != null ? new PaymentParams(
                sourceAccount.getDisplayName(),
                formatter.parse(sourceAccount.getNumber()),
                resolveValue(sourceAccount.getCompanyName(), sourceAccount.getCompanyId()),
        targetAccount.getCurrency()) : null;
        // Publishing null lets observers clear the card.
        toCard.setValue(params);
        updateSubmitState();
    }

    public StartupData.Account getTargetAccount() {
        return targetAccount;
    }

    /**
     * A matched account gets a card with display name, parsed number, formatLabel text and
     * currency, and its currency is also stored through setDescription; no match publishes a null
     * card and leaves setNote unchanged.
     */
    public void setTargetAccount(String accountListId) {
        targetAccount = accountParser.findContactByType(accountListId);

        PaymentParams params = targetAccount == null ? null :
                new PaymentParams(targetAccount.getDisplayName(),
                        getSourceAmountText(),
                        getTargetAmountText(),
                        targetAccount.getCurrency());
        if (targetAccount != null) {
            setDescription(targetAccount.getCurrency());
        }
        fromCard.setValue(params);
        updateSubmitState();
    }

    private String getSourceAmountText() {
        return formatter.parse(targetAccount.getNumber());
    }

    private String getTargetAmountText() {
        return formatLabel(targetAccount);
    }

    public void updateSubmitState() {
        canSubmit.setValue(canSubmitNow());
    }

    /**
     * Requires a credited account, an amount above zero and the enabled flag; the debited account
     * is not checked. Example: with both accounts chosen, an amount of 0 or an empty field (null)
     * still gives false.
     */
    private Boolean canSubmitNow() {
        return sourceAccount != null
                && amount != null && amount.compareTo(BigDecimal.ZERO) > 0
                && enabled;
    }

    public void reloadAccounts() {
        accountsTrigger.call();
    }

    // True when both accounts are chosen and their currencies differ.
    public boolean hasDifferentAccounts() {
        return targetAccount != null && this.sourceAccount != null && !targetAccount.getCurrency().equals(this.sourceAccount.getCurrency());
    }

    public MutableLiveData<PaymentParams> getTargetCard() {
        return fromCard;
    }

    public MutableLiveData<PaymentParams> getSourceCard() {
        return toCard;
    }

    /**
     * Empty text maps to null and so disables submit; other text is normalized by numberUtils
     * before amountFormatter turns it into a BigDecimal.
     */
    public void setAmountText(CharSequence amountText2) {
        String value = amountText2.toString();
        this.amount = value.isEmpty() ? null : amountFormatter.parseDecimal(numberUtils.normalizeDecimal(value));
        updateSubmitState();
    }

    /**
     * The value ends up as the request currency in buildSubmitRequest, not as its description.
     */
    public void setDescription(String description) {
        this.setNote = description;
        updateSubmitState();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount2) {
        this.amount = amount2;
        updateSubmitState();
    }

    public MutableLiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    /**
     * moreDataTrigger only signals; the extras themselves travel on moreData when publishMoreData
     * runs.
     */
    public void triggerMoreData() {
        moreDataTrigger.call();
    }

    public SingleLiveEvent<Void> getMoreDataTrigger() {
        return moreDataTrigger;
    }

    public void publishMoreData() {
        moreData.setValue(paymentExtras);
    }

    public void setPaymentExtras(CorePaymentsMoreData paymentExtras2) {
        paymentExtras = paymentExtras2;
        updateSubmitState();
    }

    public SingleLiveEvent<CorePaymentsMoreData> getMoreData() {
        return moreData;
    }

    public void clearDetails() {
        detailsTrigger.call();
    }

    /**
     * Each call builds a new request from the current state and starts the summary chain; the
     * debited account and selectedDate must be set, as the builder reads them directly.
     */
    public void submit() {
        submitRequest.setValue(buildSubmitRequest());
    }

    /**
     * Extras map type to customer reference and date to comment, the company id comes from the
     * profile's personal data, and template saving is always off.
     */
    private PaymentOwnRequest buildSubmitRequest() {
        return PaymentOwnRequest.builder()
                .setDebitedAccountId(targetAccount.getId())
                .setCreditedAccountId(sourceAccount != null ? sourceAccount.getId() : null)
                .setAmount(amount)
                .setCurrency(setNote == null ? targetAccount.getCurrency() : setNote)
                .setDescription(resolveNote())
                .setExecutionDate(amountFormatter.formatInputDate(selectedDate.getTime()))
                .setCompanyId(accountParser.getProfileData().getPersonalData().getCompanyId())
                .setType(accountNumber)
                .setCustomerReference(paymentExtras.getType())
                .setComment(paymentExtras.getDate())
                .setConfirmations(buildPaymentItems())
                .setSaveTemplate(false)
                .build();
    }

    /**
     * The Navigator flag chooses between the note from setCustomNote and the extras' code; with
     * the flag on, an unset customNote is sent as null.
     */
    private String resolveNote() {
        if (preferences.isCustomNoteEnabled()) {
            return customNote;
        }

        return paymentExtras.getCode();
    }

    /**
     * Required fields become a DEBIT confirmation and optional fields a CREDIT one, each only when
     * its list is not empty. Example: only optional fields gives one CREDIT item; neither gives
     * null, not an empty list.
     */
    private ArrayList<PaymentOwnRequest.Confirmation> buildPaymentItems() {
        if (paymentExtras == null) {
            return null;
        } else {
            ArrayList<PaymentOwnRequest.Confirmation> items = new ArrayList<>();
            if (ValueUtils.isNotEmpty(paymentExtras.getRequiredFields())) {
                items.add(PaymentOwnRequest.Confirmation.builder()
                        .setType("DEBIT")
                        .setEmails(paymentExtras.getRequiredFields())
                        .build());
            }
            if (ValueUtils.isNotEmpty(paymentExtras.getOptionalFields())) {
                items.add(PaymentOwnRequest.Confirmation.builder()
                        .setType("CREDIT")
                        .setEmails(paymentExtras.getOptionalFields())
                        .build());
            }
            return items.isEmpty() ? null : items;
        }
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Restores the form from saved details: extras first, then the debited account before the
     * credited one because the credited card needs the debited currency, then the amount. When
     * both accounts are set with different currencies, resultMessage gets the formatted amount and
     * its currency; otherwise errorMessage gets the plain amount text. orderDetails must carry an
     * amount.
     */
    public void applyDetails(OwnPaymentDetailsResponse details, OrderDetailsResponse orderDetails) {
        paymentExtras = CorePaymentsMoreData.builder().fromDetailsResponse(details);
        setTargetAccount(details.getDebitedAccountId());
        setSourceAccount(details.getCreditedAccountId());
        setAmount(orderDetails.getAmount());

        if (hasDifferentAccounts()) {
            resultMessage.setValue(new Pair<>(
                    amountFormatter.formatCurrency(orderDetails.getAmount(), orderDetails.getCurrency()),
                    orderDetails.getCurrency()
            ));
        } else {
            errorMessage.setValue(orderDetails.getAmount().toString());
        }
    }

    public MutableLiveData<Pair<String, String>> getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(Pair<String, String> pair) {
        this.resultMessage.setValue(pair);
    }

    public void setSummaryFormat(String summaryFormat) {
        this.summaryFormat = summaryFormat;
    }

    /**
     * False only when the list contains the credited account's id; a null list or no credited
     * account counts as available.
     */
    public boolean isAccountAvailable(ArrayList<String> accounts) {
        if (accounts != null && sourceAccount != null) {
            for (String account: accounts) {
                if (account.equals(sourceAccount.getId())) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    /**
     * canSubmit keeps its old value until another setter calls updateSubmitState.
     */
    public void setSubmitEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setCustomNote(String customNote) {
        this.customNote = customNote;
        updateSubmitState();
    }
}
