/*
 * The four states a Resource can take, read through its is-methods.
 */
package com.mobile.banking.core.data.result;

public enum ResourceStatus {
	SUCCESS, ERROR, NO_INTERNET_CONNECTION, LOADING
}
