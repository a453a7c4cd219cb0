/*
 * Bound function reference to onTextTooShort on one SelectableListViewModel, exposed as a
 * no-argument Kotlin function. invoke runs the method on the stored receiver and returns Unit,
 * since the target returns nothing. getOwner, getName and getSignature only describe that target
 * for reflection.
 */
package com.mobile.banking.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TextTooShortCallback extends FunctionReference implements Function0 {
    /**
     * Arity 0; the view model becomes the receiver used by every call.
     */
    TextTooShortCallback(SelectableListViewModel selectableListViewModel) {
        super(0, selectableListViewModel);
    }

    public final void invokeOnTextTooShort() {
        ((SelectableListViewModel) this.receiver).onTextTooShort();
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectableListViewModel.class);
    }

    @Override
    public final String getName() {
        return "onTextTooShort";
    }

    @Override
    public final String getSignature() {
        return "onTextTooShort()V";
    }

    @Override
    public Object invoke() {
        invokeOnTextTooShort();
        return Unit.INSTANCE;
    }
}
