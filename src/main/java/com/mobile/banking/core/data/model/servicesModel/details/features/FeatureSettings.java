/*
 * Empty Serializable type with no fields or behaviour of its own.
 */
package com.mobile.banking.core.data.model.servicesModel.details.features;

import java.io.Serializable;

public class FeatureSettings implements Serializable {
}
