/*
 * Activity base that sets the subclass layout in onCreate, binds its views with ButterKnife, then
 * calls setupViews, so bound views are ready when setupViews runs.
 */
package com.mobile.banking.core.util.base;

import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class ButterKnifeBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        setupViews();
    }

    protected abstract int getLayoutResId();

}
