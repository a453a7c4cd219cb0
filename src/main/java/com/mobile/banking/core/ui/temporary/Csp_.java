package com.mobile.banking.core.ui.temporary;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Temporary empty placeholder activity.
 */
public class Csp_ extends DaggerAppCompatActivity {

}
