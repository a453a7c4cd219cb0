/*
 * Pairs an order's details with its counterparty's details so both can be passed as one object.
 * Instances come only from the builder: set the order and the counterparty, then call build(),
 * which copies the two references into a new object that offers getters only.
 */
package com.mobile.banking.core.ui.authorization.list.items;

import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;

import java.io.Serializable;

public class OrderCounterparty implements Serializable {
    private OrderDetailsResponse order;
    private CounterpartyDetailsResponse counterparty;

    /**
     * Copies references only.
     */
    private OrderCounterparty(OrderCounterpartyBuilder builder) {
        this.order = builder.order;
        this.counterparty = builder.counterparty;
    }

    public static OrderCounterpartyBuilder builder() {
        return new OrderCounterpartyBuilder();
    }

    public OrderDetailsResponse getOrder() {
        return this.order;
    }

    public CounterpartyDetailsResponse getCounterparty() {
        return this.counterparty;
    }

    /**
     * Unset parts stay null, and build() may be called repeatedly, each time producing a separate
     * pair from the current values.
     */
    public static final class OrderCounterpartyBuilder {
        private OrderDetailsResponse order;
        private CounterpartyDetailsResponse counterparty;

        private OrderCounterpartyBuilder() {
        }

        public OrderCounterpartyBuilder setOrder(OrderDetailsResponse order) {
            this.order = order;
            return this;
        }

        public OrderCounterpartyBuilder setCounterparty(CounterpartyDetailsResponse counterparty) {
            this.counterparty = counterparty;
            return this;
        }

        public OrderCounterparty build() {
            return new OrderCounterparty(this);
        }
    }
}
