/*
 * A list row with a ripple effect. It inflates poi_list_item into itself, binds its four child
 * views, applies ripple settings from the PoiItemRipple style, and fills the views from a Poi. All
 * three constructors run the same setup, so rows built in code or from XML look alike. bind() can
 * be called again to reuse a row for another Poi.
 */
package com.mobile.banking.maps.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.maps.R;
import com.mobile.banking.maps.ui.poi.Poi;

public class PoiListItem extends MaterialRippleLayout {

    @BindView(R.id.poiKindIcon)
    ImageView poiKindIcon;

    @BindView(R.id.poiName)
    TextView poiName;

    @BindView(R.id.poiAddress)
    TextView poiAddress;

    @BindView(R.id.poiDistance)
    TextView poiDistance;

    public PoiListItem(Context context) {
        super(context);
        initViews(context);
    }

    public PoiListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PoiListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this row as parent attaches the child views before ButterKnife looks them up
     * by id; binding first would fail on the required views.
     */
    private void initViews(Context context) {
        View rootView = inflate(context, R.layout.poi_list_item, this);
        ButterKnife.bind(this, rootView);

        setupStyle(context);
        setupLayoutParams(context);
    }

    private void setupLayoutParams(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Rows are at least map_list_item_height tall, and wrap_content lets longer text grow them
        // past it.
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.map_list_item_height));
    }

    private void setupStyle(Context context) {
        // Values come from the PoiItemRipple style resource, and these setters run after the
        // superclass constructor. Ripple attributes given on the row in XML are therefore
        // overridden, and missing entries fall back to transparent colours and no overlay.
        TypedArray styleAttributes = context.obtainStyledAttributes(R.style.PoiItemRipple, R.styleable.PoiItemRipple);
        setRippleColor(styleAttributes.getColor(R.styleable.PoiItemRipple_mrl_rippleColor, Color.TRANSPARENT));
        setRippleBackground(styleAttributes.getColor(R.styleable.PoiItemRipple_mrl_rippleBackground, Color.TRANSPARENT));
        setRippleOverlay(styleAttributes.getBoolean(R.styleable.PoiItemRipple_mrl_rippleOverlay, false));
        // Clicks are delivered at once instead of waiting for the ripple animation to end.
        setRippleDelayClick(false);
        // The TypedArray goes back to the framework pool, so it must not be read after this line.
        styleAttributes.recycle();
    }

    public void bind(Poi poi) {
        poiKindIcon.setImageResource(poi.getIconRes());
        poiName.setText(poi.getName());
        // The address view shows the Poi's zip value.
        poiAddress.setText(poi.getZip());
        poiDistance.setText(poi.getDistanceText());
    }
}
