/*
 * An event with no fields; it carries information only through its type.
 */
package com.mobile.banking.core.util.bus.event;

public class EmptyEvent {}
