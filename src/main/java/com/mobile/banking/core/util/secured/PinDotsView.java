/*
 * Shows one slot per expected PIN character and updates the slots as keyboard events arrive. init
 * inflates inputLength item layouts, each holding a TextView and an ImageView, and keeps them in
 * two lists that share the same index. onDigitAdded fills the first empty slot and onDigitRemoved
 * empties the last filled one. In masked mode the text stays hidden and the image switches between
 * active and inactive drawables; otherwise the image is hidden once a digit shows. The slot just
 * changed pulses.
 */
package com.mobile.banking.core.util.secured;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;

import java.util.ArrayList;

public class PinDotsView extends RelativeLayout implements SafetyKeyListener {

    /**
     * One Animation instance, loaded once in init and shared by all slots.
     */
    private Animation pulseAnimation;


    /**
     * masked and inputLength must be assigned before init, because init reads both to decide the
     * slot count and whether the text is shown.
     */
    public PinDotsView(Context context, boolean masked, int inputLength) {
        super(context);
        this.masked = masked;
        this.inputLength = inputLength;
        init(context);

    }

    private boolean masked = false;

    /**
     * These lists run in parallel: index i in both refers to the same slot, and each holds exactly
     * inputLength entries after init.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private int inputLength;

    private void init(Context context) {
        pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.secure_input_layout,
                this, true);
        FlexboxLayout container = (FlexboxLayout) view.findViewById(R.id.inputContainer);

        // Each item layout must have the TextView as child 0 and the ImageView as child 1, or the
        // casts fail; for example, an inputLength of 4 adds four items to the container.
        for (int i = 0; i < getInputLength(); i++) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.secure_input_item, null);

            TextView textView = (TextView) item.getChildAt(0);

            ImageView imageView = (ImageView) item.getChildAt(1);
            textView.setVisibility(masked ? GONE : VISIBLE);

            textViews.add(textView);
            imageViews.add(imageView);
            container.addView(item);
        }
    }

    public int getInputLength() {
        return inputLength;
    }

    @Override
    public void onDigitAdded(char digit, SafetyKeyboard.KeyboardBuffer buffer) {

        // Scans left to right for the first empty slot. With slots "1","2","","" the digit goes to
        // index 2; if every slot is filled, nothing changes.
        for (int i = 0; i < getInputLength(); i++) {

            if (textViews.get(i).length() == 0) {
                textViews.get(i).setText(String.valueOf(digit));
                if (masked) {
                    imageViews.get(i).setImageResource(R.drawable.secure_input_active);
                    // The i > 0 guard stops the pulse on the slot filled just before, without
                    // stepping below index 0.
                    if (i > 0) {
                        imageViews.get(i - 1).clearAnimation();
                    }
                } else {
                    imageViews.get(i).setVisibility(GONE);
                    if (i > 0) {
                        textViews.get(i - 1).clearAnimation();
                    }
                }

                if (masked) {
                    imageViews.get(i).startAnimation(pulseAnimation);
                } else {
                    textViews.get(i).startAnimation(pulseAnimation);
                }

                break;
            }

        }
    }

    @Override
    public void onBufferFull(SafetyKeyboard.KeyboardBuffer buffer) {

    }

    @Override
    public void onDigitRemoved(SafetyKeyboard.KeyboardBuffer buffer) {
        // Scans right to left so the most recently filled slot is emptied. With "1","2","",""
        // index 1 is cleared; if all slots are empty, nothing happens.
        for (int i = getInputLength() - 1; i >= 0; i--) {
            if (textViews.get(i).length() != 0) {
                textViews.get(i).setText("");
                if (masked) {
                    imageViews.get(i).setImageResource(R.drawable.secure_input_inactive);
                } else {
                    imageViews.get(i).setVisibility(VISIBLE);
                }

                // Keeps i + 1 inside the list when the last slot is the one being emptied.
                if (i < getInputLength() - 1) {
                    imageViews.get(i + 1).clearAnimation();
                }

                imageViews.get(i).startAnimation(pulseAnimation);

                break;
            }
        }
    }

    @Override
    public void onNextClicked() {

    }

    /**
     * Empties every slot and makes the inactive image visible again, whatever the masked mode.
     */
    public void clear() {
        for (int i = 0; i < getInputLength(); i++) {
            textViews.get(i).setText("");
            imageViews.get(i).setImageResource(R.drawable.secure_input_inactive);
            imageViews.get(i).setVisibility(VISIBLE);
        }
    }

    /**
     * Returns this view so it can be registered as a keyboard listener.
     */
    public SafetyKeyListener getSafetyKeyListener() {
        return this;
    }

}
