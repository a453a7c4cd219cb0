/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.stub;

public class OrderStub {
}
