/*
 * Empty class that declares no fields, methods or constructor beyond the default.
 */
package com.mobile.banking.core.data.model.servicesModel.session.placeholder;

public class SessionPlaceholder {}
