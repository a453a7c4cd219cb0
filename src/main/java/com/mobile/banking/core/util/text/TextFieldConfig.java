/*
 * A holder of text-field and search settings built through a nested Builder. Callers chain setters
 * on the Builder, then build copies every value into a new TextFieldConfig that exposes only
 * getters. Every field is a nullable object, where null means the option was not set. build
 * requires a hint, a close listener and a query-change callback, and throws NullPointerException
 * when one of them is missing.
 */
package com.mobile.banking.core.util.text;

import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import java.util.Objects;

public class TextFieldConfig {
  /**
   * Boxed types let null stand for unset, as distinct from 0 or false.
   */
  private String hint;
  private Integer inputType;
  private InputFilter[] filters;
  private Integer maxLines;
  private Boolean enabled;
  private Integer maxLength;
  private Boolean required;
  private View anchorView;
  private SearchView.OnCloseListener queryListener;
  private Runnable onPositiveAction;
  private Runnable onNegativeAction;
  private SearchViewController.QueryChangeListener callback;
  private Long timeoutMillis;
  /**
   * Stored as given; no range is enforced, so zero or negative counts pass through.
   */
  private Integer retryCount;
  private Boolean cancelable;

  /**
   * Copies field by field from the builder, so later builder calls do not change a config that is
   * already built. The filters array and the listeners are shared references, not copies.
   */
  private TextFieldConfig(Builder builder) {
    this.hint = builder.hint;
    this.inputType = builder.inputType;
    this.filters = builder.filters;
    this.maxLines = builder.maxLines;
    this.enabled = builder.enabled;
    this.maxLength = builder.maxLength;
    this.required = builder.required;
    this.anchorView = builder.anchorView;
    this.queryListener = builder.queryListener;
    this.onPositiveAction = builder.onPositiveAction;
    this.onNegativeAction = builder.onNegativeAction;
    this.callback = builder.callback;
    this.timeoutMillis = builder.timeoutMillis;
    this.retryCount = builder.retryCount;
    this.cancelable = builder.cancelable;
  }

  public String getHint() {
    return hint;
  }

  public Integer getInputType() {
    return inputType;
  }

  /**
   * Returns the same array that the builder received, so changing its elements changes this config
   * as well.
   */
  public InputFilter[] getFilters() {
    return filters;
  }

  public Integer getMaxLines() {
    return maxLines;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public Integer getMaxLength() {
    return maxLength;
  }

  public View getAnchorView() {
    return anchorView;
  }

  public Boolean getRequired() {
    return required;
  }

  public SearchView.OnCloseListener getQueryListener() {
    return queryListener;
  }

  public Runnable getOnPositiveAction() {
    return onPositiveAction;
  }

  public Runnable getOnNegativeAction() {
    return onNegativeAction;
  }

  public SearchViewController.QueryChangeListener getCallback() {
    return callback;
  }

  public Long getTimeoutMillis() {
    return timeoutMillis;
  }

  public Integer getRetryCount() {
    return retryCount;
  }

  public Boolean getCancelable() {
    return cancelable;
  }

  /**
   * The only way to get a Builder, since its constructor is private; each call returns a new,
   * empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the pending values. Every setter returns this for chaining and may be called more than
   * once, with the last value winning.
   */
  public static final class Builder {
    private String hint;
    private Integer inputType;
    private InputFilter[] filters;
    private Integer maxLines;
    private Boolean enabled;
    private Integer maxLength;
    private Boolean required;
    private View anchorView;
    private SearchView.OnCloseListener queryListener;
    private Runnable onPositiveAction;
    private Runnable onNegativeAction;
    private SearchViewController.QueryChangeListener callback;
    private Long timeoutMillis;
    private Integer retryCount;
    private Boolean cancelable;

    private Builder() {}

    public Builder setHint(String hint) {
      this.hint = hint;
      return this;
    }

    public Builder setInputType(Integer inputType) {
      this.inputType = inputType;
      return this;
    }

    public Builder setFilters(InputFilter[] filters) {
      this.filters = filters;
      return this;
    }

    public Builder setMaxLines(Integer maxLines) {
      this.maxLines = maxLines;
      return this;
    }

    public Builder setRequired(Boolean required) {
      this.required = required;
      return this;
    }

    public Builder setTimeoutMillis(Long timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
      return this;
    }

    public Builder setEnabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setMaxLength(Integer maxLength) {
      this.maxLength = maxLength;
      return this;
    }

    public Builder setAnchorView(View anchorView) {
      this.anchorView = anchorView;
      return this;
    }

    public Builder setQueryListener(SearchView.OnCloseListener queryListener) {
      this.queryListener = queryListener;
      return this;
    }

    public Builder setOnPositiveAction(Runnable onPositiveAction) {
      this.onPositiveAction = onPositiveAction;
      return this;
    }

    public Builder setOnNegativeAction(Runnable onNegativeAction) {
      this.onNegativeAction = onNegativeAction;
      return this;
    }

    public Builder setCallback(SearchViewController.QueryChangeListener callback) {
      this.callback = callback;
      return this;
    }

    public Builder setRetryCount(Integer retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    /**
     * Takes a primitive boolean that is autoboxed, so unlike the other setters it cannot store
     * null.
     */
    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * Checks the hint, then queryListener, then callback; the first null throws
     * NullPointerException and no config is made. Other fields may stay null. The builder can be
     * reused, and each build makes a new config from its current values.
     */
    public TextFieldConfig build() {
      Objects.requireNonNull(hint);
      Objects.requireNonNull(queryListener);
      Objects.requireNonNull(callback);
      return new TextFieldConfig(this);
    }
  }
}
