/*
 * Maps the startup JSON payload onto a tree of Gson model objects. The root holds personal data
 * with user contact details and permission groups, the account portfolio, lookup dictionaries, an
 * orders date-range config, a welcome flag, companies and account groups. Each field is bound to
 * its JSON key by @SerializedName, and all fields except currencies and the two Currency fields
 * also carry @Expose. After parsing, callers read the tree through getters; the only mutators are
 * the Account balance and credit-limit setters and PaymentType.setName. Account.getDisplayName
 * picks a label from three name fields, and Company equality and hashing use only id.
 */
package com.mobile.banking.core.data.model.servicesModel.profile.startup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.util.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Most nested types are inner (non-static) classes, so creating one in code needs an enclosing
 * StartupData instance; NamedCode, Currency and PaymentType are static and need none.
 */
public class StartupData {

    /**
     * Contact details read from personalData.user; each field stays null when its key is missing
     * from the payload.
     */
    public class UserProfile {

        @Expose
        @SerializedName(value = "fullName")
        private String fullName;

        @Expose
        @SerializedName(value = "email")
        private String email;

        @Expose
        @SerializedName(value = "phoneNumber")
        private String phoneNumber;

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * getAccounts hands out the parsed list itself, so a caller that modifies it changes what
     * every later caller sees; it is null when the accounts key is absent.
     */
    public class Portfolio {

        @Expose
        @SerializedName(value = "accounts")
        private ArrayList<Account> accounts;

        public ArrayList<Account> getAccounts() {
            return accounts;
        }
    }

    public class PersonalData {

        @Expose
        @SerializedName(value = "companyId")
        private String companyId;

        /**
         * A wrapper Boolean, so it has three states: true, false, or null when the key is missing.
         */
        @Expose
        @SerializedName(value = "holding")
        private Boolean holding;

        @Expose
        @SerializedName(value = "user")
        private UserProfile user;

        /**
         * Every permission group under actions can be null, so callers must null-check each level
         * before reading a flag.
         */
        @Expose
        @SerializedName(value = "actions")
        private Actions actions;

        public String getCompanyId() {
            return companyId;
        }

        public Boolean getHolding() {
            return holding;
        }

        public UserProfile getUser() {
            return user;
        }

        public Actions getActions() {
            return actions;
        }
    }

    public class Actions {

        @Expose
        @SerializedName(value = "orders")
        private OrdersPermissions orders;

        @Expose
        @SerializedName(value = "payments")
        private PaymentPermissions payments;

        @Expose
        @SerializedName(value = "dashboard")
        private DashboardPermissions dashboard;

        @Expose
        @SerializedName(value = "accounts")
        private AccountsPermissions accounts;

        @Expose
        @SerializedName(value = "counterparties")
        private CompanyGroupsPermissions counterparties;

        public OrdersPermissions getOrders() {
            return orders;
        }

        public PaymentPermissions getPayments() {
            return payments;
        }

        public DashboardPermissions getDashboard() {
            return dashboard;
        }

        public AccountsPermissions getAccounts() {
            return accounts;
        }

        public CompanyGroupsPermissions getCounterparties() {
            return counterparties;
        }
    }

    public class OrdersPermissions {

        @Expose
        @SerializedName(value = "viewOrders")
        private Boolean viewOrders;

        public Boolean getViewOrders() {
            return viewOrders;
        }
    }

    /**
     * Unlike the other permission groups, these flags are primitive booleans: a missing key reads
     * as false rather than null, and the getters can be used in conditions without a null check.
     */
    public class PaymentPermissions {

        @Expose
        @SerializedName(value = "createPayment")
        private boolean createPayment;

        @Expose
        @SerializedName(value = "createPaymentForAnyCounterparty")
        private boolean createPaymentForAnyCounterparty;

        @Expose
        @SerializedName(value = "addConfirmations")
        private boolean addConfirmations;

        @Expose
        @SerializedName(value = "addComments")
        private boolean addComments;

        public boolean getCreatePayment() {
            return createPayment;
        }

        public boolean getCreatePaymentForAnyCounterparty() {
            return createPaymentForAnyCounterparty;
        }

        public boolean getAddConfirmations() {
            return addConfirmations;
        }

        public boolean getAddComments() {
            return addComments;
        }
    }

    public class DashboardPermissions {

        @Expose
        @SerializedName(value = "viewFinancialSummary")
        private Boolean viewFinancialSummary;

        @Expose
        @SerializedName(value = "viewOrdersSummary")
        private Boolean viewOrdersSummary;

        /**
         * Primitive, unlike the two Boolean flags above, so an absent key gives false here but
         * null from getViewFinancialSummary and getViewOrdersSummary.
         */
        @Expose
        @SerializedName(value = "viewEventsSummary")
        private boolean viewEventsSummary;

        public Boolean getViewFinancialSummary() {
            return viewFinancialSummary;
        }

        public Boolean getViewOrdersSummary() {
            return viewOrdersSummary;
        }

        public boolean getViewEventsSummary() {
            return viewEventsSummary;
        }
    }

    public class AccountsPermissions {

        @Expose
        @SerializedName(value = "viewAccounts")
        private Boolean viewAccounts;

        public Boolean getViewAccounts() {
            return viewAccounts;
        }
    }

    public class CompanyGroupsPermissions {

        @Expose
        @SerializedName(value = "viewCompanyGroups")
        private Boolean viewCompanyGroups;

        public Boolean getViewCompanyGroups() {
            return viewCompanyGroups;
        }
    }

    /**
     * value is a BigDecimal, so Gson keeps the JSON number's exact decimal digits; for example
     * 1234.10 is kept with scale 2 instead of passing through double.
     */
    public class BookingBalance {

        @Expose
        @SerializedName(value = "value")
        private BigDecimal value;

        public BigDecimal getValue() {
            return value;
        }
    }

    /**
     * Same single-value shape as BookingBalance but a separate type, so a booking balance cannot
     * be passed where an available balance is expected.
     */
    public class AvailableBalance {

        @Expose
        @SerializedName(value = "value")
        private BigDecimal value;

        public BigDecimal getValue() {
            return value;
        }
    }

    /**
     * The granted amount sits one level deeper, reached as
     * getCreditLimit().getGranted().getValue(), where any of the three steps may return null.
     */
    public class CreditLimit {

        @Expose
        @SerializedName(value = "granted")
        private Amount granted;

        public Amount getGranted() {
            return granted;
        }
    }

    public class Amount {

        @Expose
        @SerializedName(value = "value")
        private BigDecimal value;

        public BigDecimal getValue() {
            return value;
        }
    }

    /**
     * Per-account permission flags, all nullable Booleans; a null means the key was absent, and
     * unboxing it directly throws NullPointerException.
     */
    public class AccountActions {

        @Expose
        @SerializedName(value = "viewHistory")
        private Boolean viewHistory;

        @Expose
        @SerializedName(value = "viewDetails")
        private Boolean viewDetails;

        @Expose
        @SerializedName(value = "viewBalances")
        private Boolean viewBalances;

        @Expose
        @SerializedName(value = "viewOnAccountsList")
        private Boolean viewOnAccountsList;

        @Expose
        @SerializedName(value = "createPayment")
        private Boolean createPayment;

        @Expose
        @SerializedName(value = "viewOnOrdersList")
        private Boolean viewOnOrdersList;

        public Boolean getViewHistory() {
            return viewHistory;
        }

        public Boolean getViewDetails() {
            return viewDetails;
        }

        public Boolean getViewBalances() {
            return viewBalances;
        }

        public Boolean getViewOnAccountsList() {
            return viewOnAccountsList;
        }

        public Boolean getCreatePayment() {
            return createPayment;
        }

        public Boolean getViewOnOrdersList() {
            return viewOnOrdersList;
        }
    }

    /**
     * One account entry of portfolio.accounts; its balances, credit limit and actions are nested
     * objects, each of which may be null.
     */
    public class Account {

        @Expose
        @SerializedName(value = "id")
        private String id;

        @Expose
        @SerializedName(value = "predefinedGroupId")
        private String predefinedGroupId;

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "productName")
        private String productName;

        @Expose
        @SerializedName(value = "typeName")
        private String typeName;

        @Expose
        @SerializedName(value = "number")
        private String number;

        @Expose
        @SerializedName(value = "companyId")
        private String companyId;

        @Expose
        @SerializedName(value = "companyName")
        private String companyName;

        @Expose
        @SerializedName(value = "bookingBalance")
        private BookingBalance bookingBalance;

        @Expose
        @SerializedName(value = "availableBalance")
        private AvailableBalance availableBalance;

        @Expose
        @SerializedName(value = "creditLimit")
        private CreditLimit creditLimit;

        @Expose
        @SerializedName(value = "currency")
        private String currency;

        @Expose
        @SerializedName(value = "additionalNumber")
        private String additionalNumber;

        @Expose
        @SerializedName(value = "status")
        private String status;

        @Expose
        @SerializedName(value = "actions")
        private AccountActions actions;

        @Expose
        @SerializedName(value = "closed")
        private Boolean closed;

        @Expose
        @SerializedName(value = "blocked")
        private Boolean blocked;

        // Falls back from the account name to the product name, then to the type name.
        public String getDisplayName() {

            // typeName is returned without any check, so the result can still be null or empty
            // when all three fields are empty. Example: if name is judged empty by
            // ValueUtils.isEmptyValue and productName is "Current", the result is "Current".
            if (!ValueUtils.isEmptyValue((Object) name)) {
                return name;
            } else if (!ValueUtils.isEmptyValue((Object) productName)) {
                return productName;
            } else {
                return typeName;
            }
        }

        public String getId() {
            return id;
        }

        public String getPredefinedGroupId() {
            return predefinedGroupId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getNumber() {
            return number;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public BookingBalance getBookingBalance() {
            return bookingBalance;
        }

        /**
         * These three setters are the only mutators on Account; the balance objects and credit
         * limit can be replaced after parsing while every other field keeps its parsed value.
         */
        public void setBookingBalance(BookingBalance bookingBalance) {
            this.bookingBalance = bookingBalance;
        }

        public AvailableBalance getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(AvailableBalance availableBalance) {
            this.availableBalance = availableBalance;
        }

        public CreditLimit getCreditLimit() {
            return creditLimit;
        }

        public void setCreditLimit(CreditLimit creditLimit) {
            this.creditLimit = creditLimit;
        }

        public String getCurrency() {
            return currency;
        }

        public String getAdditionalNumber() {
            return additionalNumber;
        }

        public String getStatus() {
            return status;
        }

        public AccountActions getActions() {
            return actions;
        }

        /**
         * Returns the wrapper, so a test such as if (account.isClosed()) throws
         * NullPointerException when the closed key was absent; isBlocked behaves the same way.
         */
        public Boolean isClosed() {
            return closed;
        }

        public Boolean isBlocked() {
            return blocked;
        }
    }




    /**
     * Both bounds are nullable Integers taken as parsed; nothing here checks that dateFrom is not
     * after dateTo.
     */
    public class DateRange {

        @Expose
        @SerializedName(value = "dateFrom")
        private Integer dateFrom;

        @Expose
        @SerializedName(value = "dateTo")
        private Integer dateTo;

        public Integer getDateFrom() {
            return dateFrom;
        }

        public Integer getDateTo() {
            return dateTo;
        }
    }

    /**
     * Holds the single date range found under config.orders in the payload.
     */
    public class OrdersConfig {

        @Expose
        @SerializedName(value = "orders")
        private DateRange orders;

        public DateRange getOrders() {
            return orders;
        }
    }

    /**
     * Has the same code and name as NamedCode plus a nullable preparation flag, but is an inner
     * class.
     */
    public class OrderState {

        @Expose
        @SerializedName(value = "code")
        private String code;

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "preparation")
        private Boolean preparation;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Boolean getPreparation() {
            return preparation;
        }
    }

    /**
     * Static, so Gson and other code can create it without an enclosing StartupData; it is shared
     * by orderKinds and contactHours.
     */
    public static class NamedCode {

        @Expose
        @SerializedName(value = "code")
        private String code;

        @Expose
        @SerializedName(value = "name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public class Dictionaries {

        @Expose
        @SerializedName(value = "orderStates")
        private List<OrderState> orderStates;

        @Expose
        @SerializedName(value = "orderKinds")
        private List<NamedCode> orderKinds;

        /**
         * Has no access modifier, so classes in this package can read or replace the list directly
         * as well as through getContactHours.
         */
        @Expose
        @SerializedName(value = "contactHours")
        List<NamedCode> contactHours;

        @SerializedName(value = "currencies")
        private List<Currency> currencies;

        /**
         * Public, so code can reassign the list directly as well as read it through
         * getPaymentTypes.
         */
        @Expose
        @SerializedName(value = "paymentTypes")
        public List<PaymentType> paymentTypes;

        public List<OrderState> getOrderStates() {
            return orderStates;
        }

        public List<NamedCode> getOrderKinds() {
            return orderKinds;
        }

        public List<PaymentType> getPaymentTypes() {
            return paymentTypes;
        }

        public List<NamedCode> getContactHours() {
            return contactHours;
        }

        public List<Currency> getCurrencies() {
            return currencies;
        }
    }

    public static class Currency {

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "decimalPlaces")
        private Integer decimalPlaces;

        public String getName() {
            return name;
        }

        public Integer getDecimalPlaces() {
            return decimalPlaces;
        }
    }

    /**
     * Both fields are public and name also has a setter, so the display name can be overwritten
     * after parsing; code changes only by direct assignment.
     */
    public static class PaymentType {


        @Expose
        @SerializedName(value = "code")
        public String code;

        @Expose
        @SerializedName(value = "name")
        public String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * parentId, holding and address are filled by Gson but have no getters, so they can be read
     * only inside this class.
     */
    public class Company {

        @Expose
        @SerializedName(value = "id")
        private String id;

        @Expose
        @SerializedName(value = "parentId")
        private String parentId;

        @Expose
        @SerializedName(value = "holding")
        private Boolean holding;

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "address")
        private Address address;

        @Expose
        @SerializedName(value = "defaultAccountId")
        private String defaultAccountId;

        @Expose
        @SerializedName(value = "shortName")
        private String shortName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDefaultAccountId() {
            return defaultAccountId;
        }

        public String getShortName() {
            return shortName;
        }

        @Override
        public int hashCode() {
            // Uses only id, matching equals(). A null id gives 0. For id "A" the result is 65.
            return id != null ? id.hashCode() : 0;
        }

        /**
         * Two companies are equal exactly when they have the same runtime class and matching ids,
         * with two null ids counting as a match; e.g. id "A" named "X" equals id "A" named "Y", so
         * a HashSet keeps only the first one added.
         */
        @Override
        public boolean equals(Object obj) {

            if (this == obj) {
                return true;
            }

            // Comparing getClass() means an instance of a subclass never equals a plain Company,
            // even with the same id.
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }

            Company o = (Company) obj;
            // Null-safe id comparison: when id is null, the other id must also be null; otherwise
            // String.equals decides.
            if (id != null ? !id.equals(o.id) : o.id != null) return false;

            return true;
        }
    }

    /**
     * Account group entry read from accountsGroups; predefined is a nullable Boolean that stays
     * null when the key is absent.
     */
    public class AccountGroup {

        @Expose
        @SerializedName(value = "id")
        private String id;

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "predefined")
        private Boolean predefined;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Boolean getPredefined() {
            return predefined;
        }
    }

    /**
     * Root sections; each is null when its key is missing from the payload, so getters on this
     * class can return null.
     */
    @Expose
    @SerializedName(value = "personalData")
    private PersonalData personalData;

    @Expose
    @SerializedName(value = "portfolio")
    private Portfolio portfolio;

    @Expose
    @SerializedName(value = "dictionaries")
    private Dictionaries dictionaries;

    @Expose
    @SerializedName(value = "config")
    private OrdersConfig config;

    @Expose
    @SerializedName(value = "welcomeMessage")
    private Boolean welcomeMessage;

    /**
     * The explicit null initializers match the default, so a payload without these keys leaves the
     * lists null rather than empty.
     */
    @Expose
    @SerializedName(value = "companies")
    private ArrayList<Company> companies = null;

    @Expose
    @SerializedName(value = "accountsGroups")
    private List<AccountGroup> accountsGroups = null;

    /**
     * With List<Object>, Gson builds elements generically: JSON objects become maps, arrays become
     * lists and numbers become Double. These three lists have no getters.
     */
    @Expose
    @SerializedName(value = "paymentDescriptions")
    private List<Object> paymentDescriptions = null;

    @Expose
    @SerializedName(value = "counterpartiesGroups")
    private List<Object> counterpartiesGroups = null;

    @Expose
    @SerializedName(value = "depositsGroups")
    private List<Object> depositsGroups = null;

    public PersonalData getPersonalData() {
        return personalData;
    }

    public Portfolio getPortfolio() {
        return portfolio;
    }

    /**
     * Returns the parsed list itself rather than a copy, so changes by one caller are visible to
     * all others.
     */
    public ArrayList<Company> getCompanies() {
        return companies;
    }

    public List<AccountGroup> getAccountsGroups() {
        return accountsGroups;
    }

    public Dictionaries getDictionaries() {
        return dictionaries;
    }

    public OrdersConfig getConfig() {
        return config;
    }

    /**
     * Nullable Boolean; unboxing it without a null check throws NullPointerException when the
     * welcomeMessage key was absent.
     */
    public Boolean getWelcomeMessage() {
        return welcomeMessage;
    }
}
