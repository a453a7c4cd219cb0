/*
 * An empty abstract type with no fields, methods or bindings.
 */
package com.mobile.banking.maps.di;

public abstract class MapModuleBase {
}
