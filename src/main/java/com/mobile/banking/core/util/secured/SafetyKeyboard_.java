/*
 * Wires SafetyKeyboard's views once inflation ends, using the AndroidAnnotations view-change
 * notifier. Each constructor registers this view on its own notifier, onFinishInflate fires that
 * notifier a single time, and onViewChanged looks up the clear, forgot and next buttons and ten
 * digit keys. It then attaches click handlers that call the parent's package-private press, delete
 * and next methods. The parent's setup and visibility calls use those button fields, so they
 * belong after onFinishInflate has run.
 */
package com.mobile.banking.core.util.secured;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SafetyKeyboard_
        extends SafetyKeyboard
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the notifier fires only on the first onFinishInflate, even if that method is called
     * again.
     */
    private boolean alreadyInflated = false;

    /**
     * Per-instance notifier that holds this view as its listener after initAnnotations.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    public SafetyKeyboard_(Context context) {
        super(context);
        initAnnotations();
    }

    public SafetyKeyboard_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnnotations();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();

    }


    private void initAnnotations() {
        // Swaps in this view's notifier, registers this view on it, then restores the previous
        // notifier, so the registration goes only to this instance's notifier and not to whichever
        // one was active before.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById; the generic type is inferred at the call site, so a view of
        // the wrong type fails with a ClassCastException at the assignment.
        return (findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills the parent's package-private button fields; a missing id leaves a field null, and
        // the null checks below only skip attaching its listener.
        clearButton = (hasViews.internalFindViewById(R.id.clear));
        forgotButton = (hasViews.internalFindViewById(R.id.forgot));
        nextButton = (hasViews.internalFindViewById(R.id.next));

        // The numbering is offset by one: next1 is key0 and calls pressDigit0, up to next10, which
        // is key9 and calls pressDigit9.
        View next1 = hasViews.internalFindViewById(R.id.key0);
        View next2 = hasViews.internalFindViewById(R.id.key1);
        View next3 = hasViews.internalFindViewById(R.id.key2);
        View next4 = hasViews.internalFindViewById(R.id.key3);
        View next5 = hasViews.internalFindViewById(R.id.key4);
        View next6 = hasViews.internalFindViewById(R.id.key5);
        View next7 = hasViews.internalFindViewById(R.id.key6);
        View next8 = hasViews.internalFindViewById(R.id.key7);
        View next9 = hasViews.internalFindViewById(R.id.key8);
        View next10 = hasViews.internalFindViewById(R.id.key9);

        if (next1 != null) {
            next1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit0();
                }
            });
        }

        if (next2 != null) {
            next2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit1();
                }
            });
        }

        if (next3 != null) {
            next3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit2();
                }
            });
        }

        if (next4 != null) {
            next4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit3();
                }
            });
        }

        if (next5 != null) {
            next5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit4();
                }
            });
        }

        if (next6 != null) {
            next6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit5();
                }
            });
        }

        if (next7 != null) {
            next7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit6();
                }
            });
        }

        if (next8 != null) {
            next8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit7();
                }
            });
        }

        if (next9 != null) {
            next9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit8();
                }
            });
        }

        if (next10 != null) {
            next10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pressDigit9();
                }
            });
        }

        // Forwards to nextClicked, which calls onNextClicked on each registered listener.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nextClicked();
                }
            });
        }

        // The clear button removes a single digit through deleteDigit and does not empty the whole
        // buffer.
        if (clearButton != null) {
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDigit();
                }
            });
        }
    }
}
