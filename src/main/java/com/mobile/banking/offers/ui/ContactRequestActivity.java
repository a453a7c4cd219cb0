/*
 * Shows a form for requesting contact about a marketing offer passed in the launching intent,
 * prefilled from the stored user profile and submitted through a view model. Setup in initViews
 * creates a three-slot gate first, and every later validator reports into it: the email watcher
 * drives slot 0, the phone watcher slot 1, and the preferred-hour preselection slot 2. The gate in
 * turn toggles the contact button. A click builds a request from the current field values and the
 * chosen hour, and a shared state controller renders the result, opening a success screen on
 * content. The preferred hour can be changed through a picker started for result with code 4000.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.base.SynchronizationGate;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.ext.LiveDataExtensions;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.EmailValidator;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.core.R;
import com.mobile.banking.offers.data.dto.RequestOfContactRequest;
import com.mobile.banking.offers.model.BannerDetailsPresentationModel;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Activity whose mutable state is the chosen preferred hour, the button gate and a view lookup
 * cache; everything else comes from injection, the intent or the lazily created view model.
 */
public final class ContactRequestActivity
      extends KotlinBaseActivity {

   /**
    * Supplies the display name shown in the company field.
    */
   @Inject
   public DisplayNameHolder contextUtil;
   /**
    * Profile source read for the phone, email, company id and the dictionary of contact hours;
    * each read throws if injection has not yet filled this field.
    */
   @Inject
   public ProfileStore      init;
   /**
    * Validator applied to non-empty phone input in validatePhone.
    */
   @Inject
   public LocalCharFilter textNormalValidator;
   /**
    * Validator applied to non-empty comment input, reached through installCrashHandler.
    */
   @Inject
   public SafeTextValidator  textAllValidator;

   /**
    * Stays null until stopLogoutService finds at least one contact hour or the picker returns a
    * choice; the hour click action and buildRequest both depend on it being set.
    */
   private SimpleItemModel      chosenPreferredHour;
   /**
    * Created in addOverlayView, which initViews calls first, so every validator that later reports
    * a slot finds it non-null.
    */
   private SynchronizationGate  buttonVisibilitySynchronization;
   private final   int                          layoutId  = R.layout.contact_request_activity;
   /**
    * The view model is created on first access only, so the activity must already be attached when
    * crashConfig is first called.
    */
   private final   Lazy<ContactRequestViewModel> viewModel = LazyKt.lazy(new ViewModelInitializer());
   /**
    * Lookup cache for findCachedView, created on its first use.
    */
   private            HashMap viewCache17;
   /**
    * Holds the reflected property for viewModel, filled in the static block and indexed at 0 in
    * crashConfig.
    */
   static final   KProperty[]                  viewModelProperties;
   /**
    * Single shared instance through which callers build the launch intent.
    */
   public static final Navigator Companion;

   /**
    * Builds intents that start this activity with its required offer payload.
    */
   public static final class Navigator {

      private Navigator() {
      }

      /**
       * Public constructor that takes an unused marker and delegates to the private one; the
       * static block passes null.
       */
      public Navigator(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the model under the key refreshSession reads back, so an activity launched without
       * this intent fails in refreshSession's not-null check.
       */
      public final Intent createIntent(Context context, BannerDetailsPresentationModel model) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intent intent = new Intent(context, ContactRequestActivity.class);
         intent.putExtra("MARKETING_CONTENT", (Parcelable)model);
         return intent;
      }
   }

   /**
    * Returns the injected comment validator, throwing an uninitialized-property exception if
    * injection has not run; the comment watcher calls it on each edit.
    */
   public final SafeTextValidator installCrashHandler() {
      final SafeTextValidator validator = this.textAllValidator;
      if (validator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textAllValidator");
      }

      return validator;
   }

   @Override
   protected int getLayoutResId() {
      return this.layoutId;
   }

   /**
    * Order matters here. The gate must exist before any validator runs, and the marketing content
    * must be set before its title is shown. The text watchers are attached before
    * registerLogoutReceiver writes the profile phone and email, so those writes fire the watchers
    * and set slots 0 and 1 from the prefilled values.
    */
   @Override
   protected void initViews() {
      this.addOverlayView();
      this.refreshSession();
      this.clearCachedData();
      this.startLogoutWatch();
      this.setupPreferredHours();
      this.setupSubmit();
      this.registerLogoutReceiver();
      this.configureImeOptions();
   }

   // The contact button is enabled once email (0), phone (1) and preferred hour (2) are all valid.
   private final void addOverlayView() {
      // Callback that takes the gate's boolean and forwards it to the button's enabled state.
      final class ButtonEnabledObserver extends Lambda
         implements Function1 {

         public final void setContactButtonEnabled(boolean enabled) {
            final Button contactMeButton = (Button) ContactRequestActivity.this.findCachedView(R.id.contactMeButton);
            Intrinsics.checkExpressionValueIsNotNull(contactMeButton, "contactMeButton");
            contactMeButton.setEnabled(enabled);
         }

         @Override
         public Object invoke(Object value) {
            // Unboxes the gate's argument; a null or non-Boolean value would fail here.
            this.setContactButtonEnabled((Boolean)value);
            return Unit.INSTANCE;
         }

         ButtonEnabledObserver() {
            super(1);
         }
      }

      // Three slots match the indices 0, 1 and 2 used by validateEmail, validatePhone and
      // stopLogoutService.
      this.buttonVisibilitySynchronization = new SynchronizationGate(3, (Function1)(new ButtonEnabledObserver()));
   }

   /**
    * Copies the offer from the intent into the view model, which later supplies its title, its id
    * for the request and the payload for the success screen.
    */
   private final void refreshSession() {
      final ContactRequestViewModel contactViewModel = this.crashConfig();
      final Parcelable marketingContent = this.getIntent().getParcelableExtra("MARKETING_CONTENT");
      // Throws if the intent lacks the extra, so the screen cannot start without an offer.
      Intrinsics.checkExpressionValueIsNotNull(marketingContent, "intent.getParcelableExtra(MARKETING_CONTENT)");
      contactViewModel.setMarketingContent((BannerDetailsPresentationModel)marketingContent);
   }

   /**
    * Installs the toolbar as the action bar, sets its title, and wires the toolbar's back icon to
    * finish the activity.
    */
   private final void clearCachedData() {
      this.setSupportActionBar((CommonToolbar)this.findCachedView(R.id.toolbar));
      final CommonToolbar toolbar = (CommonToolbar)this.findCachedView(R.id.toolbar);
      String title = this.getString(R.string.contact_request_title);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.contact_request_title)");
      toolbar.setToolbarTitle(title);
      ((ImageView)((CommonToolbar)this.findCachedView(R.id.toolbar)).findViewById(R.id.backIcon)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            ContactRequestActivity.this.finish();
         }
      }));
   }

   /**
    * Fills the visible fields: offer title, company display name, and the phone and email from the
    * stored profile. Each setText on the inputs triggers the watchers attached earlier, so
    * validation state is computed from these values. It ends by preselecting the preferred hour.
    */
   private final void registerLogoutReceiver() {
      final TextView bannerTitle = (TextView)this.findCachedView(R.id.bannerTitle);
      Intrinsics.checkExpressionValueIsNotNull(bannerTitle, "bannerTitle");
      bannerTitle.setText((CharSequence)this.crashConfig().getMarketingContent().getTitle());
      final TextView company = (TextView)this.findCachedView(R.id.company);
      Intrinsics.checkExpressionValueIsNotNull(company, "company");
      DisplayNameHolder displayNameHolder = contextUtil;
      if (displayNameHolder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contextUtil");
      }

      company.setText((CharSequence)displayNameHolder.getDisplayName());
      final SecureEditText phoneInput = (SecureEditText)this.findCachedView(R.id.phoneInput);
      // The profile chain is checked at each level, and a missing response, personal data or user
      // throws instead of leaving a field blank.
      final ProfileStore profileStore = this.init;
      if (profileStore == null) {
         Intrinsics.throwUninitializedPropertyAccessException("init");
      }

      final StartupData initResponse = profileStore.getProfileData();
      Intrinsics.checkExpressionValueIsNotNull(initResponse, "init.initResponse");
      final StartupData.PersonalData personalData = initResponse.getPersonalData();
      Intrinsics.checkExpressionValueIsNotNull(personalData, "init.initResponse.personalData");
      final StartupData.UserProfile user = personalData.getUser();
      Intrinsics.checkExpressionValueIsNotNull(user, "init.initResponse.personalData.user");
      phoneInput.setText((CharSequence)user.getPhoneNumber());
      // The same chain is read a second time for the email value.
      final SecureEditText emailInput = (SecureEditText)this.findCachedView(R.id.emailInput);
      final ProfileStore profileStore2 = this.init;
      if (profileStore2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("init");
      }

      final StartupData initResponse2 = profileStore2.getProfileData();
      Intrinsics.checkExpressionValueIsNotNull(initResponse2, "init.initResponse");
      final StartupData.PersonalData personalData2 = initResponse2.getPersonalData();
      Intrinsics.checkExpressionValueIsNotNull(personalData2, "init.initResponse.personalData");
      final StartupData.UserProfile user2 = personalData2.getUser();
      Intrinsics.checkExpressionValueIsNotNull(user2, "init.initResponse.personalData.user");
      emailInput.setText((CharSequence)user2.getEmail());
      // Runs last so the hour slot is set after the phone and email slots.
      this.stopLogoutService();
   }

   // Preselects the first available contact hour, or reports that none exist.
   private final void stopLogoutService() {

      final ProfileStore profileStore = this.init;
      if (profileStore == null) {
         Intrinsics.throwUninitializedPropertyAccessException("init");
      }

      final StartupData initResponse = profileStore.getProfileData();
      Intrinsics.checkExpressionValueIsNotNull(initResponse, "init.initResponse");
      final StartupData.Dictionaries dictionaries = initResponse.getDictionaries();
      Intrinsics.checkExpressionValueIsNotNull(dictionaries, "init.initResponse.dictionaries");
      // A null or empty hours list both take the else branch, assuming ValueUtils treats null as
      // empty.
      if (!ValueUtils.isCollectionEmpty((Collection)dictionaries.getContactHours())) {
         final ProfileStore profileStore2 = this.init;
         if (profileStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("init");
         }

         final StartupData initResponse2 = profileStore2.getProfileData();
         Intrinsics.checkExpressionValueIsNotNull(initResponse2, "init.initResponse");
         final StartupData.Dictionaries dictionaries2 = initResponse2.getDictionaries();
         Intrinsics.checkExpressionValueIsNotNull(dictionaries2, "init.initResponse.dictionaries");
         // Only the first dictionary entry is used as the default; its code becomes the item id
         // sent in the request and its name becomes the displayed text.
         final StartupData.NamedCode firstPreferredHour = (StartupData.NamedCode)dictionaries2.getContactHours().get(0);
         final SimpleItemModel.Builder builder = SimpleItemModel.builder();
         Intrinsics.checkExpressionValueIsNotNull(firstPreferredHour, "firstPreferredHour");
         final SimpleItemModel model = builder.withItemId(firstPreferredHour.getCode()).withItemName(firstPreferredHour.getName()).build();
         Intrinsics.checkExpressionValueIsNotNull(model, "SimpleItemModel.newBuild\u2026\n                .build()");
         this.chosenPreferredHour = model;
         final TextView preferredHoursValue = (TextView)this.findCachedView(R.id.preferredHoursValue);
         Intrinsics.checkExpressionValueIsNotNull(preferredHoursValue, "preferredHoursValue");
         final SimpleItemModel chosen = this.chosenPreferredHour;
         if (chosen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chosenPreferredHour");
         }

         preferredHoursValue.setText((CharSequence)chosen.getItemName());
         final SynchronizationGate buttonVisibilitySynchronization = this.buttonVisibilitySynchronization;
         if (buttonVisibilitySynchronization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
         }

         // Marks the hour slot valid. Later picker results do not touch the slot again, because
         // the picker only opens once an hour is set.
         buttonVisibilitySynchronization.setItemSynchronized(2, true);
      } else {
         this.showErrorSnackbar(this.getString(R.string.preferred_hours_are_required));
         final SynchronizationGate buttonVisibilitySynchronization2 = this.buttonVisibilitySynchronization;
         if (buttonVisibilitySynchronization2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
         }

         buttonVisibilitySynchronization2.setItemSynchronized(2, false);
      }
   }

   /**
    * Attaches filters and watchers to the comment, phone and email inputs; it must run before any
    * text is written into them, or that first write goes unvalidated.
    */
   private final void startLogoutWatch() {
      this.setupCommentInput();
      this.setupPhoneInput();
      this.setupEmailInput();
   }

   private final void setupEmailInput() {
      final SecureEditText emailInput = (SecureEditText)this.findCachedView(R.id.emailInput);
      Intrinsics.checkExpressionValueIsNotNull(emailInput, "emailInput");
      // Email text is capped at 254 characters after unsupported characters are filtered.
      emailInput.setFilters(new InputFilter[] { (InputFilter)(new UnsupportedCharFilter()), (InputFilter)(new LengthFilter(254)) });
      ((SecureEditText)this.findCachedView(R.id.emailInput)).addTextChangedListener((TextWatcher)(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            Intrinsics.checkParameterIsNotNull(editable, "editable");
            EditText it = (EditText)ContactRequestActivity.this.findCachedView(R.id.emailInput);
            Intrinsics.checkExpressionValueIsNotNull(it, "emailInput");
            TextInputLayout it2 = (TextInputLayout)ContactRequestActivity.this.findCachedView(R.id.emailInputLayout);
            Intrinsics.checkExpressionValueIsNotNull(it2, "emailInputLayout");
            ContactRequestActivity.applyEmailValidation(ContactRequestActivity.this, it, it2);
         }
      }));
   }

   private final void setupPhoneInput() {
      final SecureEditText phoneInput = (SecureEditText)this.findCachedView(R.id.phoneInput);
      Intrinsics.checkExpressionValueIsNotNull(phoneInput, "phoneInput");
      // Phone input is capped at 10 characters; validatePhone decides validity on each change.
      phoneInput.setFilters(new InputFilter[] { (InputFilter)(new UnsupportedCharFilter()), (InputFilter)(new LengthFilter(10)) });
      ((SecureEditText)this.findCachedView(R.id.phoneInput)).addTextChangedListener((TextWatcher)(new SimpleTextWatcher() {
         @Override
            public void afterTextChanged(Editable editable) {
            Intrinsics.checkParameterIsNotNull(editable, "editable");
            ContactRequestActivity.this.validatePhone(editable);
         }
      }));
   }

   private final void setupCommentInput() {
      final SecureEditText commentInput = (SecureEditText)this.findCachedView(R.id.commentInput);
      Intrinsics.checkExpressionValueIsNotNull(commentInput, "commentInput");
      // Comment input is capped at 100 characters; the comment is optional and its watcher never
      // touches the gate.
      commentInput.setFilters(new InputFilter[] { (InputFilter)(new UnsupportedCharFilter()), (InputFilter)(new LengthFilter(100)) });
      ((SecureEditText)this.findCachedView(R.id.commentInput)).addTextChangedListener((TextWatcher)(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            Intrinsics.checkParameterIsNotNull(editable, "editable");
            // Only non-empty text is validated, so clearing the comment removes any error. For
            // example, text that the validator rejects shows the generic error, and deleting all
            // of it clears the error again.
            if (!ValueUtils.isNullOrEmpty((CharSequence)editable) && !ContactRequestActivity.this.installCrashHandler().isValidEditable(editable)) {
               final ContactRequestActivity contactRequestActivity = ContactRequestActivity.this;
               final TextInputLayout commentInputLayout = (TextInputLayout)contactRequestActivity.findCachedView(R.id.commentInputLayout);
               Intrinsics.checkExpressionValueIsNotNull(commentInputLayout, "commentInputLayout");
               ContactRequestActivity.setFieldErrorState(contactRequestActivity, true, (TextInputLayout)commentInputLayout, (CharSequence)ContactRequestActivity.this.getString(R.string.all_date_validator_error_message));
            } else {
               final ContactRequestActivity contactRequestActivity2 = ContactRequestActivity.this;
               final TextInputLayout commentInputLayout2 = (TextInputLayout)contactRequestActivity2.findCachedView(R.id.commentInputLayout);
               Intrinsics.checkExpressionValueIsNotNull(commentInputLayout2, "commentInputLayout");
               ContactRequestActivity.setFieldErrorState(contactRequestActivity2, false, (TextInputLayout)commentInputLayout2, (CharSequence)null);
            }
         }
      }));
   }

   /**
    * Sets slot 0 and the field error together. A valid address clears the error. An empty field
    * shows the required message, and non-empty invalid text shows the generic validator message.
    */
   private final void validateEmail(EditText email, TextInputLayout layout) {
      if (this.isEmailValid(email)) {
         final SynchronizationGate buttonVisibilitySynchronization = this.buttonVisibilitySynchronization;
         if (buttonVisibilitySynchronization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
         }

         buttonVisibilitySynchronization.setItemSynchronized(0, true);
         this.setFieldError(false, layout, (CharSequence)null);
      } else {
         final SynchronizationGate buttonVisibilitySynchronization2 = this.buttonVisibilitySynchronization;
         if (buttonVisibilitySynchronization2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
         }

         buttonVisibilitySynchronization2.setItemSynchronized(0, false);
         if (ValueUtils.isNullOrEmpty((CharSequence)email.getText())) {
            this.setFieldError(true, layout, this.getString(R.string.all_field_required));
         } else {
            this.setFieldError(true, layout, (CharSequence)this.getString(R.string.all_date_validator_error_message));
         }
      }
   }

   /**
    * Both conditions must hold, so an empty string is invalid even if the email validator accepted
    * it.
    */
   private final boolean isEmailValid(EditText email) {
      final String editableText = email.getEditableText().toString();
      return EmailValidator.INSTANCE.isValidEmail(editableText) && editableText.length() > 0;
   }

   /**
    * Public so the phone watcher can call it. Empty input marks slot 1 false with the required
    * message, text passing the injected validator marks it true and clears the error, and any
    * other text marks it false with the generic message.
    */
   public final void validatePhone(Editable editable) {
      Intrinsics.checkParameterIsNotNull(editable, "editable");
      if (editable.length() == 0) {
         final SynchronizationGate buttonVisibilitySynchronization = this.buttonVisibilitySynchronization;
         if (buttonVisibilitySynchronization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
         }

         buttonVisibilitySynchronization.setItemSynchronized(1, false);
         final TextInputLayout phoneInputLayout = (TextInputLayout)this.findCachedView(R.id.phoneInputLayout);
         Intrinsics.checkExpressionValueIsNotNull(phoneInputLayout, "phoneInputLayout");
         this.setFieldError(true, phoneInputLayout, (CharSequence)this.getString(R.string.all_field_required));
      } else {
         final LocalCharFilter textNormalValidator = this.textNormalValidator;
         if (textNormalValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textNormalValidator");
         }

         if (textNormalValidator.isValid(editable.toString())) {
            final TextInputLayout phoneInputLayout2 = (TextInputLayout)this.findCachedView(R.id.phoneInputLayout);
            Intrinsics.checkExpressionValueIsNotNull(phoneInputLayout2, "phoneInputLayout");
            this.setFieldError(false, phoneInputLayout2, (CharSequence)null);
            final SynchronizationGate buttonVisibilitySynchronization2 = this.buttonVisibilitySynchronization;
            if (buttonVisibilitySynchronization2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
            }

            buttonVisibilitySynchronization2.setItemSynchronized(1, true);
         } else {
            final SynchronizationGate buttonVisibilitySynchronization3 = this.buttonVisibilitySynchronization;
            if (buttonVisibilitySynchronization3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonVisibilitySynchronization");
            }

            buttonVisibilitySynchronization3.setItemSynchronized(1, false);
            final TextInputLayout phoneInputLayout3 = (TextInputLayout)this.findCachedView(R.id.phoneInputLayout);
            Intrinsics.checkExpressionValueIsNotNull(phoneInputLayout3, "phoneInputLayout");
            this.setFieldError(true, phoneInputLayout3, (CharSequence)this.getString(R.string.all_date_validator_error_message));
         }
      }
   }

   /**
    * When error is false the message is dropped even if one is passed, so callers clearing an
    * error can pass null.
    */
   private final void setFieldError(boolean error, TextInputLayout layout, CharSequence errorMsg) {
      layout.setErrorEnabled(error);
      layout.setError((CharSequence)(error ? errorMsg : null));
   }

   /**
    * Opens the hour picker through ViewClicks' blocking click listener on the ripple container.
    */
   private final void setupPreferredHours() {
      final MaterialRippleLayout preferredHoursMaterialRippleLayout = (MaterialRippleLayout)this.findCachedView(R.id.preferredHoursMaterialRippleLayout);
      Intrinsics.checkExpressionValueIsNotNull(preferredHoursMaterialRippleLayout, "preferredHoursMaterialRippleLayout");
      ViewClicks.setBlockingClickListener((View)preferredHoursMaterialRippleLayout, (Function0)(new PreferredHoursClickAction()));
   }

   /**
    * One state controller is created up front and shared by all clicks, so every submission
    * renders through the same success and error handling.
    */
   private final void setupSubmit() {
      final StateViewController<Unit> submitObserver = this.createSubmitObserver();
      ((Button)this.findCachedView(R.id.contactMeButton)).setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Adapts each emitted Resource to the shared controller's render call.
            final class SubmitResultObserver extends Lambda implements Function1 {

               @Override
               public Object invoke(Object result) {
                  this.onResult((Resource)result);
                  return Unit.INSTANCE;
               }

               public final void onResult(Resource<Unit> result) {
                  submitObserver.render(result);
               }

               SubmitResultObserver() {
                  super(1);
               }
            }

            // Each click builds a fresh request from the current inputs and observes a new
            // LiveData from sendRequest, tied to this activity's lifecycle. Repeated clicks
            // therefore start separate observations.
            LiveDataExtensions.observe(ContactRequestActivity.getViewModelOf(ContactRequestActivity.this).sendRequest(ContactRequestActivity.buildRequestOf(ContactRequestActivity.this)), (LifecycleOwner)ContactRequestActivity.this, (Function1)(new SubmitResultObserver()));
         }
      }));
   }

   /**
    * Assembles the request in a fixed chain: offer id, company id from the profile, email and
    * phone text, the chosen hour's id, and the comment text. Throws if no hour has been chosen,
    * which cannot happen with the button enabled because slot 2 is only true once an hour is set.
    */
   private final RequestOfContactRequest buildRequest() {
      final RequestOfContactRequest.RequestOfContactRequestBuilder contentBuilder = new RequestOfContactRequest.RequestOfContactRequestBuilder().setContentId(crashConfig().getMarketingContent().getId());
      final ProfileStore profileStore = this.init;
      if (profileStore == null) {
         Intrinsics.throwUninitializedPropertyAccessException("init");
      }

      final StartupData initResponse = profileStore.getProfileData();
      Intrinsics.checkExpressionValueIsNotNull(initResponse, "init.initResponse");
      final StartupData.PersonalData personalData = initResponse.getPersonalData();
      Intrinsics.checkExpressionValueIsNotNull(personalData, "init.initResponse.personalData");
      // The company id comes from the stored profile, not from the displayed company name.
      final String companyId = personalData.getCompanyId();
      Intrinsics.checkExpressionValueIsNotNull(companyId, "init.initResponse.personalData.companyId");
      final RequestOfContactRequest.RequestOfContactRequestBuilder companyBuilder = contentBuilder.setCompanyId(companyId);
      final EditText emailInput = (EditText)this.findCachedView(R.id.emailInput);
      Intrinsics.checkExpressionValueIsNotNull(emailInput, "emailInput");
      final RequestOfContactRequest.RequestOfContactRequestBuilder phoneBuilder = companyBuilder.setEmail(String.valueOf(emailInput.getText()));
      final EditText phoneInput = (EditText)this.findCachedView(R.id.phoneInput);
      Intrinsics.checkExpressionValueIsNotNull(phoneInput, "phoneInput");
      final RequestOfContactRequest.RequestOfContactRequestBuilder hoursBuilder = phoneBuilder.setPhone(String.valueOf(phoneInput.getText()));
      final SimpleItemModel chosen = chosenPreferredHour;
      if (chosen == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chosenPreferredHour");
      }

      final String chosenId = chosen.getId();
      Intrinsics.checkExpressionValueIsNotNull(chosenId, "chosenPreferredHour.id");
      final RequestOfContactRequest.RequestOfContactRequestBuilder commentBuilder = hoursBuilder.setContactHours(chosenId);
      final EditText commentInput = (EditText)this.findCachedView(R.id.commentInput);
      Intrinsics.checkExpressionValueIsNotNull(commentInput, "commentInput");
      return commentBuilder.setComment(String.valueOf(commentInput.getText())).build();
   }

   /**
    * Defines how a submission result is shown: on content it opens the success screen with the
    * offer from the view model; on error it runs the base handling and then showErrorOrFallback.
    */
   private final StateViewController<Unit> createSubmitObserver() {
      return  new StateViewController<Unit>((BaseActivity)this) {
         @Override
         protected void showContent(Unit data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            super.showContent(data);
            // Starts the success screen without finishing this one.
            ContactRequestActivity.this.startActivity(ContactRequestSuccessActivity.Companion.newIntent((Context)ContactRequestActivity.this, ContactRequestActivity.getViewModelOf(ContactRequestActivity.this).getMarketingContent()));
         }

         @Override
         protected void handleError(Throwable error) {
            super.handleError(error);
            this.showErrorOrFallback(error);
         }
      };
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Accepts only the hour picker's request code with -1, the platform OK result; a cancelled
      // pick leaves the previous choice and its display unchanged.
      if (requestCode == 4000 && resultCode == -1) {
         final SimpleItemModel chosenHour;
         if (data != null) {
            chosenHour = (SimpleItemModel)data.getParcelableExtra("CHOSEN_PREFERRED_HOUR");
         } else {
            chosenHour = null;
         }

         // An OK result without the chosen-hour extra throws instead of clearing the choice.
         if (chosenHour == null) {
            Intrinsics.throwNpe();
         }

         this.chosenPreferredHour = chosenHour;
         final TextView preferredHoursValue = (TextView)this.findCachedView(R.id.preferredHoursValue);
         Intrinsics.checkExpressionValueIsNotNull(preferredHoursValue, "preferredHoursValue");
         final SimpleItemModel chosen = this.chosenPreferredHour;
         if (chosen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chosenPreferredHour");
         }

         preferredHoursValue.setText((CharSequence)chosen.getItemName());
      }
   }

   /**
    * Sets the email field's IME action and the raw input types of the email and comment fields as
    * numeric constants.
    */
   private final void configureImeOptions() {
      final SecureEditText emailInput = (SecureEditText)this.findCachedView(R.id.emailInput);
      Intrinsics.checkExpressionValueIsNotNull(emailInput, "emailInput");
      emailInput.setImeOptions(5);
      ((SecureEditText)this.findCachedView(R.id.emailInput)).setRawInputType(144);
      ((SecureEditText)this.findCachedView(R.id.commentInput)).setRawInputType(144);
   }

   /**
    * Returns the lazily created view model; the first call triggers ViewModelInitializer.
    */
   private final ContactRequestViewModel crashConfig() {
      final Lazy<ContactRequestViewModel> lazy = this.viewModel;
      KProperty property = ContactRequestActivity.viewModelProperties[0];
      return (ContactRequestViewModel)lazy.getValue();
   }

   // Looks views up once by id and caches them.
   @Override
   public View findCachedView(int viewId) {
      // The map is created on first use, so no lookup happens before the layout is set.
      if (this.viewCache17 == null) {
         this.viewCache17 = new HashMap();
      }

      View view = (View)this.viewCache17.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache17.put(viewId, view);
      }

      return view;
   }

   static {
      // Builds the reflected property for viewModel once per class load and creates the shared
      // Navigator.
      viewModelProperties = new KProperty[] { (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactRequestActivity.class), "viewModel", "getViewModel()Lcom/mobile/banking/offers/ui/ContactRequestViewModel;")) };
      Companion = new Navigator(null);
   }

   /**
    * Strict accessor for the local and inner classes; throws when no hour has been chosen.
    */
   public static final SimpleItemModel getChosenPreferredHour(final ContactRequestActivity contactRequestActivity) {
      final SimpleItemModel chosenPreferredHour = contactRequestActivity.chosenPreferredHour;
      if (chosenPreferredHour == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chosenPreferredHour");
      }

      return chosenPreferredHour;
   }

   /**
    * Static entry used by the email watcher to reach the private validateEmail.
    */
   public static final void applyEmailValidation(final ContactRequestActivity contactRequestActivity, final EditText editText, final TextInputLayout textInputLayout) {
      contactRequestActivity.validateEmail(editText, textInputLayout);
   }

   /**
    * Static entry used by the comment watcher to reach the private setFieldError.
    */
   public static final void setFieldErrorState(final ContactRequestActivity contactRequestActivity, final boolean b, final TextInputLayout textInputLayout, final CharSequence charSequence) {
      contactRequestActivity.setFieldError(b, textInputLayout, charSequence);
   }

   /**
    * Non-throwing read of the chosen hour, returning null when unset, so the click action can test
    * for a choice first.
    */
   public static final SimpleItemModel peekChosenPreferredHour(final ContactRequestActivity contactRequestActivity) {
      return contactRequestActivity.chosenPreferredHour;
   }

   /**
    * Gives the submit listener and state controller access to the lazily created view model.
    */
   public static final ContactRequestViewModel getViewModelOf(final ContactRequestActivity contactRequestActivity) {
      return contactRequestActivity.crashConfig();
   }

   /**
    * Lets the submit listener build the request from the current form state.
    */
   public static final RequestOfContactRequest buildRequestOf(final ContactRequestActivity contactRequestActivity) {
      return contactRequestActivity.buildRequest();
   }

   /**
    * Click action for the hour row; it does nothing until an hour has been chosen.
    */
   private final class PreferredHoursClickAction extends Lambda implements Function0 {

      @Override
      public Object invoke() {
         this.openPreferredHours();
         return Unit.INSTANCE;
      }

      /**
       * Passes the current choice to the picker and uses request code 4000, which onActivityResult
       * matches to accept the returned hour.
       */
      public final void openPreferredHours() {
         final SimpleItemModel peekChosenPreferredHour = ContactRequestActivity.peekChosenPreferredHour(ContactRequestActivity.this);
         if (peekChosenPreferredHour != null) {
            ContactRequestActivity.this.startActivityForResult(PreferredHoursActivity.Companion.newIntent((Context)ContactRequestActivity.this, ContactRequestActivity.getChosenPreferredHour(ContactRequestActivity.this)), 4000);
         }
      }

      PreferredHoursClickAction() {
         super(0);
      }
   }

   /**
    * Supplies the lazy view model; it is scoped to this activity and built with the factory field
    * inherited from the base activity.
    */
   private final class ViewModelInitializer extends Lambda implements Function0 {

      @Override
      public Object invoke() {
         return this.createViewModel();
      }

      public final ContactRequestViewModel createViewModel() {
         // ViewModelProviders returns the same instance for this activity across configuration
         // changes, so the marketing content set in refreshSession is kept there.
         return ViewModelProviders.of((FragmentActivity)ContactRequestActivity.this, ContactRequestActivity.this.viewModelFactory).get(ContactRequestViewModel.class);
      }

      ViewModelInitializer() {
         super(0);
      }
   }

}
