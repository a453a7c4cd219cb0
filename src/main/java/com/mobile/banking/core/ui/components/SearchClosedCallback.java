/*
 * Bound function reference to onSearchClosed on one SelectableListViewModel, usable as a
 * no-argument Kotlin function. invoke calls the method on the stored receiver and boxes its
 * boolean. getOwner, getName and getSignature only describe that target for reflection.
 */
package com.mobile.banking.core.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SearchClosedCallback extends FunctionReference implements Function0 {
    SearchClosedCallback(SelectableListViewModel selectableListViewModel) {
        // Arity 0; the view model becomes the receiver used by every call.
        super(0, selectableListViewModel);
    }

    public final boolean invokeOnSearchClosed() {
        return ((SelectableListViewModel) this.receiver).onSearchClosed();
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectableListViewModel.class);
    }

    @Override
    public final String getName() {
        return "onSearchClosed";
    }

    @Override
    public final String getSignature() {
        return "onSearchClosed()Z";
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(invokeOnSearchClosed());
    }
}
