/*
 * Shows a list of account operations in a RecyclerView. Each row is inflated from the account
 * history list item layout, and its four text views are looked up once in the view holder. Binding
 * copies the counterparty name, description, amount and currency of the operation at that position
 * into those views. Tapping a row passes that operation to the click callback given to the
 * constructor. The item count, binding and click handling all read the one list field, so
 * replacing it through the setter changes what all three see; the setter sends no change
 * notification, so rows already on screen keep their old text until the adapter is told to
 * refresh.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOperationsAdapter extends RecyclerView.Adapter<AccountOperationsAdapter.OperationViewHolder> {

    /**
     * Backing list read by getItemCount, bindOperationView and each row's click handler;
     * setAccountOperations replaces it as a whole.
     */
    private List<? extends AccountsOperationDetailsResponse.AccountOperation> accountOperations;
    private final Context context;
    /**
     * Receives the tapped operation; the constructor narrows the wider parameter type with an
     * unchecked cast, which holds because the callback only consumes operations.
     */
    private final Function1<AccountsOperationDetailsResponse.AccountOperation, Unit> onClickListener;

    public AccountOperationsAdapter(List<? extends AccountsOperationDetailsResponse.AccountOperation> accountOperations, Context context, Function1<? super AccountsOperationDetailsResponse.AccountOperation, Unit> onClickListener) {
        Intrinsics.checkParameterIsNotNull(accountOperations, "accountOperations");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.accountOperations = accountOperations;
        this.context = context;
        this.onClickListener = (Function1<AccountsOperationDetailsResponse.AccountOperation, Unit>) onClickListener;
    }

    public final void setAccountOperations(List<? extends AccountsOperationDetailsResponse.AccountOperation> accountOperations) {
        Intrinsics.checkParameterIsNotNull(accountOperations, "<set-?>");
        this.accountOperations = accountOperations;
    }

    public final List<AccountsOperationDetailsResponse.AccountOperation> getAccountOperations() {
        return (List<AccountsOperationDetailsResponse.AccountOperation>) accountOperations;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and bindOperationView is
        // never called.
        return accountOperations.size();
    }

    @Override
    public OperationViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is really the view type, not a position, and
        // createOperationViewHolder ignores it because every row uses the same layout.
        return createOperationViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(OperationViewHolder viewHolder, int position) {
        bindOperationView(viewHolder, position);
    }

    /**
     * Fills one row from the operation at position. A null counterparty leaves the name view empty
     * through setText(null). The amount is shown through its own toString, with no number
     * formatting applied here.
     */
    public void bindOperationView(OperationViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TextView nameView = holder.getNameView();
        AccountsOperationDetailsResponse.OperationParty counterparty = accountOperations.get(position).getCounterparty();
        nameView.setText(counterparty != null ? counterparty.getName() : null);
        holder.getDescriptionView().setText(accountOperations.get(position).getDescription());
        holder.getBalanceView().setText(accountOperations.get(position).getAmount().toString());
        holder.getCurrencyView().setText(accountOperations.get(position).getCurrency());
        // The listener keeps the bind-time position but reads the current list when tapped, so
        // after the list is replaced without rebinding, a tap delivers whatever operation now sits
        // at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.invoke(getAccountOperations().get(position));
            }
        });
    }

    public OperationViewHolder createOperationViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The parent is passed so the item layout's params are resolved against it, but
        // attachToRoot is false because the RecyclerView itself adds the row.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.account_history_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedView, "inflatedView");
        return new OperationViewHolder(inflatedView);
    }

    /**
     * Caches the four text views of one row so binding avoids repeated findViewById calls. Each
     * lookup is checked for non-null, so the layout must contain all four ids or construction
     * throws.
     */
    public static final class OperationViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView descriptionView;
        private final TextView balanceView;
        private final TextView currencyView;

        public OperationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            TextView nameField = view.findViewById(R.id.operationName);
            Intrinsics.checkExpressionValueIsNotNull(nameField, "view.operationName");
            nameView = nameField;
            TextView descField = view.findViewById(R.id.operationDescription);
            Intrinsics.checkExpressionValueIsNotNull(descField, "view.operationDescription");
            descriptionView = descField;
            // Despite the local name, this view is where bindOperationView writes the operation
            // amount.
            TextView startingBalanceField = view.findViewById(R.id.accountOperationBalance);
            Intrinsics.checkExpressionValueIsNotNull(startingBalanceField, "view.accountOperationBalance");
            balanceView = startingBalanceField;
            TextView currencyField = view.findViewById(R.id.accountOperationCurrency);
            Intrinsics.checkExpressionValueIsNotNull(currencyField, "view.accountOperationCurrency");
            currencyView = currencyField;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getDescriptionView() {
            return descriptionView;
        }

        public final TextView getBalanceView() {
            return balanceView;
        }

        public final TextView getCurrencyView() {
            return currencyView;
        }
    }
}
