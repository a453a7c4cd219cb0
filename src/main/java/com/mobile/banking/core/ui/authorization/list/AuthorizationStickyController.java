/*
 * Renders authorization entries as a sectioned RecyclerView list with grey section headers, item
 * rows and a pagination progress footer. Each row is filled in three steps: bindBase sets the
 * selection icon, title and urgency mark; bindByType chooses the amount, description, click target
 * and package icon from the item's recipient type; bindStatusChip styles the status chip. Order
 * states and payment types from the dictionaries, together with the Navigator settings, decide
 * which text appears. Row and icon taps are passed to StickyActionListener.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Dictionaries;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.OrderState;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.PaymentType;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.authorization.AuthorizationStatus;
import com.mobile.banking.core.ui.authorization.AuthorizationType;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class AuthorizationStickyController extends SectionAdapter<AuthorizationItem> {

	@Inject
	AuthorizationItemMapper mapper;

	/**
	 * Receives row taps by type: onItemClick for PAYMENT rows, onPackageClick for the three
	 * package types, onCounterpartyClick for COUNTERPARTY rows, and onIconClick for the selection
	 * checkbox.
	 */
	public interface StickyActionListener {
		void onItemClick(AuthorizationItem item);

		void onCounterpartyClick(AuthorizationItem item);

		void onPackageClick(AuthorizationItem item);

		void onIconClick(AuthorizationItem item);
	}

	/**
	 * Fields are filled by ButterKnife.bind in the constructor; icon and packageIcon are nullable
	 * because their binding is optional.
	 */
	class CustomStickyItemHolder extends ItemViewHolder {

		@BindView(R.id.amount)
		TextView amount;

		@Nullable
		@BindView(R.id.listItemIcon)
		CheckBox icon;

		@BindView(R.id.firstRow)
		TextView name;

		@Nullable
		@BindView(R.id.packageIcon)
		ImageView packageIcon;

		@BindView(R.id.listItemStatusIcon)
		TextView chips;

		@BindView(R.id.thirdRow)
		TextView companyName;

		@BindView(R.id.secondRow)
		TextView description;

		@BindView(R.id.currency)
		TextView currency;

		@BindView(R.id.signedCheck)
		ImageView signedCheck;

		CustomStickyItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	private final Context context;

	protected final LayoutInflater inflater;

	private final StringConverter formatter;

	private final ValueFormatter moneyFormatter;

	private final Navigator settings;

	private final DateRangeHelper statusFormatter;

	private final StickyActionListener listener;

	/**
	 * Order states, used by applyChipStyle to turn a status description into the chip text.
	 */
	private final List<OrderState> items;

	/**
	 * Payment types, searched by formatAmount for the label that matches an item's bank code.
	 */
	private final List<PaymentType> filters;

	/**
	 * Passing false for attachToRoot leaves attaching the row to the RecyclerView, while parent
	 * still supplies the layout params.
	 */
	protected CustomStickyItemHolder createItemHolder(ViewGroup parent, int viewType) {
		return new CustomStickyItemHolder(
			inflater.inflate(
				R.layout.authorization_list_item,
				parent,
				false));
	}

	/**
	 * When the reference-amount setting is on, the item's reference replaces the looked-up label
	 * entirely.
	 */
	private String formatAmount(AuthorizationItem item) {
		if (settings.isReferenceAmount()) {
			return item.getReference();
		}
		return moneyFormatter.findLabelByKey(
			item.getBankCode(),
			filters);
	}

	/**
	 * Returns an empty string for items without package details, so the description line is blank.
	 */
	private String formatPackageCount(AuthorizationItem item) {
        OrdersPagesResponse.PackageDetails details = item.getDetails();
        if (details == null) {
            return "";
        }

        // "approved/total" once some payments are approved, otherwise just the total
        final String count = details.getApprovalSize() != null && details.getApprovalSize() != 0
                ? details.getApprovalSize() + "/" + details.getSize()
                : String.valueOf(details.getSize());

        // With approvalSize 2 and size 5, count is "2/5"; with approvalSize null or 0 it is "5".
        // The count is then placed into package_payments_count_label, unless the reference-count
        // setting shows the reference instead.
        return settings.isReferenceCount()
                ? item.getReference()
                : String.format(
                context.getString(R.string.package_payments_count_label),
                count);
    }

	/**
	 * Sets the parts of a row that do not depend on its type; because holders are recycled, every
	 * field is rewritten on each bind.
	 */
	private void bindBase(AuthorizationItem item, CustomStickyItemHolder holder) {
		if (holder.icon != null) {
			// A selected item shows the check drawable; otherwise the item's priority value is
			// used directly as the drawable resource id.
			holder.icon.setButtonDrawable(ContextCompat.getDrawable(
					this.context,
					item.isSelected()
							? R.drawable.check
							: item.getPriority()));

			// The listener is replaced on every bind, so a recycled checkbox reports the item
			// currently shown in it.
			holder.icon.setOnClickListener(
					view -> this.onIconClick(item, view)
			);
		}

		holder.name.setText(
				item.getTitle() != null
						? item.getTitle()
						: "");

		holder.companyName.setText(
				item.getStatus() != null
						? item.getStatus()
						: "");

		// The status text is set but hidden with INVISIBLE, which keeps the third row's space in
		// the layout.
		holder.companyName.setVisibility(View.INVISIBLE);

		// GONE, unlike INVISIBLE above, frees the mark's space when the item is not urgent.
		holder.signedCheck.setVisibility(
				item.isUrgent()
						? View.VISIBLE
						: View.GONE);
	}

	private void onIconClick(AuthorizationItem item, View view) {
		this.listener.onIconClick(item);
	}

	private void bindByType(AuthorizationItem item, CustomStickyItemHolder holder) {
		// The recipient must match an AuthorizationType name ignoring case, because valueOf throws
		// IllegalArgumentException for any other value. Types not listed below leave the row's
		// amount, description and click listener as set by the previous bind.
		switch (AuthorizationType.valueOf(
			item.getRecipient()
					.toUpperCase())) {
			case PAYMENT: {
				// A payment row shows its amount and uses formatAmount as the description line; a
				// tap goes to onItemClick.
				bindRow(holder, item.getAmount(), item.getDate(), formatAmount(item), (SafeClickListener) () -> this.notifyPaymentClick(item), item.getBankCode());
				return;
			}
			case PACKAGE:
			case PAYMENTS_OPEN_PACKAGE:
			case PAYMENTS_LUMPSUM_PACKAGE: {
				// All three package types share one layout: the amount plus the package payment
				// count, with a tap going to onPackageClick.
				bindRow(holder, item.getAmount(), item.getDate(), formatPackageCount(item), (SafeClickListener) () -> this.notifyPackageClick(item), item.getBankCode());
				return;
			}
			case COUNTERPARTY: {
				// A counterparty row passes a null amount and currency, so both labels become
				// empty and only the parsed order type is shown.
				bindRow(holder, null, null, item.getOrderType() != null ? formatter.parse(item.getOrderType()) : "", (SafeClickListener) () -> this.notifyCounterpartyClick(item), item.getBankCode());
				return;
			}
			default: {
				return;
			}
		}
	}

	private void notifyPaymentClick(AuthorizationItem item) {
		listener.onItemClick(item);
	}

	private void notifyPackageClick(AuthorizationItem item) {
		listener.onPackageClick(item);
	}

	private void notifyCounterpartyClick(AuthorizationItem item) {
		listener.onCounterpartyClick(item);
	}

	/**
	 * currency formats the amount and is also shown as the currency label. The
	 * package icon is touched only when package icons are enabled.
	 */
	private void bindRow(CustomStickyItemHolder holder, BigDecimal amount, String currency, String description, View.OnClickListener clickListener, String packageType) {
		// A null amount clears the label instead of leaving text from a recycled row.
		holder.amount.setText(
				amount != null
						? moneyFormatter.formatCurrency(
								amount,
								currency)
						: "");

		holder.currency.setText(
				currency == null
						? ""
						: currency);

		holder.description.setText(description);

		// Setting the listener on every bind replaces the one from the item this view showed
		// before.
		holder.getItemView().setOnClickListener(clickListener);

		if (settings.isPackageIconsEnabled()) {
			bindPackageIcon(packageType, holder);
		}
	}

	private void bindPackageIcon(String packageType, CustomStickyItemHolder holder) {
		// Each known package type has its own drawable; any other parsed value hides the icon.
		switch (PackageType.Companion.parse(packageType)) {
			case STANDARD_PACKAGE: {
				showPackageIcon(holder, R.drawable.standard_package);
				break;
			}
			case PAYROLL_PACKAGE: {
				showPackageIcon(holder, R.drawable.payroll_package);
				break;
			}
			case NEGOTIATED_PACKAGE: {
				showPackageIcon(holder, R.drawable.negotiated_package);
				break;
			}
			case ENTIRE_PACKAGE: {
				showPackageIcon(holder, R.drawable.entire_package);
				break;
			}
			default:{
				if (holder.packageIcon != null) {
					holder.packageIcon.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * The null check is needed because packageIcon is bound optionally and may be absent from the
	 * layout.
	 */
	private void showPackageIcon(CustomStickyItemHolder holder, int imageResId){
		if (holder.packageIcon != null) {
			holder.packageIcon.setVisibility(View.VISIBLE);
			holder.packageIcon.setImageDrawable(
					ContextCompat.getDrawable(
							this.context,
							imageResId));
		}
	}

	private void bindStatusChip(AuthorizationItem item, CustomStickyItemHolder holder) {
		if (item != null) {
			// The description, upper-cased, selects the AuthorizationStatus that supplies the text
			// color and background. The original description is then passed on to produce the chip
			// label.
			AuthorizationStatus _status = AuthorizationStatus.fromString(item.getDescription().toUpperCase());
			applyChipStyle(
				holder,
				_status.getTextColor(),
				item.getDescription(),
				_status.getStateBackground());
			return;
		}
		holder.chips.setVisibility(
			View.GONE);
	}

	private void applyChipStyle(CustomStickyItemHolder holder, int textColorResId, String description, int backgroundResId) {
		holder.chips.setTextColor(
			ContextCompat.getColor(
					this.context,
					textColorResId));

		// The chip label is looked up from the description against the order states captured in
		// the constructor.
		holder.chips.setText(
			statusFormatter.findUpperValue(
				description,
				this.items));

		holder.chips.setBackground(
			ContextCompat.getDrawable(
					this.context,
					backgroundResId));
	}

	@Override
	protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		// A new SectionHeader is created per header holder; its layout must contain
		// greyHeaderLabel for the bind below.
		return new HeaderViewHolder(
			new SectionHeader(context));
	}

	@Override
	protected void onBindHeaderViewHolder(ListSection section, HeaderViewHolder holder) {
		((TextView) holder
				.getHeaderView()
				.findViewById(R.id.greyHeaderLabel))
				.setText(section.getTitle());
	}

	@Override
	protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(
			parent,
			viewType);
	}

	@Override
	protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		// The footer row shows a progress indicator for loading the next page.
		return new FooterViewHolder(
			inflater.inflate(
				R.layout.pagination_progress_footer,
				parent,
				false));
	}

	@Override
	protected void onBindItemViewHolder(ListSection section, ItemViewHolder holder, AuthorizationItem item) {
		// A null item is skipped, so the holder keeps whatever it displayed before.
		if (
			(item) != null) {
			// The cast holds because onCreateItemViewHolder always builds holders through
			// createItemHolder, which returns CustomStickyItemHolder.
			CustomStickyItemHolder _item = (CustomStickyItemHolder) holder;
			// bindBase runs before bindByType, and bindStatusChip runs last, on every bind.
			bindBase(item, _item);
			bindByType(item, _item);
			bindStatusChip(item, _item);
		}
	}

	/**
	 * Order states and payment types are read from dictionaries here, once, and used for every later bind.
	 */
	AuthorizationStickyController(Context context, StickyActionListener listener, Dictionaries dictionaries, StringConverter formatter, ValueFormatter moneyFormatter, DateRangeHelper statusFormatter, Navigator settings) {
		this.context = context;
		this.listener = listener;
		this.items = dictionaries.getOrderStates();
		this.filters = dictionaries.getPaymentTypes();
		// A single inflater created from the context serves both the item and footer layouts.
		this.inflater = LayoutInflater.from(context);
		this.formatter = formatter;
		this.moneyFormatter = moneyFormatter;
		this.statusFormatter = statusFormatter;
		this.settings = settings;
	}

}
