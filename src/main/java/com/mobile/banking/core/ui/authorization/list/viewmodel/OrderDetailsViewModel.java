/*
 * Base view model for order details screens; it stores the order handed over by a flow and leaves
 * subclasses to define how their data is rebuilt.
 */
package com.mobile.banking.core.ui.authorization.list.viewmodel;

import com.mobile.banking.core.data.repository.BaseRepository;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

public abstract class OrderDetailsViewModel extends ErrorAggregatingViewModel {
    protected OrderDetailsResponse orderDetails;

    public OrderDetailsViewModel(BaseRepository... repositories) {
        super(repositories);
    }

    /**
     * Subclasses that override this must call super, or getOrderDetails will not return the order.
     */
    public void setOrderDetails(OrderDetailsResponse order) {
        orderDetails = order;
    }

    public OrderDetailsResponse getOrderDetails() {
        return orderDetails;
    }

    /**
     * Builds the view model's LiveData anew; observers must attach again afterwards.
     */
    public abstract void reload();
}
