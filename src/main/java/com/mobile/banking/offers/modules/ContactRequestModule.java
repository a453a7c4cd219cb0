/*
 * Registers ContactRequestActivity with dagger.android. The module declares a subcomponent
 * injector for that activity and binds the subcomponent's builder into the factory map, keyed by
 * ContactRequestActivity.class. Injecting the activity looks up that key and builds the
 * subcomponent, which then populates the activity.
 */
package com.mobile.banking.offers.modules;

import com.mobile.banking.offers.ui.ContactRequestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {ContactRequestModule.ContactRequestSubcomponent.class})
public abstract class ContactRequestModule {
    private ContactRequestModule() {}

    // @Binds adds no code; it only exposes the generated builder as the map value for the class
    // key.
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ContactRequestActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactRequestSubcomponent.ContactRequestSubcomponentBuilder builder);

    @Subcomponent
    public interface ContactRequestSubcomponent extends AndroidInjector<ContactRequestActivity> {
        @Subcomponent.Builder
        abstract class ContactRequestSubcomponentBuilder extends AndroidInjector.Builder<ContactRequestActivity> {}
    }
}
