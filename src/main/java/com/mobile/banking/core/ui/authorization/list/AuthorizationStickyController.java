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

/**
 * Sectioned adapter for authorization rows: grey section headers, item rows built from
 * AuthorizationItem, and a pagination progress footer.
 */
public class AuthorizationStickyController extends SectionAdapter<AuthorizationItem> {

	@Inject
	AuthorizationItemMapper mapper;

	public interface StickyActionListener {
		void onItemClick(AuthorizationItem p0);

		void onCounterpartyClick(AuthorizationItem p0);

		void onPackageClick(AuthorizationItem p0);

		void onIconClick(AuthorizationItem p0);
	}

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

		CustomStickyItemHolder(View p0) {
			super(p0);
			ButterKnife.bind(this, p0);
		}
	}

	private final Context context;

	protected final LayoutInflater inflater;

	private final StringConverter formatter;

	private final ValueFormatter moneyFormatter;

	private final Navigator settings;

	private final DateRangeHelper statusFormatter;

	private final StickyActionListener listener;

	private final List<OrderState> items;

	private final List<PaymentType> filters;

	protected CustomStickyItemHolder createItemHolder(ViewGroup parent, int p1) {
		return new CustomStickyItemHolder(
			inflater.inflate(
				R.layout.authorization_list_item,
				parent,
				false));
	}

	/**
	 * When the reference-amount setting is on, the row shows the item's reference. Otherwise it
	 * shows the payment-type label looked up by bank code.
	 */
	private String formatAmount(AuthorizationItem p0) {
		if (settings.isReferenceAmount()) {
			return p0.getReference();
		}
		return moneyFormatter.findLabelByKey(
			p0.getBankCode(),
			filters);
	}

	private String formatPackageCount(AuthorizationItem item) {
        OrdersPagesResponse.PackageDetails details = item.getDetails();
        // With no package details the description is blank.
        if (details == null) {
            return "";
        }

        // "approved/total" once some payments are approved, otherwise just the total
        final String count = details.getApprovalSize() != null && details.getApprovalSize() != 0
                ? details.getApprovalSize() + "/" + details.getSize()
                : String.valueOf(details.getSize());

        // The reference-count setting replaces the count with the reference. Otherwise, 3 approved
        // of 10 gives "3/10", and a null or zero approval count gives "10".
        return settings.isReferenceCount()
                ? item.getReference()
                : String.format(
                context.getString(R.string.package_payments_count_label),
                count);
    }

	private void bindBase(AuthorizationItem p0, CustomStickyItemHolder p1) {
		// The icon is bound optionally and is null when the layout lacks it.
		if (p1.icon != null) {
			// A selected item shows the check drawable. Otherwise getPriority() is used directly
			// as the drawable resource id.
			p1.icon.setButtonDrawable(ContextCompat.getDrawable(
					this.context,
					p0.isSelected()
							? R.drawable.check
							: p0.getPriority()));

			p1.icon.setOnClickListener(
					view -> this.onIconClick(p0, view)
			);
		}

		p1.name.setText(
				p0.getTitle() != null
						? p0.getTitle()
						: "");

		p1.companyName.setText(
				p0.getStatus() != null
						? p0.getStatus()
						: "");

		// INVISIBLE, not GONE, so the third row still takes its space in the layout.
		p1.companyName.setVisibility(View.INVISIBLE);

		p1.signedCheck.setVisibility(
				p0.isUrgent()
						? View.VISIBLE
						: View.GONE);
	}

	private void onIconClick(AuthorizationItem p0, View view) {
		this.listener.onIconClick(p0);
	}

	private void bindByType(AuthorizationItem p0, CustomStickyItemHolder p1) {
		// Upper-casing makes the match case-insensitive. valueOf throws if the recipient names no
		// AuthorizationType, and a null recipient throws too.
		switch (AuthorizationType.valueOf(
			p0.getRecipient()
					.toUpperCase())) {
			case PAYMENT: {
				bindRow(p1, p0.getAmount(), p0.getDate(), formatAmount(p0), (SafeClickListener) () -> this.notifyPaymentClick(p0), p0.getBankCode());
				return;
			}
			case PACKAGE:
			case PAYMENTS_OPEN_PACKAGE:
			case PAYMENTS_LUMPSUM_PACKAGE: {
				bindRow(p1, p0.getAmount(), p0.getDate(), formatPackageCount(p0), (SafeClickListener) () -> this.notifyPackageClick(p0), p0.getBankCode());
				return;
			}
			case COUNTERPARTY: {
				// Counterparty rows pass no amount or currency, so both text views are blank.
				bindRow(p1, null, null, p0.getOrderType() != null ? formatter.parse(p0.getOrderType()) : "", (SafeClickListener) () -> this.notifyCounterpartyClick(p0), p0.getBankCode());
				return;
			}
			default: {
				return;
			}
		}
	}

	private void notifyPaymentClick(AuthorizationItem p0) {
		listener.onItemClick(p0);
	}

	private void notifyPackageClick(AuthorizationItem p0) {
		listener.onPackageClick(p0);
	}

	private void notifyCounterpartyClick(AuthorizationItem p0) {
		listener.onCounterpartyClick(p0);
	}

	/**
	 * p2 is the currency. It formats the amount and is also shown as the currency label. The
	 * package icon is touched only when package icons are enabled.
	 */
	private void bindRow(CustomStickyItemHolder p0, BigDecimal p1, String p2, String p3, View.OnClickListener p4, String packageType) {
		p0.amount.setText(
				p1 != null
						? moneyFormatter.formatCurrency(
								p1,
								p2)
						: "");

		p0.currency.setText(
				p2 == null
						? ""
						: p2);

		p0.description.setText(p3);

		p0.getItemView().setOnClickListener(p4);

		if (settings.isPackageIconsEnabled()) {
			bindPackageIcon(packageType, p0);
		}
	}

	private void bindPackageIcon(String packageType, CustomStickyItemHolder p0) {
		// Any type other than the four package kinds hides the icon.
		switch (PackageType.Companion.parse(packageType)) {
			case STANDARD_PACKAGE: {
				showPackageIcon(p0, R.drawable.standard_package);
				break;
			}
			case PAYROLL_PACKAGE: {
				showPackageIcon(p0, R.drawable.payroll_package);
				break;
			}
			case NEGOTIATED_PACKAGE: {
				showPackageIcon(p0, R.drawable.negotiated_package);
				break;
			}
			case ENTIRE_PACKAGE: {
				showPackageIcon(p0, R.drawable.entire_package);
				break;
			}
			default:{
				if (p0.packageIcon != null) {
					p0.packageIcon.setVisibility(View.GONE);
				}
			}
		}
	}

	private void showPackageIcon(CustomStickyItemHolder p0, int imageResId){
		if (p0.packageIcon != null) {
			p0.packageIcon.setVisibility(View.VISIBLE);
			p0.packageIcon.setImageDrawable(
					ContextCompat.getDrawable(
							this.context,
							imageResId));
		}
	}

	/**
	 * The status is found from the upper-cased description, so a null description throws. The chip
	 * text comes from the order states, not the raw description.
	 */
	private void bindStatusChip(AuthorizationItem p0, CustomStickyItemHolder p1) {
		if (p0 != null) {
			AuthorizationStatus _status = AuthorizationStatus.fromString(p0.getDescription().toUpperCase());
			applyChipStyle(
				p1,
				_status.getTextColor(),
				p0.getDescription(),
				_status.getStateBackground());
			return;
		}
		p1.chips.setVisibility(
			View.GONE);
	}

	private void applyChipStyle(CustomStickyItemHolder p0, int p1, String p2, int p3) {
		p0.chips.setTextColor(
			ContextCompat.getColor(
					this.context,
					p1));

		p0.chips.setText(
			statusFormatter.findUpperValue(
				p2,
				this.items));

		p0.chips.setBackground(
			ContextCompat.getDrawable(
					this.context,
					p3));
	}

	@Override
	protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup p0, int p1) {
		return new HeaderViewHolder(
			new SectionHeader(context));
	}

	@Override
	protected void onBindHeaderViewHolder(ListSection p0, HeaderViewHolder p1) {
		((TextView) p1
				.getHeaderView()
				.findViewById(R.id.greyHeaderLabel))
				.setText(p0.getTitle());
	}

	@Override
	protected ItemViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
		return createItemHolder(
			p0,
			p1);
	}

	@Override
	protected FooterViewHolder onCreateFooterViewHolder(ViewGroup p0, int p1) {
		return new FooterViewHolder(
			inflater.inflate(
				R.layout.pagination_progress_footer,
				p0,
				false));
	}

	@Override
	protected void onBindItemViewHolder(ListSection section, ItemViewHolder p1, AuthorizationItem p2) {
		// A null item leaves the row's views exactly as they were last bound.
		if (
			(p2) != null) {
			// The cast holds because onCreateItemViewHolder always returns a
			// CustomStickyItemHolder.
			CustomStickyItemHolder _item = (CustomStickyItemHolder) p1;
			bindBase(p2, _item);
			bindByType(p2, _item);
			bindStatusChip(p2, _item);
		}
	}

	/**
	 * Order states and payment types are read from p2 here, once, and used for every later bind.
	 */
	AuthorizationStickyController(Context p0, StickyActionListener p1, Dictionaries p2, StringConverter p3, ValueFormatter p4, DateRangeHelper p5, Navigator p6) {
		this.context = p0;
		this.listener = p1;
		this.items = p2.getOrderStates();
		this.filters = p2.getPaymentTypes();
		this.inflater = LayoutInflater.from(p0);
		this.formatter = p3;
		this.moneyFormatter = p4;
		this.statusFormatter = p5;
		this.settings = p6;
	}

}
