/*
 * Shows accounts in a RecyclerView list, one row per account. onCreateViewHolder inflates the row
 * layout into an AccountViewHolder, which looks up its views and default text colors once, and
 * onBindViewHolder then fills that holder from the account at the given position. Each bind resets
 * every field it touches, because rows are recycled and would otherwise keep another account's
 * text, visibility, background or balance color. Row clicks go to the optional OnItemClickListener
 * with the holder's current adapter position.
 */
package com.mobile.banking.core.ui.accounts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The AccountsAdapter class displays {@link Account} items in a list.
 */
public class AccountsAdapter extends RecyclerView.Adapter {

	/**
	 * The AccountsAdapter.OnItemClickListener interface is used as a
	 * callback for handling clicks of the AccountViewHolder.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/** The item click listener */
	private OnItemClickListener itemClickListener;
	/** The list of accounts */
	private ArrayList<Account> accounts;
	/**
	 * Source of the contact name shown beside the account number.
	 */
	private final ProfileStore accountsModel;
	private final Context context;
	/**
	 * Turns the raw account number into its displayed form through parse.
	 */
	private final StringConverter accountNumberFormatter;
	private final ValueFormatter amountFormatter;

	/**
	 * The given list is kept by reference, unlike in setAccounts, and getItemCount and binding
	 * read it directly, so it must not be null.
	 */
	public AccountsAdapter(Context context, ArrayList<Account> accounts,
						   ProfileStore accountsModel,
						   StringConverter accountNumberFormatter, ValueFormatter amountFormatter) {
		this.context = context;
		this.accounts = accounts;
		this.accountsModel = accountsModel;
		this.accountNumberFormatter = accountNumberFormatter;
		this.amountFormatter = amountFormatter;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.account_list_item, parent, false);

		return new AccountViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// onCreateViewHolder only ever creates AccountViewHolder, so the cast on the holder below
		// holds for every position.
		Account account = this.accounts.get(position);

		((AccountViewHolder) viewHolder).bind(account);
	}

	@Override
	public int getItemCount() {
		return this.accounts.size();
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setAccounts(ArrayList<Account> accounts) {
		// Copies into a fresh list, so later changes to the caller's list do not alter the rows
		// until the next call; a null argument fails in addAll.
		this.accounts = new ArrayList<>();
		this.accounts.addAll(accounts);
		// Rebinds every row, since no finer change information is kept.
		notifyDataSetChanged();
	}

	/**
	 * The AccountViewHolder class contains references to the views that
	 * display information about an {@link Account} object.
	 */
	class AccountViewHolder extends RecyclerView.ViewHolder {

		private TextView nameView;
		private TextView accountNumberView;
		private TextView separatorView;
		private TextView companyNameView;
		private TextView balanceView;
		private TextView balanceCurrencyView;
		private TextView bookingBalanceTextView;
		private TextView bookingBalanceView;
		private TextView bookingCurrencyView;
		private LinearLayout blockedAccountLayout;
		private LinearLayout accountInfoLayout;
		private LinearLayout availableBalanceLayout;
		private LinearLayout bookingBalanceLayout;
		private ColorStateList balanceDefaultColors;
		private ColorStateList balanceCurrencyDefaultColors;
		private ColorStateList bookingBalanceDefaultColors;
		private ColorStateList bookingCurrencyDefaultColors;
		private ColorStateList bookingBalanceTextDefaultColors;

		/**
		 * Creates a new instance of the holder.
		 */
		AccountViewHolder(View itemView) {
			super(itemView);

			// Looks up the views once per holder, so each later bind only sets values.
			bindViews(itemView);
			setClickListener(itemView);
		}

		private void bindViews(View itemView) {
			nameView = itemView.findViewById(R.id.accountName);
			accountNumberView = itemView.findViewById(R.id.accountNumber);
			separatorView = itemView.findViewById(R.id.separatorBelowCancel);
			companyNameView = itemView.findViewById(R.id.accountCompanyName);
			balanceView = itemView.findViewById(R.id.accountBalance);
			balanceCurrencyView = itemView.findViewById(R.id.accountBalanceCurrency);
			bookingBalanceView = itemView.findViewById(R.id.accountBookingBalance);
			bookingCurrencyView = itemView.findViewById(R.id.accountBookingCurrency);
			bookingBalanceTextView = itemView.findViewById(R.id.booking_balance_text);
			blockedAccountLayout = itemView.findViewById(R.id.blockedAccount);
			accountInfoLayout = itemView.findViewById(R.id.accountInfoLayout);
			availableBalanceLayout = itemView.findViewById(R.id.availableBalanceLayout);
			bookingBalanceLayout = itemView.findViewById(R.id.bookingBalanceLayout);
			// Default colors are captured from the inflated layout here so that bindBalanceColors
			// can restore them before any account-specific color is applied.
			balanceDefaultColors = balanceView.getTextColors();
			balanceCurrencyDefaultColors = balanceCurrencyView.getTextColors();
			bookingBalanceDefaultColors = bookingBalanceView.getTextColors();
			bookingCurrencyDefaultColors = bookingCurrencyView.getTextColors();
			bookingBalanceTextDefaultColors = bookingBalanceTextView.getTextColors();
		}

		private void setClickListener(View itemView) {
			// The position is read at click time rather than captured here, because the same
			// holder is rebound to other accounts.
			itemView.setOnClickListener((SafeClickListener) () -> onItemClicked(itemView));
		}

		private void onItemClicked(View itemView) {
			if (itemClickListener != null) {
				int position = getAdapterPosition();
				// NO_POSITION means the holder is no longer tied to an adapter item, so the click
				// is dropped.
				if (position != RecyclerView.NO_POSITION) {
					itemClickListener.onItemClick(itemView, position);
				}
			}
		}

		/**
		 * Populates the items in the view to display information about the
		 * {@link Account}.
		 *
		 * @param account the account
		 */
		void bind(Account account) {
			nameView.setText(account.getDisplayName());

			final String accountNumber = accountNumberFormatter.parse(account.getNumber());
			accountNumberView.setText(accountNumber);

			String displayedContactName = accountsModel.resolveContactValue(account);
			// An empty or null contact hides the separator and clears the text, so a recycled row
			// does not show the previous account's company.
			if (TextUtils.isEmpty(displayedContactName)) {
				separatorView.setVisibility(View.GONE);
				companyNameView.setText("");
			} else {
				separatorView.setVisibility(View.VISIBLE);
				companyNameView.setText(displayedContactName);
			}

			bindBalances(account);

			// Both branches set the visibility and the background, so a row reused from a blocked
			// account goes back to white.
			if (account.isBlocked()) {
				blockedAccountLayout.setVisibility(View.VISIBLE);
				accountInfoLayout.setBackgroundColor(ContextCompat.getColor(
						getContext(),
						R.color.blocked_account_light));
			} else {
				blockedAccountLayout.setVisibility(View.GONE);
				accountInfoLayout.setBackgroundColor(ContextCompat.getColor(
						getContext(),
						R.color.white));
			}
		}

		private void bindBalances(Account account) {
			// The main balance text comes from formatDisplayBalance and the booking row shows
			// formatAvailableBalance, with the account currency beside each.
			final String balance = AccountViewRules.formatDisplayBalance(account, amountFormatter);
			balanceView.setText(balance);

			final String accountCurrency = account.getCurrency();
			balanceCurrencyView.setText(accountCurrency);

			final String availableBalance = AccountViewRules.formatAvailableBalance(account, amountFormatter);
			bookingBalanceView.setText(availableBalance);
			bookingCurrencyView.setText(account.getCurrency());

			// Colors are applied after the texts and come from the balance values rather than the
			// formatted strings.
			bindBalanceColors(account);
		}

		private void bindBalanceColors(Account account) {
			// Colors change only when the account's viewBalances action is true, and each balance
			// is colored only if present. Otherwise the layout's default colors are restored.
			balanceView.setTextColor(balanceDefaultColors);
			balanceCurrencyView.setTextColor(balanceCurrencyDefaultColors);
			bookingBalanceView.setTextColor(bookingBalanceDefaultColors);
			bookingCurrencyView.setTextColor(bookingCurrencyDefaultColors);
			bookingBalanceTextView.setTextColor(bookingBalanceTextDefaultColors);
			// getActions() is dereferenced without a check, so every account bound here must carry
			// an actions object.
			if (ValueUtils.isTrue(account.getActions().getViewBalances())) {
				// Available and booking balances are colored independently, so a missing one keeps
				// the default color restored above.
				if (account.getAvailableBalance() != null) {
					setAvailableBalanceColor(account.getAvailableBalance().getValue());
				}

				if (account.getBookingBalance() != null) {
					setBookingBalanceColor(account.getBookingBalance().getValue());
				}
			}
		}

		private void setAvailableBalanceColor(BigDecimal balance) {
			@ColorInt int color = resolveBalanceColor(balance);
			balanceView.setTextColor(color);
			balanceCurrencyView.setTextColor(color);
		}

		@ColorInt
		private int resolveBalanceColor(BigDecimal balance) {
			// Only a strictly negative value gets the negative color: -0.01 compares below zero
			// and turns negative, while 0.00 and 12.50 both get the positive color.
			@ColorRes int colorResId = balance.compareTo(BigDecimal.ZERO) < 0
					? R.color.account_negative_balance
					: R.color.account_positive_balance;
			return ContextCompat.getColor(context, colorResId);
		}

		private void setBookingBalanceColor(BigDecimal balance) {
			@ColorInt int color = resolveBalanceColor(balance);
			// The booking label is colored along with the value and the currency, so the whole
			// booking line shares one color.
			bookingBalanceView.setTextColor(color);
			bookingCurrencyView.setTextColor(color);
			bookingBalanceTextView.setTextColor(color);
		}
	}

	/**
	 * Gives the holder the adapter's context for the blocked-account background colors.
	 */
	private Context getContext() {
		return context;
	}
}
