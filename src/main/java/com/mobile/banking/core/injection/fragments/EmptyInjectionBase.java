/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.mobile.banking.core.injection.fragments;

public abstract class EmptyInjectionBase { }
