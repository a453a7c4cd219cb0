/*
 * Singleton that turns amounts, dates, card and phone numbers and payment codes into display
 * strings, and parses date and number text back. Most date work uses SimpleDateFormat instances
 * taken once from AppSettings in the constructor; formatIsoToDisplay fetches its formats on each
 * call, and formatMonthName builds a default-locale format each time. Currency amounts go through
 * AmountFormatter with a per-currency scale from ProfileStore, falling back to the AppSettings
 * default scale. Date parse failures are logged to CrashlyticsLogger and replaced by a fallback
 * (empty string, null or the current time); only parseRawDate throws.
 */
package com.mobile.banking.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.PaymentType;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.security.DateFormats;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.text.AmountFormatter;

@Singleton
public class ValueFormatter {

	private final SimpleDateFormat inputDateFormat;
	private final SimpleDateFormat displayDateFormat;

	private final SimpleDateFormat longDateFormat;

	private final AppSettings appConfig;

	private final SimpleDateFormat isoDateFormat;
	private final SimpleDateFormat monthNameFormat;
	private final ProfileStore currencyRegistry;

	@Inject
	public ValueFormatter( final AppSettings appConfig,
						   final ProfileStore currencyRegistry ) {
		this.currencyRegistry = currencyRegistry;
		this.appConfig = appConfig;

		// The formats are captured here once, so every later call shares these same instances.
		final DateFormats format = appConfig.getDateFormats();

		this.inputDateFormat = format.getInputDateFormat();
		this.displayDateFormat = format.getDisplayDateFormat();
		this.longDateFormat = format.getLongDateFormat();

		this.isoDateFormat = format.getIsoDateFormat();
		this.monthNameFormat = format.getMonthNameFormat();
	}

	private SimpleDateFormat createMonthFormat( ) {
		// "LLLL" gives the standalone full month name, built with whatever default locale is
		// current at call time.
		return new SimpleDateFormat( "LLLL", Locale.getDefault( ) );
	}

	public String toMonthName( final String dateString ) {
		try {
			// ISO text becomes a month name through monthNameFormat; unparsable text is logged and
			// gives "".
			final Date date = this.isoDateFormat.parse( dateString );
			return this.monthNameFormat.format( date );
		} catch ( final ParseException e ) {
			CrashlyticsLogger.logError( e );
			return "";
		}
	}

    /**
     * Returns formatted number
     *
     * @param number number to format
     * @return formatted number in string format
     */
    public static String formatNumber(final Number number) {
        // Null gives the literal "0" rather than a formatted zero.
        if (null == number) return "0";
        final AmountFormatter dollarsCentsFormatter = AmountFormatter.getInstance();
        return dollarsCentsFormatter.formatAmount(number);
    }

	public String formatCurrency( final Number amount, final String currencyCode ) {
		if ( null == amount ) return "0";

		final AmountFormatter dollarsCentsFormatter = AmountFormatter.getInstance( );

		// A currency with no registered scale falls back to the app's default scale.
		final Integer scale = currencyRegistry.getIntegerForKey( currencyCode );
		final int digitsNumber = null != scale ? scale : appConfig.getDefaultAmountScale( );

        final String formattedAmount = dollarsCentsFormatter.formatWithScale(amount, digitsNumber);
        // Stripping applies only when the registry scale is explicitly 0; a default scale of 0
        // keeps a trailing separator. Example: if the formatter gives "1500." for a zero-scale
        // currency, the result is "1500".
        if(endsWithSeparator(formattedAmount, scale)) {
			return formattedAmount.substring(0, formattedAmount.length() - 1);
		}

		return formattedAmount;
	}

	private boolean endsWithSeparator(final String formattedAmount, final Integer scale) {
		if(scale != null && scale == 0) {
			final char lastChar = formattedAmount.charAt(formattedAmount.length() - 1);
			return lastChar == '.' || lastChar == ',';
		}

		return false;
	}

	public String formatDecimal( final BigDecimal amount, final int scale ) {
		if ( null == amount ) return "0";

		final AmountFormatter dollarsCentsFormatter = AmountFormatter.getInstance( );
		return dollarsCentsFormatter.formatWithScale( amount, scale );
	}

	/**
	 * Null amount or null code gives null; otherwise the formatCurrency text, a space, then the
	 * code.
	 */
	public String formatAmountWithCode( final BigDecimal amount, final String currencyCode ) {
		return null == amount || null == currencyCode ? null : String.format( Locale.getDefault( ), "%s %s",
				formatCurrency( amount, currencyCode ), currencyCode );
	}

	public String formatPlain( final BigDecimal amount ) {
		// Uses BigDecimal.toString, so a value may appear in scientific notation such as "1E+3".
		return null == amount ? "" : amount.toString( );
	}

	public String formatScaled( final BigDecimal amount, final int scale ) {
		// A null amount gives zero with scale digits, formatted for the default locale rather than
		// with the configured separator; with scale 2 in a locale using '.', it gives "0.00".
		if ( null == amount ) return String.format( "%." + scale + "f", BigDecimal.ZERO );

		// Rounds half up, so 2.345 at scale 2 becomes "2.35"; then every '.' is replaced by the
		// configured decimal separator when one is set.
		final String formattedAmount = String.valueOf( amount.setScale( scale, RoundingMode.HALF_UP ) );

		if ( appConfig.getDecimalSeparator( ) != null ){
			return formattedAmount.replaceAll( "\\.", appConfig.getDecimalSeparator( ) );
		}

		return formattedAmount;
	}

	public BigDecimal parseDecimal( final String data ) {
		try {
			// Unparsable text is logged to Timber and gives BigDecimal.ZERO, so callers cannot
			// tell bad input from zero.
			return new BigDecimal( data );
		} catch ( final NumberFormatException e ) {
			timber.log.Timber.tag( "FormatterUtilsTag" )
					.d( "parseDouble NumberFormatException:" + e.getMessage( ) );
			return BigDecimal.ZERO;
		}
	}

	public String formatTimestamp( final Long timestamp ) {
		final Date date = new Date(timestamp);
		return longDateFormat.format( date );
	}

	public String formatDisplayDate( final Date date ) {
		return displayDateFormat.format( date );
	}

	/**
	 * Converts input-format text to display-format text; null or unparsable input gives null.
	 */
	public String normalizeDate( final String dateString ) {
		if ( null == dateString ) {
			return null;
		}

		try {
			final Date date = inputDateFormat.parse( dateString );
			return displayDateFormat.format( date );
		} catch ( final ParseException e ) {
			CrashlyticsLogger.logError( e );
		}

		return null;
	}

	/**
	 * Keeps positions: the i-th string becomes the i-th calendar, and an unparsable string leaves
	 * the current time in its slot.
	 */
	public Calendar[] parseCalendars( final List<String> dates ) {
		final Calendar[] dateArray = new Calendar[ dates.size( ) ];
		for ( int i = 0, datesListSize = dates.size( ); i < datesListSize; i++ ) {
			final String date = dates.get( i );
			dateArray[ i ] = parseCalendar( date );
		}
		return dateArray;
	}

	public Calendar parseCalendar( final String dateString ) {
		final Calendar cal = Calendar.getInstance();
		try {
			// On a parse failure setTime is skipped, so the calendar keeps the current time.
			cal.setTime( inputDateFormat.parse( dateString ) );
		} catch ( final ParseException e ) {
			CrashlyticsLogger.logError( e );
		}
		return cal;
	}

	public String formatInputDate( final Date date ) {
		return inputDateFormat.format( date );
	}

	public Date parseDate( final String dateString ) {
		if(dateString==null){
			return null;
		}
		try {
			return inputDateFormat.parse( dateString );
		} catch ( final ParseException e ) {
			CrashlyticsLogger.logError( e );
			// Unparsable text becomes the current time, while null input stays null.
			return new Date( );
		}
	}

	public String formatLongDate( final Long date ){
		if(date == null){
			return null;
		}
		final Date date1 = new Date( date );
		// Epoch milliseconds rendered in the same input format that parseDate reads.
		return inputDateFormat.format( date1 );
	}

	public Date parseRawDate(final String dateString) throws ParseException {
		// Unlike parseDate, a failure reaches the caller as ParseException.
		return inputDateFormat.parse(dateString);
	}

	public Calendar toCalendar(final Long timestamp) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);

		return calendar;
	}

	public String formatMonthName(final Date date) {

		final String monthName = createMonthFormat().format(date);

		// Uppercases the first character, since some locales give month names in lowercase.
		return kotlin.text.StringsKt.capitalize(monthName);
	}

	public String formatCardNumber(final String cardNumber) {
		// Null, empty or whitespace-only input gives "".
		if((cardNumber == null) || cardNumber.isEmpty() || cardNumber.trim().isEmpty()) return "";

		final StringBuilder numberBuilder = new StringBuilder();
		numberBuilder.append(cardNumber);

		String formattedNumber = cardNumber;
		// Lengths 9 to 12 get spaces, and each insert index counts the spaces already added.
		// "123456789" becomes "1 2345 6789"; ten digits group 2-4-4, eleven 3-4-4 and twelve
		// 3-3-3-3; other lengths pass through unchanged.
		if (cardNumber.length() == 9){
			numberBuilder.insert(1, " ");
			numberBuilder.insert(6, " ");

			formattedNumber = numberBuilder.toString();

		}else if (cardNumber.length() == 10){
			numberBuilder.insert(2, " ");
			numberBuilder.insert(7, " ");

			formattedNumber = numberBuilder.toString();

		}else if (cardNumber.length() == 11){
			numberBuilder.insert(3, " ");
			numberBuilder.insert(8, " ");

			formattedNumber = numberBuilder.toString();

		}else if (cardNumber.length() == 12){
			numberBuilder.insert(3, " ");
			numberBuilder.insert(7, " ");
			numberBuilder.insert(11, " ");

			formattedNumber = numberBuilder.toString();
		}

		return formattedNumber;
	}

	/**
	 * Linear search returning the name of the first type whose code equals the key, or "" when
	 * none does.
	 */
	public String findLabelByKey(final String key, List<PaymentType> paymentTypes) {

		for (final PaymentType paymentType : paymentTypes) {
			if (paymentType.getCode().equals(key)) {
				return paymentType.getName();
			}
		}

		return "";

	}

	public String formatIsoToDisplay(final String isoDate) {
		if(isoDate == null){
			return "";
		}

		final SimpleDateFormat displayFormat = appConfig.getDateFormats().getIsoDisplayFormat();
		// A missing ISO display format gives null, whereas null input or a parse failure gives "".
		if(displayFormat == null){
			return null;
		}

		try {

			final SimpleDateFormat isoDateFormat = appConfig.getDateFormats().getIsoDateFormat();
			//parse ISO format and convert to display format
			final Date date = isoDateFormat.parse(isoDate);

			return displayFormat.format(date);
		} catch (final ParseException e) {
			CrashlyticsLogger.logError(e);
		}

		return "";
	}

	public static boolean isValidJson(final String json) {
		try {
			// Only a JSON object passes; a JSON array or a bare value throws JSONException and
			// gives false.
			new JSONObject(json);
		} catch (final JSONException e){
			return false;
		}

		return true;
	}

    public static String booleansToBits(boolean... booooooooleas) {
        StringBuilder sb = new StringBuilder();

        for(boolean val : booooooooleas){
            // One character per flag in argument order: (true, false, true) gives "101"; no
            // arguments give "".
            sb.append(val ? "1" : "0");
        }

        return sb.toString();
    }

	/**
	 * A ten-digit phone number is grouped 3-3-4, e.g. "0812345678" gives "081-234-5678"; any other
	 * value is returned as given.
	 */
	public String formatPhoneNumber(final String phoneNumber) {
		// \d matches only ASCII 0–9 here, so numbers with spaces, dashes or a leading plus come
		// back unchanged.
		if (phoneNumber == null || !phoneNumber.matches("\\d{10}")) {
			return phoneNumber;
		}
		return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
	}
}
