/*
 * Variant of AuthorizationStickyController whose item rows are inflated from the
 * authorization_no_icon_list_item layout. The constructor passes every dependency to the parent
 * unchanged. Both holder factory methods here ignore viewType, so every item row built through
 * them uses that one layout wrapped in a CustomStickyItemHolder.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

public class AuthorizationNoIconStickyController extends AuthorizationStickyController {

    public AuthorizationNoIconStickyController(Context context, StickyActionListener stickyActionListener, StartupData.Dictionaries dictionaries, StringConverter dataStore, ValueFormatter dateFormatter, DateRangeHelper orderFilterHelper, Navigator userProfile) {
        super(context, stickyActionListener, dictionaries, dataStore, dateFormatter, orderFilterHelper, userProfile);
    }

    @Override
    protected CustomStickyItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView-style parent and leaves attaching the row to the adapter.
        View itemView = inflater.inflate(R.layout.authorization_no_icon_list_item, parent, false);
        return new CustomStickyItemHolder(itemView);
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Sends holder creation through createItemHolder, so a subclass that overrides it changes
        // the layout for this path as well.
        return createItemHolder(parent, viewType);
    }
}
