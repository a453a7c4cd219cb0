package com.mobile.banking.core.ui.temporary;

import dagger.android.DaggerActivity;

/**
 * Temporary empty placeholder activity.
 */
public class Sa_ extends DaggerActivity {

}
