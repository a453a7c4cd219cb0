/*
 * Pairs an order's details with package details, as produced by
 * AuthorizationItemMapper.createOrderPackage. Creation goes through the builder, whose build()
 * copies the two references into a new object that exposes getters only, so neither can be
 * replaced afterwards.
 */
package com.mobile.banking.core.ui.authorization.list.items;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;

import java.io.Serializable;

/**
 * Java serialization of this object requires both response types to be serializable as well.
 */
public class OrderPackage implements Serializable {
    private OrderDetailsResponse order;
    private PackageDetailsResponse packageDetails;

    private OrderPackage(OrderPackageBuilder builder) {
        this.order = builder.order;
        this.packageDetails = builder.packageDetails;
    }

    public static OrderPackageBuilder builder() {
        return new OrderPackageBuilder();
    }

    public OrderDetailsResponse getOrder() {
        return this.order;
    }

    public PackageDetailsResponse getPackageDetails() {
        return this.packageDetails;
    }

    /**
     * Unset parts stay null; each build() call yields a separate object from the values currently
     * set.
     */
    public static final class OrderPackageBuilder {
        private OrderDetailsResponse order;
        private PackageDetailsResponse packageDetails;

        private OrderPackageBuilder() {
        }

        public OrderPackageBuilder setOrder(OrderDetailsResponse order) {
            this.order = order;
            return this;
        }

        public OrderPackageBuilder setPackageDetails(PackageDetailsResponse packageDetails) {
            this.packageDetails = packageDetails;
            return this;
        }

        public OrderPackage build() {
            return new OrderPackage(this);
        }
    }
}
