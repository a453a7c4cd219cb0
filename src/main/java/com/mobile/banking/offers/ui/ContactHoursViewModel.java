/*
 * Builds the contact-hours choice list once, from the startup dictionaries held by the injected
 * profile store, and keeps the user's current pick beside it. The constructor walks from profile
 * data to dictionaries to the contact-hours codes, and fails fast if any step is null. It then
 * converts each code and name pair into a SimpleItemModel. Callers read the list and set or read
 * the selection; nothing reloads the list afterwards.
 */
package com.mobile.banking.offers.ui;

import androidx.lifecycle.ViewModel;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.SimpleItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class ContactHoursViewModel extends ViewModel {
   /**
    * Null until setSelectedItem is first called.
    */
   private SimpleItemModel selectedItem;
   /**
    * Filled once in the constructor; it is never null afterwards and is at worst an empty list.
    */
   private List<? extends SimpleItemModel> contactHours;

   @Inject
   public ContactHoursViewModel(ProfileStore init) {
      super();
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(init, "init");
      StartupData initResponse = init.getProfileData();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(initResponse, "init.initResponse");
      StartupData.Dictionaries dictionaries = initResponse.getDictionaries();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dictionaries, "init.initResponse.dictionaries");
      List<StartupData.NamedCode> list = dictionaries.getContactHours();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "init.initResponse.dictionaries.contactHours");
      this.contactHours = this.mapContactHours(list);
   }

   public final List<SimpleItemModel> getContactHours() {
      return (List<SimpleItemModel>) this.contactHours;
   }

   public final void setSelectedItem(SimpleItemModel selectedItem) {
      this.selectedItem = selectedItem;
   }

   public final SimpleItemModel getSelectedItem() {
      return this.selectedItem;
   }

   /**
    * Maps each dictionary entry to an item whose id is the code and whose name is the entry name,
    * keeping input order; two entries give a two-item list in the same order.
    */
   private final List<SimpleItemModel> mapContactHours(List<? extends StartupData.NamedCode> list) {
      List result;
      // An empty input returns a shared empty list instead of allocating one.
      if (ValueUtils.isCollectionEmpty((Collection) list)) {
         result = kotlin.collections.CollectionsKt.emptyList();
      } else {
         Iterable iterable = (Iterable) list;
         // Presized to the input's size, since collectionSizeOrDefault returns the real size for
         // any Collection and falls back to 10 only for other iterables.
         Collection collection = (Collection) new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (StartupData.NamedCode item : (Iterable<StartupData.NamedCode>) iterable) {
            collection.add(SimpleItemModel.builder().withItemId(item.getCode()).withItemName(item.getName()).build());
         }
         result = (List) collection;
      }
      return result;
   }
}
