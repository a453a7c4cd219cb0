/*
 * Bound function reference to onSearchOpen on one SelectableListViewModel, exposed as a
 * no-argument Kotlin function. invoke runs the method on the stored receiver and returns Unit,
 * since the target returns nothing. The other overrides only describe that target for reflection.
 */
package com.mobile.banking.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SearchOpenCallback extends FunctionReference implements Function0 {
    /**
     * Arity 0; the view model becomes the receiver used by every call.
     */
    SearchOpenCallback(SelectableListViewModel selectableListViewModel) {
        super(0, selectableListViewModel);
    }

    public final void invokeOnSearchOpen() {
        ((SelectableListViewModel) this.receiver).onSearchOpen();
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectableListViewModel.class);
    }

    @Override
    public final String getName() {
        return "onSearchOpen";
    }

    @Override
    public final String getSignature() {
        return "onSearchOpen()V";
    }

    @Override
    public Object invoke() {
        invokeOnSearchOpen();
        return Unit.INSTANCE;
    }
}
