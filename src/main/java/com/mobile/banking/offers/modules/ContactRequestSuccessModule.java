/*
 * Registers ContactRequestSuccessActivity with dagger.android. The module declares a subcomponent
 * whose injector targets that activity. Its builder is bound into the injector-factory map under
 * ContactRequestSuccessActivity.class, so injecting the activity finds that builder by class and
 * uses the resulting subcomponent to fill the activity's fields.
 */
package com.mobile.banking.offers.modules;

import com.mobile.banking.offers.ui.ContactRequestSuccessActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {ContactRequestSuccessModule.ContactRequestSuccessSubcomponent.class})
public abstract class ContactRequestSuccessModule {
    // The private constructor keeps the module from being instantiated; Dagger reads only its
    // abstract binding.
    private ContactRequestSuccessModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ContactRequestSuccessActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactRequestSuccessSubcomponent.ContactRequestSuccessSubcomponentBuilder builder);

    @Subcomponent
    public interface ContactRequestSuccessSubcomponent extends AndroidInjector<ContactRequestSuccessActivity> {
        @Subcomponent.Builder
        abstract class ContactRequestSuccessSubcomponentBuilder extends AndroidInjector.Builder<ContactRequestSuccessActivity> {}
    }
}
