package com.mobile.banking.core.data.cookies;

import a.b.l;

import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.EnrollmentRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse;
import com.mobile.banking.core.data.model.servicesModel.activations.delete.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.EmptyDeviceToken;
import com.mobile.banking.core.data.model.servicesModel.balances.AccountBalance;
import com.mobile.banking.core.data.model.servicesModel.account.AccountRequest;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.BankList;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.BranchList;
import com.mobile.banking.core.data.model.servicesModel.details.device.DeviceIdRequest;
import com.mobile.banking.core.data.model.servicesModel.details.device.NonceHolder;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyRequest;
import com.mobile.banking.core.data.model.servicesModel.e.b.AccountBalances;
import com.mobile.banking.core.data.model.servicesModel.e.d.DeviceReport;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureSettings;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.groups.CounterpartyGroupsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.events.DashboardEventsResponse;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.events.pages.EventsPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.login.challenge.LoginChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.login.challenge.LoginChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.session.placeholder.SessionPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.session.response.LoginResponse;
import com.mobile.banking.core.data.model.servicesModel.session.response.SignedDeviceRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.CancellationCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.SelectionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.CountsOptions;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.OrderCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.signing.challenge.DispositionSignChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.signing.challenge.DispositionSignChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.signing.order.challenge.OrderSignChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.signing.order.challenge.OrderSignChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.ApprovalCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.SignatureData;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionSignature;
import com.mobile.banking.core.data.model.servicesModel.orders.stub.OrderStub;
import com.mobile.banking.core.data.model.servicesModel.orders.signature.OrderCounters;
import com.mobile.banking.core.data.model.servicesModel.orders.signing.sign.SignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionCounters;
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionSignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.pages.PackageOrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.AccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentOwnRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentsOwnResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeResult;
import com.mobile.banking.core.data.model.servicesModel.pin.challenge.PinChangeChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.pin.verify.PinChangeVerifyRequest;
import com.mobile.banking.core.data.model.servicesModel.d.b.SignaturePlaceholder;
import com.mobile.banking.core.data.model.servicesModel.rates.ExchangeRatesDay;
import com.mobile.banking.core.data.model.servicesModel.smartwatch.AnonymousDataRequest;
import com.mobile.banking.core.data.model.servicesModel.smartwatch.AnonymousDataResponse;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.summary.OrdersSummaryResponse;

import e.c.n;
import e.c.o;
import e.c.s;
import e.c.t;
import e.c.w;
import e.c.x;

import okhttp3.ae;

/**
 * Interfejs API bankowości mobilnej
 *
 */
public interface MobileApi {
    /**
     * Pobieranie sald rachunków użytkownika
     *
     * @param request Filtr sald rachunków
     * @return Salda rachunków
     */
    @o(a = "mobile/dashboards/balances")
    l<AccountBalance> fetchAccountBalances(@e.c.a_2 AccountRequest request);

    /**
     * Pobieranie zmian sald rachunków użytkownika
     *
     * @return Zmiany sald rachunków
     */
    @e.c.f_2(a = "mobile/accounts/balances/changes")
    l<AccountBalances> fetchAccountBalanceChanges();

    /**
     * Pobieranie informacji o rachunku
     *
     * @param id Identyfikator dostępu do szczegółów rachunku
     * @return Szczegóły rachunku
     */
    @e.c.f_2(a = "mobile/accounts/{id}")
    l<AccountDetailsResponse> fetchAccountDetails(@s(a = "id") String id);

    /**
     * Eksport operacji z rachunków
     *
     * @param request Żądanie eksportu operacji
     * @return Dane eksportowanego pliku
     */
    @o(a = "mobile/accounts/operations/export")
    l<ExportResponse> exportAccountOperations(@e.c.a_2 ExportRequest request);

    /**
     * Pobranie pliku spod podanego adresu
     *
     * @param fileUrl Adres pliku
     * @return Zawartość pliku
     */
    @e.c.f_2
    l<ae> downloadFileByUrl(@x String fileUrl);

    /**
     * Pobranie wyeksportowanego pliku
     *
     * @param id Identyfikator pliku
     * @return Zawartość pliku
     */
    @e.c.f_2(a = "mobile/exports/files/{id}")
    @w
    l<ae> downloadExportFile(@s(a = "id") String id);

    /**
     * Pobieranie strony operacji z rachunków
     *
     * @param request Żądanie strony operacji
     * @return Strona operacji
     */
    @o(a = "mobile/accounts/operations/pages")
    l<AccountOperationsVO> fetchAccountOperationsPage(@e.c.a_2 OperationsRequest request);

    /**
     * Pobieranie strony operacji z rachunków z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona operacji
     */
    @e.c.f_2(a = "mobile/accounts/operations/pages")
    l<AccountOperationsVO> fetchAccountOperationsPageByToken(@t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Pobieranie szczegółów operacji z rachunku
     *
     * @param id Identyfikator dostępu do szczegółów operacji
     * @return Szczegóły operacji
     */
    @e.c.f_2(a = "mobile/accounts/operations/{id}")
    l<AccountsOperationDetailsResponse> fetchAccountOperationDetails(@s(a = "id") String id);

    /**
     * Usuwanie tokenu urządzenia
     *
     * @param request Żądanie usunięcia tokenu urządzenia
     * @return Wynik żądania
     */
    @o(a = "mobile/activations/delete")
    l<EmptyDeviceToken> deleteDeviceToken(@e.c.a_2 DeviceTokenRequest request);

    /**
     * Pobieranie strony kontrahentów
     *
     * @param request Żądanie strony kontrahentów
     * @return Strona kontrahentów
     */
    @o(a = "mobile/counterparties/pages")
    l<CounterpartiesPagesResponse> fetchCounterpartiesPage(@e.c.a_2 CounterpartiesPagesRequest request);

    /**
     * Pobieranie strony kontrahentów z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona kontrahentów
     */
    @e.c.f_2(a = "mobile/counterparties/pages")
    l<CounterpartiesPagesResponse> fetchCounterpartiesPageByToken(@t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Pobieranie szczegółów kontrahenta o podanym identyfikatorze
     *
     * @param id Identyfikator dostępu do szczegółów kontrahenta
     * @return Szczegóły kontrahenta
     */
    @e.c.f_2(a = "mobile/counterparties/domestic/{id}")
    l<CounterpartyDetailsResponse> fetchCounterpartyDetails(@s(a = "id") String id);

    /**
     * Pobieranie list grup kontrahentów
     *
     * @return Listy grup kontrahentów
     */
    @e.c.f_2(a = "mobile/counterparties/groups")
    l<CounterpartyGroupsResponse> fetchCounterpartyGroups();

    /**
     * Pobieranie kont, które mogą zostać uznane płatnością własną
     *
     * @param id        Identyfikator
     * @param companyId Id firmy dla której wykonany ma zostać ten request
     * @return Konta do uznania
     */
    @e.c.f_2(a = "mobile/payments/own/creditable-accounts")
    l<AccountsResponse> fetchCreditableAccounts(@t(a = "id") String id, @t(a = "companyId") String companyId);

    /**
     * Pobieranie wszystkich opcji rodzaju płatności dla kontrahenta, rachunku oraz firmy
     *
     * @param id                Identyfikator kontrahenta
     * @param debitableAccount  Identyfikator rachunku
     * @param companyId         Id firmy dla której wykonany ma zostać ten request
     * @return Rodzaje płatności
     */
    @e.c.f_2(a = "mobile/payments/types")
    l<PaymentsTypesResponse> fetchPaymentTypes(@t(a = "counterpartyId") String id, @t(a = "accountId") String debitableAccount, @t(a = "companyId") String companyId);

    /**
     * Pobieranie kont dostępnych do obciążenia dla podanego typu płatności
     *
     * @param paymentType Identyfikator typu płatności
     * @param companyId    Id firmy dla której wykonany ma zostać ten request
     * @return Konta do obciążenia
     */
    @e.c.f_2(a = "mobile/payments/debitable-accounts")
    l<AccountNamesResponse> fetchDebitableAccounts(@t(a = "paymentType") String paymentType, @t(a = "companyId") String companyId);

    /**
     * Pobieranie dostępnych kontrahentów
     *
     * @param companyId        Id firmy dla której wykonany ma zostać ten request
     * @param paymentType      Identyfikator typu płatności
     * @param debitedAccountId Identyfikator debetowanego rachunku
     * @param name             Nazwa kontrahenta
     * @param accountNumber    Numer rachunku kontrahenta
     * @return Dostępni kontrahenci
     */
    @e.c.f_2(a = "mobile/payments/counterparties")
    l<CounterpartyResponse> fetchPaymentCounterparties(@t(a = "companyId") String companyId, @t(a = "paymentType") String paymentType, @t(a = "debitedAccountId") String debitedAccountId, @t(a = "name") String name, @t(a = "accountNumber") String accountNumber);

    /**
     * Płatność z konta użytkownika na własne
     *
     * @param payment Żądanie płatności własnej
     * @return Identyfikator utworzonej płatności
     */
    @o(a = "mobile/payments/own")
    l<PaymentsOwnResponse> createOwnPayment(@e.c.a_2 PaymentOwnRequest payment);

    /**
     * Pobieranie szczegółów płatności na własne konto
     *
     * @param id Identyfikator płatności
     * @return Szczegóły płatności na własne konto
     */
    @e.c.f_2(a = "mobile/payments/own/{id}")
    l<OwnPaymentDetailsResponse> fetchOwnPaymentDetails(@s(a = "id") String id);

    /**
     * Pobieranie dni roboczych dla podanego rodzaju płatności
     *
     * @param typeId   Identyfikator rodzaju płatności
     * @param currency Waluta
     * @return Pobrane dni
     */
    @e.c.f_2(a = "mobile/payments/working-days")
    l<WorkingDays> fetchWorkingDays(@t(a = "paymentType") String typeId, @t(a = "currency") String currency);

    /**
     * Pobieranie stron zleceń
     *
     * @param request Żądanie strony zleceń
     * @return Strona zleceń
     */
    @o(a = "mobile/orders/pages")
    l<OrdersPagesResponse> fetchOrdersPage(@e.c.a_2 OrdersPagesRequest request);

    /**
     * Pobieranie strony zleceń z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona zleceń
     */
    @e.c.f_2(a = "mobile/orders/pages")
    l<OrdersPagesResponse> fetchOrdersPageByToken(@t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Pobieranie informacji o zleceniu
     *
     * @param id Identyfikator dostępu do szczegółów zlecenia
     * @return Szczegóły zlecenia
     */
    @e.c.f_2(a = "mobile/orders/{id}")
    l<OrderDetailsResponse> fetchOrderDetails(@s(a = "id") String id);

    /**
     * Eksport zleceń
     *
     * @param request Żądanie eksportu zleceń
     * @return Dane eksportowanego pliku
     */
    @o(a = "mobile/orders/export")
    l<ExportResponse> exportOrders(@e.c.a_2 ExportRequest request);

    /**
     * Pobieranie stron dyspozycji
     *
     * @param request Żądanie strony dyspozycji
     * @return Strona dyspozycji
     */
    @o(a = "mobile/orders/dispositions")
    l<OrderResponse> fetchDispositions(@e.c.a_2 OrderFilter request);

    /**
     * Pobieranie stron dyspozycji z podaniem id dyspozycji (filtra)
     *
     * @param id      Id dyspozycji (filtra)
     * @param request Żądanie strony dyspozycji
     * @return Strona dyspozycji
     */
    @o(a = "mobile/orders/dispositions/{id}/pages")
    l<OrdersPagesResponse> fetchDispositionsPage(@s(a = "id") String id, @e.c.a_2 OrdersPagesRequest request);

    /**
     * Pobieranie stron dyspozycji z podaniem id dyspozycji (filtra) oraz tokenu wyszukiwania i numeru strony
     *
     * @param id    Id dyspozycji (filtra)
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona dyspozycji
     */
    @e.c.f_2(a = "mobile/orders/dispositions/{id}/pages")
    l<OrdersPagesResponse> fetchDispositionsPageByToken(@s(a = "id") String id, @t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Anulowanie zleceń
     *
     * @param selection Identyfikatory zleceń objętych anulowaniem
     * @return Szczegóły potwierdzenia anulowania
     */
    @o(a = "mobile/orders/cancel")
    l<CancellationCounts> cancelOrder(@e.c.a_2 SelectionRequest selection);

    /**
     * Usunięcie listy zleceń
     *
     * @param selection Identyfikatory zleceń objętych usunięciem
     * @return Szczegóły potwierdzenia
     */
    @o(a = "mobile/orders/delete")
    l<DeleteOrderResponse> deleteOrder(@e.c.a_2 InclusionRequest selection);

    /**
     * Żądanie wyzwania przy podpisywaniu zleceń
     *
     * @param id      Id zlecenia
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @o(a = "mobile/orders/{id}/sign/challenge")
    l<OrderSignChallengeResponse> requestOrderSignChallenge(@s(a = "id") String id, @e.c.a_2 OrderSignChallengeRequest request);

    /**
     * Żądanie wyzwania przy podpisywaniu dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @o(a = "mobile/orders/dispositions/{id}/sign/challenge")
    l<DispositionSignChallengeResponse> requestDispositionSignChallenge(@s(a = "id") String id, @e.c.a_2 DispositionSignChallengeRequest request);

    /**
     * Podpisanie dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie podpisania dyspozycji
     * @return Szczegóły podpisów
     */
    @o(a = "mobile/orders/dispositions/{id}/sign")
    l<OrderCounters> signDisposition(@s(a = "id") String id, @e.c.a_2 SignatureRequest request);

    /**
     * Żądanie wysłania dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie wysłania dyspozycji
     * @return Szczegóły potwierdzenia
     */
    @o(a = "mobile/orders/dispositions/{id}/send")
    l<OrderCounts> sendDisposition(@s(a = "id") String id, @e.c.a_2 CountsOptions request);

    /**
     * Żądanie podpisu partii zleceń
     *
     * @param id      Id zlecenia
     * @param request Parametry podpisu partii zleceń
     * @return Szczegóły podpisów
     */
    @o(a = "mobile/orders/{id}/sign")
    l<ApprovalCounts> signOrder(@s(a = "id") String id, @e.c.a_2 SignatureData request);

    /**
     * Żądanie podpisu partii zleceń oraz wysłania ich do realizacji
     *
     * @param id      Id zlecenia
     * @param request Parametry podpisu wysyłki partii zleceń
     * @return Potwierdzenie realizacji zleceń
     */
    @o(a = "mobile/orders/{id}/sign-send")
    l<ExecutionCounts> signAndSendOrder(@s(a = "id") String id, @e.c.a_2 ExecutionSignature request);

    /**
     * Żądanie podpisu dyspozycji oraz wysłania jej do realizacji
     *
     * @param id      Id dyspozycji
     * @param request Parametry podpisu wysyłki dyspozycji
     * @return Potwierdzenie realizacji
     */
    @o(a = "mobile/orders/dispositions/{id}/sign-send")
    l<ExecutionCounters> signAndSendDisposition(@s(a = "id") String id, @e.c.a_2 ExecutionSignatureRequest request);

    /**
     * Pobieranie stron zleceń dla pakietu
     *
     * @param id      Id pakietu
     * @param request Żądanie stron zleceń
     * @return Strona zleceń pakietu
     */
    @o(a = "mobile/order-packages/{id}/orders/pages")
    l<OrdersPagesResponse> fetchOrderPackageOrdersPage(@s(a = "id") String id, @e.c.a_2 PackageOrdersPagesRequest request);

    /**
     * Pobieranie stron zleceń dla pakietu
     *
     * @param id    Id pakietu
     * @param token Token wyszukiwania
     * @param page  Numer strony zleceń
     * @return Strona zleceń pakietu
     */
    @e.c.f_2(a = "mobile/order-packages/{id}/orders/pages")
    l<OrdersPagesResponse> fetchOrderPackageOrdersPageByToken(@s(a = "id") String id, @t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Zapisanie szkicu zlecenia
     *
     * @param id Id zlecenia
     * @return Model szkicu zlecenia
     */
    @e.c.k(a = "Content-Type: application/json")
    @o(a = "mobile/orders/{id}/save")
    l<OrderStub> saveOrder(@s(a = "id") String id);

    /**
     * Pobieranie szczegółów pakietu zleceń
     *
     * @param id Identyfikator dostępu do szczegółów pakietu
     * @return Szczegóły pakietu
     */
    @e.c.f_2(a = "mobile/order-packages/{id}")
    l<PackageDetailsResponse> fetchOrderPackageDetails(@s(a = "id") String id);


    /**
     * Pobieranie listy zdarzeń bieżącego dnia
     *
     * @return Lista zdarzeń bieżącego dnia
     */
    @e.c.f_2(a = "mobile/dashboards/events")
    l<DashboardEventsResponse> fetchDashboardEvents();

    /**
     * Pobieranie podsumowania zleceń
     *
     * @return Podsumowanie zleceń
     */
    @e.c.f_2(a = "mobile/dashboards/orders-summary")
    l<OrdersSummaryResponse> fetchOrdersSummary();

    /**
     * Pobieranie strony ostatnich zdarzeń
     *
     * @param request Żądanie strony ostatnich zdarzeń
     * @return Szczegóły strony
     */
    @o(a = "mobile/events/pages")
    l<EventsPagesResponse> fetchEventsPage(@e.c.a_2 EventsPagesRequest request);

    /**
     * Pobieranie strony ostatnich zdarzeń
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Szczegóły strony
     */
    @e.c.f_2(a = "mobile/events/pages")
    l<EventsPagesResponse> fetchEventsPageByToken(@t(a = "searchToken") String token, @t(a = "page") int page);

    /**
     * Pobieranie kursów wymiany walut
     *
     * @return Kursy wymiany walut
     */
    @e.c.f_2(a = "mobile/context/exchange-rates")
    l<ExchangeRatesDay> fetchExchangeRates();

    /**
     * Wybór firmy
     *
     * @param request Dane firmy
     * @return Dane wybranej firmy
     */
    @o(a = "mobile/context/change")
    l<CompanyPlaceholder> changeContext(@e.c.a_2 CompanyRequest request);

    /**
     * Rozpoczęcie autoryzacji kontekstu
     *
     * @param request Dane klienta do zalogowania
     * @return Dane startowe
     */
    @o(a = "mobile/context/auth-init")
    l<ContactsResponse> initAuthContext(@e.c.a_2 ReportRequest request);

    /**
     * Przesłanie informacji o danym urządzeniu
     *
     * @param reportDevice Żądanie o dodanie informacji o urządzeniu
     * @return Treść odpowiedzi
     */
    @o(a = "mobile/context/device/report")
    l<ae> reportDevice(@e.c.a_2 DeviceReport reportDevice);

    /**
     * Inicjalizacja kontekstu
     *
     * @param language Język
     * @return Dane startowe
     */
    @e.c.k(a = "Content-Type: application/json")
    @o(a = "mobile/context/init")
    l<StartupData> initContext(@t(a = "lang") String language);


    /**
     * Pobranie nonce do atestacji urządzenia
     *
     * @param deviceIdRequest Żądanie nonce
     * @return Nonce
     */
    @o(a = "mobile/context/secure-attest/nonce")
    l<NonceHolder> fetchSecureAttestNonce(@e.c.a_2 DeviceIdRequest deviceIdRequest);


    /**
     * Rozpoczęcie bezpiecznego logowania - wysłanie wyzwania
     *
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @o(a = "mobile/login/challenge")
    l<LoginChallengeResponse> requestLoginChallenge(@e.c.a_2 LoginChallengeRequest request);

    /**
     * Dokończenie rozpoczętego bezpiecznego logowania - wysłanie podpisu
     *
     * @param request Żądanie podpisu
     * @return Szczegóły logowania
     */
    @o(a = "mobile/login/verify")
    l<LoginResponse> verifyLogin(@e.c.a_2 SignedDeviceRequest request);

    /**
     * Wylogowanie użytkownika
     *
     * @return Szczegóły żądania wylogowania
     */
    @e.c.k(a = "Content-Type: application/json")
    @o(a = "mobile/logout")
    l<SessionPlaceholder> logout();

    /**
     * Aktywacja nowego urządzenia
     *
     * @param request Żądanie aktywacji urządzenia
     * @return Szczegóły żądania aktywacji
     */
    @o(a = "mobile/activations")
    l<TokenResponse> enrollDevice(@e.c.a_2 EnrollmentRequest request);

    /**
     * Żądanie wyzwania dla zmiany PIN-u
     *
     * @param request Żądanie wyzwania
     * @return Szczegóły żądania wyzwania
     */
    @o(a = "mobile/activations/pin/change/challenge")
    l<ChallengeResult> requestPinChangeChallenge(@e.c.a_2 PinChangeChallengeRequest request);

    /**
     * Zmiana PIN-u
     *
     * @param request Żądanie zmiany PIN-u
     * @return Szczegóły zmiany PIN-u
     */
    @o(a = "mobile/activations/pin/change/verify")
    l<SignaturePlaceholder> verifyPinChange(@e.c.a_2 PinChangeVerifyRequest request);

    /**
     * Pobranie wiadomości powitalnej
     *
     * @return Wiadomość powitalna
     */
    @e.c.f_2(a = "mobile/context/welcome-message")
    l<FeatureStatus> fetchWelcomeMessage();

    /**
     * Akceptacja wiadomości powitalnej
     *
     * @return Wynik akceptacji
     */
    @e.c.k(a = "Content-Type: application/json")
    @o(a = "mobile/context/welcome-message/accept")
    l<FeatureSettings> acceptWelcomeMessage();

    /**
     * Pobranie ustawień smartwatcha
     *
     * @return Ustawienia smartwatcha
     */
    @e.c.f_2(a = "mobile/smartwatch/settings")
    l<CurrencyBalances> fetchSmartwatchSettings();

    /**
     * Aktualizacja ustawień smartwatcha
     *
     * @param settings ustawienia smartwatcha
     */
    @n(a = "mobile/smartwatch/settings")
    l<Object> updateSmartwatchSettings(@e.c.a_2 CurrencyBalances settings);

    /**
     * Pobranie anonimowych danych dla smartwatcha
     *
     * @param request Żądanie danych
     * @return Anonimowe dane
     */
    @o(a = "mobile/smartwatch/anonymous-data")
    l<AnonymousDataResponse> fetchSmartwatchAnonymousData(@e.c.a_2 AnonymousDataRequest request);

    /**
     * Fetches the bank list for the given payment type, sent under the name "paymentType".
     */
    @e.c.f_2(a = "mobile/banks")
    l<BankList> fetchBanks(@t(a = "paymentType") String paymentType);

    /**
     * Pobieranie listy oddziałów banku
     *
     * @param bankId Identyfikator banku
     * @return Lista oddziałów
     */
    @e.c.f_2(a = "mobile/banks/{bankId}/branches")
    l<BranchList> fetchBankBranches(@s(a = "bankId") String bankId);
}
