package com.mobile.banking.core.data.cookies;

import io.reactivex.Single;

import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.EnrollmentRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.EmptyDeviceToken;
import com.mobile.banking.core.data.model.servicesModel.account.AccountBalance;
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
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse;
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
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.ApprovalCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.SignatureData;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionSignature;
import com.mobile.banking.core.data.model.servicesModel.orders.stub.OrderStub;
import com.mobile.banking.core.data.model.servicesModel.orders.signature.OrderCounters;
import com.mobile.banking.core.data.model.servicesModel.orders.signature.SignatureRequest;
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
import com.mobile.banking.core.data.model.servicesModel.d.b.SignaturePlaceholder;
import com.mobile.banking.core.data.model.servicesModel.rates.ExchangeRatesDay;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsResponse;

import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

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
    @POST("mobile/dashboards/balances")
    Single<AccountBalance> fetchAccountBalances(@retrofit2.http.Body AccountRequest request);

    /**
     * Pobieranie zmian sald rachunków użytkownika
     *
     * @return Zmiany sald rachunków
     */
    @retrofit2.http.GET("mobile/accounts/balances/changes")
    Single<AccountBalances> fetchAccountBalanceChanges();

    /**
     * Pobieranie informacji o rachunku
     *
     * @param id Identyfikator dostępu do szczegółów rachunku
     * @return Szczegóły rachunku
     */
    @retrofit2.http.GET("mobile/accounts/{id}")
    Single<AccountDetailsResponse> fetchAccountDetails(@Path("id") String id);

    /**
     * Eksport operacji z rachunków
     *
     * @param request Żądanie eksportu operacji
     * @return Dane eksportowanego pliku
     */
    @POST("mobile/accounts/operations/export")
    Single<ExportResponse> exportAccountOperations(@retrofit2.http.Body ExportRequest request);

    /**
     * Pobranie pliku spod podanego adresu
     *
     * @param fileUrl Adres pliku
     * @return Zawartość pliku
     */
    @retrofit2.http.GET
    Single<ResponseBody> downloadFileByUrl(@Url String fileUrl);

    /**
     * Pobranie wyeksportowanego pliku
     *
     * @param id Identyfikator pliku
     * @return Zawartość pliku
     */
    @retrofit2.http.GET("mobile/exports/files/{id}")
    @Streaming
    Single<ResponseBody> downloadExportFile(@Path("id") String id);

    /**
     * Pobieranie strony operacji z rachunków
     *
     * @param request Żądanie strony operacji
     * @return Strona operacji
     */
    @POST("mobile/accounts/operations/pages")
    Single<AccountOperationsVO> fetchAccountOperationsPage(@retrofit2.http.Body OperationsRequest request);

    /**
     * Pobieranie strony operacji z rachunków z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona operacji
     */
    @retrofit2.http.GET("mobile/accounts/operations/pages")
    Single<AccountOperationsVO> fetchAccountOperationsPageByToken(@Query("searchToken") String token, @Query("page") int page);

    /**
     * Pobieranie szczegółów operacji z rachunku
     *
     * @param id Identyfikator dostępu do szczegółów operacji
     * @return Szczegóły operacji
     */
    @retrofit2.http.GET("mobile/accounts/operations/{id}")
    Single<AccountsOperationDetailsResponse> fetchAccountOperationDetails(@Path("id") String id);

    /**
     * Usuwanie tokenu urządzenia
     *
     * @param request Żądanie usunięcia tokenu urządzenia
     * @return Wynik żądania
     */
    @POST("mobile/activations/delete")
    Single<EmptyDeviceToken> deleteDeviceToken(@retrofit2.http.Body DeviceTokenRequest request);

    /**
     * Pobieranie strony kontrahentów
     *
     * @param request Żądanie strony kontrahentów
     * @return Strona kontrahentów
     */
    @POST("mobile/counterparties/pages")
    Single<CounterpartiesPagesResponse> fetchCounterpartiesPage(@retrofit2.http.Body CounterpartiesPagesRequest request);

    /**
     * Pobieranie strony kontrahentów z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona kontrahentów
     */
    @retrofit2.http.GET("mobile/counterparties/pages")
    Single<CounterpartiesPagesResponse> fetchCounterpartiesPageByToken(@Query("searchToken") String token, @Query("page") int page);

    /**
     * Pobieranie szczegółów kontrahenta o podanym identyfikatorze
     *
     * @param id Identyfikator dostępu do szczegółów kontrahenta
     * @return Szczegóły kontrahenta
     */
    @retrofit2.http.GET("mobile/counterparties/domestic/{id}")
    Single<CounterpartyDetailsResponse> fetchCounterpartyDetails(@Path("id") String id);

    /**
     * Pobieranie list grup kontrahentów
     *
     * @return Listy grup kontrahentów
     */
    @retrofit2.http.GET("mobile/counterparties/groups")
    Single<CounterpartyGroupsResponse> fetchCounterpartyGroups();

    /**
     * Pobieranie kont, które mogą zostać uznane płatnością własną
     *
     * @param id        Identyfikator
     * @param companyId Id firmy dla której wykonany ma zostać ten request
     * @return Konta do uznania
     */
    @retrofit2.http.GET("mobile/payments/own/creditable-accounts")
    Single<AccountsResponse> fetchCreditableAccounts(@Query("id") String id, @Query("companyId") String companyId);

    /**
     * Pobieranie wszystkich opcji rodzaju płatności dla kontrahenta, rachunku oraz firmy
     *
     * @param id                Identyfikator kontrahenta
     * @param debitableAccount  Identyfikator rachunku
     * @param companyId         Id firmy dla której wykonany ma zostać ten request
     * @return Rodzaje płatności
     */
    @retrofit2.http.GET("mobile/payments/types")
    Single<PaymentsTypesResponse> fetchPaymentTypes(@Query("counterpartyId") String id, @Query("accountId") String debitableAccount, @Query("companyId") String companyId);

    /**
     * Pobieranie kont dostępnych do obciążenia dla podanego typu płatności
     *
     * @param paymentType Identyfikator typu płatności
     * @param companyId    Id firmy dla której wykonany ma zostać ten request
     * @return Konta do obciążenia
     */
    @retrofit2.http.GET("mobile/payments/debitable-accounts")
    Single<AccountNamesResponse> fetchDebitableAccounts(@Query("paymentType") String paymentType, @Query("companyId") String companyId);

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
    @retrofit2.http.GET("mobile/payments/counterparties")
    Single<CounterpartyResponse> fetchPaymentCounterparties(@Query("companyId") String companyId, @Query("paymentType") String paymentType, @Query("debitedAccountId") String debitedAccountId, @Query("name") String name, @Query("accountNumber") String accountNumber);

    /**
     * Płatność z konta użytkownika na własne
     *
     * @param payment Żądanie płatności własnej
     * @return Identyfikator utworzonej płatności
     */
    @POST("mobile/payments/own")
    Single<PaymentsOwnResponse> createOwnPayment(@retrofit2.http.Body PaymentOwnRequest payment);

    /**
     * Pobieranie szczegółów płatności na własne konto
     *
     * @param id Identyfikator płatności
     * @return Szczegóły płatności na własne konto
     */
    @retrofit2.http.GET("mobile/payments/own/{id}")
    Single<OwnPaymentDetailsResponse> fetchOwnPaymentDetails(@Path("id") String id);

    /**
     * Pobieranie dni roboczych dla podanego rodzaju płatności
     *
     * @param typeId   Identyfikator rodzaju płatności
     * @param currency Waluta
     * @return Pobrane dni
     */
    @retrofit2.http.GET("mobile/payments/working-days")
    Single<WorkingDays> fetchWorkingDays(@Query("paymentType") String typeId, @Query("currency") String currency);

    /**
     * Pobieranie stron zleceń
     *
     * @param request Żądanie strony zleceń
     * @return Strona zleceń
     */
    @POST("mobile/orders/pages")
    Single<OrdersPagesResponse> fetchOrdersPage(@retrofit2.http.Body OrdersPagesRequest request);

    /**
     * Pobieranie strony zleceń z podaniem tokenu wyszukiwania i numeru strony
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona zleceń
     */
    @retrofit2.http.GET("mobile/orders/pages")
    Single<OrdersPagesResponse> fetchOrdersPageByToken(@Query("searchToken") String token, @Query("page") int page);

    /**
     * Pobieranie informacji o zleceniu
     *
     * @param id Identyfikator dostępu do szczegółów zlecenia
     * @return Szczegóły zlecenia
     */
    @retrofit2.http.GET("mobile/orders/{id}")
    Single<OrderDetailsResponse> fetchOrderDetails(@Path("id") String id);

    /**
     * Eksport zleceń
     *
     * @param request Żądanie eksportu zleceń
     * @return Dane eksportowanego pliku
     */
    @POST("mobile/orders/export")
    Single<ExportResponse> exportOrders(@retrofit2.http.Body ExportRequest request);

    /**
     * Pobieranie stron dyspozycji
     *
     * @param request Żądanie strony dyspozycji
     * @return Strona dyspozycji
     */
    @POST("mobile/orders/dispositions")
    Single<OrderResponse> fetchDispositions(@retrofit2.http.Body OrderFilter request);

    /**
     * Pobieranie stron dyspozycji z podaniem id dyspozycji (filtra)
     *
     * @param id      Id dyspozycji (filtra)
     * @param request Żądanie strony dyspozycji
     * @return Strona dyspozycji
     */
    @POST("mobile/orders/dispositions/{id}/pages")
    Single<OrdersPagesResponse> fetchDispositionsPage(@Path("id") String id, @retrofit2.http.Body OrdersPagesRequest request);

    /**
     * Pobieranie stron dyspozycji z podaniem id dyspozycji (filtra) oraz tokenu wyszukiwania i numeru strony
     *
     * @param id    Id dyspozycji (filtra)
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Strona dyspozycji
     */
    @retrofit2.http.GET("mobile/orders/dispositions/{id}/pages")
    Single<OrdersPagesResponse> fetchDispositionsPageByToken(@Path("id") String id, @Query("searchToken") String token, @Query("page") int page);

    /**
     * Anulowanie zleceń
     *
     * @param selection Identyfikatory zleceń objętych anulowaniem
     * @return Szczegóły potwierdzenia anulowania
     */
    @POST("mobile/orders/cancel")
    Single<CancellationCounts> cancelOrder(@retrofit2.http.Body SelectionRequest selection);

    /**
     * Usunięcie listy zleceń
     *
     * @param selection Identyfikatory zleceń objętych usunięciem
     * @return Szczegóły potwierdzenia
     */
    @POST("mobile/orders/delete")
    Single<DeleteOrderResponse> deleteOrder(@retrofit2.http.Body InclusionRequest selection);

    /**
     * Żądanie wyzwania przy podpisywaniu zleceń
     *
     * @param id      Id zlecenia
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @POST("mobile/orders/{id}/sign/challenge")
    Single<OrderChallengeResponse> requestOrderSignChallenge(@Path("id") String id, @retrofit2.http.Body OrderChallengeRequest request);

    /**
     * Żądanie wyzwania przy podpisywaniu dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @POST("mobile/orders/dispositions/{id}/sign/challenge")
    Single<com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeResponse> requestDispositionSignChallenge(@Path("id") String id, @retrofit2.http.Body com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeRequest request);

    /**
     * Podpisanie dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie podpisania dyspozycji
     * @return Szczegóły podpisów
     */
    @POST("mobile/orders/dispositions/{id}/sign")
    Single<OrderCounters> signDisposition(@Path("id") String id, @retrofit2.http.Body SignatureRequest request);

    /**
     * Żądanie wysłania dyspozycji
     *
     * @param id      Id dyspozycji
     * @param request Żądanie wysłania dyspozycji
     * @return Szczegóły potwierdzenia
     */
    @POST("mobile/orders/dispositions/{id}/send")
    Single<OrderCounts> sendDisposition(@Path("id") String id, @retrofit2.http.Body CountsOptions request);

    /**
     * Żądanie podpisu partii zleceń
     *
     * @param id      Id zlecenia
     * @param request Parametry podpisu partii zleceń
     * @return Szczegóły podpisów
     */
    @POST("mobile/orders/{id}/sign")
    Single<ApprovalCounts> signOrder(@Path("id") String id, @retrofit2.http.Body SignatureData request);

    /**
     * Żądanie podpisu partii zleceń oraz wysłania ich do realizacji
     *
     * @param id      Id zlecenia
     * @param request Parametry podpisu wysyłki partii zleceń
     * @return Potwierdzenie realizacji zleceń
     */
    @POST("mobile/orders/{id}/sign-send")
    Single<ExecutionCounts> signAndSendOrder(@Path("id") String id, @retrofit2.http.Body ExecutionSignature request);

    /**
     * Żądanie podpisu dyspozycji oraz wysłania jej do realizacji
     *
     * @param id      Id dyspozycji
     * @param request Parametry podpisu wysyłki dyspozycji
     * @return Potwierdzenie realizacji
     */
    @POST("mobile/orders/dispositions/{id}/sign-send")
    Single<ExecutionCounters> signAndSendDisposition(@Path("id") String id, @retrofit2.http.Body ExecutionSignatureRequest request);

    /**
     * Pobieranie stron zleceń dla pakietu
     *
     * @param id      Id pakietu
     * @param request Żądanie stron zleceń
     * @return Strona zleceń pakietu
     */
    @POST("mobile/order-packages/{id}/orders/pages")
    Single<OrdersPagesResponse> fetchOrderPackageOrdersPage(@Path("id") String id, @retrofit2.http.Body PackageOrdersPagesRequest request);

    /**
     * Pobieranie stron zleceń dla pakietu
     *
     * @param id    Id pakietu
     * @param token Token wyszukiwania
     * @param page  Numer strony zleceń
     * @return Strona zleceń pakietu
     */
    @retrofit2.http.GET("mobile/order-packages/{id}/orders/pages")
    Single<OrdersPagesResponse> fetchOrderPackageOrdersPageByToken(@Path("id") String id, @Query("searchToken") String token, @Query("page") int page);

    /**
     * Zapisanie szkicu zlecenia
     *
     * @param id Id zlecenia
     * @return Model szkicu zlecenia
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("mobile/orders/{id}/save")
    Single<OrderStub> saveOrder(@Path("id") String id);

    /**
     * Pobieranie szczegółów pakietu zleceń
     *
     * @param id Identyfikator dostępu do szczegółów pakietu
     * @return Szczegóły pakietu
     */
    @retrofit2.http.GET("mobile/order-packages/{id}")
    Single<PackageDetailsResponse> fetchOrderPackageDetails(@Path("id") String id);


    /**
     * Pobieranie listy zdarzeń bieżącego dnia
     *
     * @return Lista zdarzeń bieżącego dnia
     */
    @retrofit2.http.GET("mobile/dashboards/events")
    Single<DashboardEventsResponse> fetchDashboardEvents();

    /**
     * Pobieranie podsumowania zleceń
     *
     * @return Podsumowanie zleceń
     */
    @retrofit2.http.GET("mobile/dashboards/orders-summary")
    Single<GroupsResponse> fetchOrdersSummary();

    /**
     * Pobieranie strony ostatnich zdarzeń
     *
     * @param request Żądanie strony ostatnich zdarzeń
     * @return Szczegóły strony
     */
    @POST("mobile/events/pages")
    Single<EventsPagesResponse> fetchEventsPage(@retrofit2.http.Body EventsPagesRequest request);

    /**
     * Pobieranie strony ostatnich zdarzeń
     *
     * @param token Token wyszukiwania
     * @param page  Numer strony
     * @return Szczegóły strony
     */
    @retrofit2.http.GET("mobile/events/pages")
    Single<EventsPagesResponse> fetchEventsPageByToken(@Query("searchToken") String token, @Query("page") int page);

    /**
     * Pobieranie kursów wymiany walut
     *
     * @return Kursy wymiany walut
     */
    @retrofit2.http.GET("mobile/context/exchange-rates")
    Single<ExchangeRatesDay> fetchExchangeRates();

    /**
     * Wybór firmy
     *
     * @param request Dane firmy
     * @return Dane wybranej firmy
     */
    @POST("mobile/context/change")
    Single<CompanyPlaceholder> changeContext(@retrofit2.http.Body CompanyRequest request);

    /**
     * Rozpoczęcie autoryzacji kontekstu
     *
     * @param request Dane klienta do zalogowania
     * @return Dane startowe
     */
    @POST("mobile/context/auth-init")
    Single<ContactsResponse> initAuthContext(@retrofit2.http.Body ReportRequest request);

    /**
     * Przesłanie informacji o danym urządzeniu
     *
     * @param reportDevice Żądanie o dodanie informacji o urządzeniu
     * @return Treść odpowiedzi
     */
    @POST("mobile/context/device/report")
    Single<ResponseBody> reportDevice(@retrofit2.http.Body DeviceReport reportDevice);

    /**
     * Inicjalizacja kontekstu
     *
     * @param language Język
     * @return Dane startowe
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("mobile/context/init")
    Single<StartupData> initContext(@Query("lang") String language);


    /**
     * Pobranie nonce do atestacji urządzenia
     *
     * @param deviceIdRequest Żądanie nonce
     * @return Nonce
     */
    @POST("mobile/context/secure-attest/nonce")
    Single<NonceHolder> fetchSecureAttestNonce(@retrofit2.http.Body DeviceIdRequest deviceIdRequest);


    /**
     * Rozpoczęcie bezpiecznego logowania - wysłanie wyzwania
     *
     * @param request Żądanie wyzwania
     * @return Szczegóły wyzwania
     */
    @POST("mobile/login/challenge")
    Single<ChallengeResponse> requestLoginChallenge(@retrofit2.http.Body ChallengeRequest request);

    /**
     * Dokończenie rozpoczętego bezpiecznego logowania - wysłanie podpisu
     *
     * @param request Żądanie podpisu
     * @return Szczegóły logowania
     */
    @POST("mobile/login/verify")
    Single<LoginResponse> verifyLogin(@retrofit2.http.Body SignedDeviceRequest request);

    /**
     * Wylogowanie użytkownika
     *
     * @return Szczegóły żądania wylogowania
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("mobile/logout")
    Single<SessionPlaceholder> logout();

    /**
     * Aktywacja nowego urządzenia
     *
     * @param request Żądanie aktywacji urządzenia
     * @return Szczegóły żądania aktywacji
     */
    @POST("mobile/activations")
    Single<TokenResponse> enrollDevice(@retrofit2.http.Body EnrollmentRequest request);

    /**
     * Żądanie wyzwania dla zmiany PIN-u
     *
     * @param request Żądanie wyzwania
     * @return Szczegóły żądania wyzwania
     */
    @POST("mobile/activations/pin/change/challenge")
    Single<ChallengeResult> requestPinChangeChallenge(@retrofit2.http.Body com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeRequest request);

    /**
     * Zmiana PIN-u
     *
     * @param request Żądanie zmiany PIN-u
     * @return Szczegóły zmiany PIN-u
     */
    @POST("mobile/activations/pin/change/verify")
    Single<SignaturePlaceholder> verifyPinChange(@retrofit2.http.Body com.mobile.banking.core.data.model.servicesModel.d.b.SignatureRequest request);

    /**
     * Pobranie wiadomości powitalnej
     *
     * @return Wiadomość powitalna
     */
    @retrofit2.http.GET("mobile/context/welcome-message")
    Single<FeatureStatus> fetchWelcomeMessage();

    /**
     * Akceptacja wiadomości powitalnej
     *
     * @return Wynik akceptacji
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("mobile/context/welcome-message/accept")
    Single<FeatureSettings> acceptWelcomeMessage();

    /**
     * Pobranie ustawień smartwatcha
     *
     * @return Ustawienia smartwatcha
     */
    @retrofit2.http.GET("mobile/smartwatch/settings")
    Single<CurrencyBalances> fetchSmartwatchSettings();

    /**
     * Aktualizacja ustawień smartwatcha
     *
     * @param settings ustawienia smartwatcha
     */
    @PATCH("mobile/smartwatch/settings")
    Single<Object> updateSmartwatchSettings(@retrofit2.http.Body CurrencyBalances settings);

    /**
     * Pobranie anonimowych danych dla smartwatcha
     *
     * @param request Żądanie danych
     * @return Anonimowe dane
     */
    @POST("mobile/smartwatch/anonymous-data")
    Single<com.mobile.banking.core.data.model.servicesModel.balance.AccountBalance> fetchSmartwatchAnonymousData(@retrofit2.http.Body com.mobile.banking.core.data.model.servicesModel.balance.DeviceTokenRequest request);

    /**
     * Fetches the bank list for the given payment type, sent under the name "paymentType".
     */
    @retrofit2.http.GET("mobile/banks")
    Single<BankList> fetchBanks(@Query("paymentType") String paymentType);

    /**
     * Pobieranie listy oddziałów banku
     *
     * @param bankId Identyfikator banku
     * @return Lista oddziałów
     */
    @retrofit2.http.GET("mobile/banks/{bankId}/branches")
    Single<BranchList> fetchBankBranches(@Path("bankId") String bankId);
}
