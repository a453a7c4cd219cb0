/*
 * Subclass that adds argument handling, view binding and a builder to TutorialVideoFragment. The
 * builder stores titleId, videoId and descriptionId in the arguments bundle, and onCreate copies
 * them into the fields. onCreateView inflates the layout, and onViewCreated fires the notifier, so
 * onViewChanged binds the three views and calls initFragment. onDestroyView clears the root and
 * view fields, which keeps TutorialVideoFragment.onStart from preparing a player without a view.
 */
package com.mobile.banking.core.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.banking.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialVideoFragmentGenerated extends TutorialVideoFragment
    implements HasViews, OnViewChangedListener {

  /**
   * Root of the current view hierarchy; null before onCreateView and after onDestroyView.
   */
  private View rootView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped around super.onCreate, and arguments are read before it, so later callbacks
    // see titleId, videoId and descriptionId.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lookups before the view exists or after it is destroyed return null instead of throwing.
    if (rootView_ == null) {
      return null;
    }
    return rootView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      // The tutorial layout is inflated only when the superclass supplies no view.
      rootView_ = inflater.inflate(R.layout.tutorial_fragment, container, false);
    }
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView_ = null;
    // Clearing videoView makes the player-rebuild check in onStart fail until a new view is bound.
    videoView = null;
    titleView = null;
    descriptionView = null;
  }

  private void registerInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fired only once the view exists, so internalFindViewById can resolve the ids.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    videoView = (TextureView) hasViews.internalFindViewById(R.id.screenContent);
    titleView = (TextView) hasViews.internalFindViewById(R.id.title);
    descriptionView = (TextView) hasViews.internalFindViewById(R.id.description);
    initFragment();
  }

  private void injectArguments() {
    Bundle args_ = getArguments();
    // A missing key leaves its field at the default 0.
    if (args_ != null) {
      if (args_.containsKey("titleId")) {
        titleId = args_.getInt("titleId");
      }
      if (args_.containsKey("videoId")) {
        videoId = args_.getInt("videoId");
      }
      if (args_.containsKey("descriptionId")) {
        descriptionId = args_.getInt("descriptionId");
      }
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TutorialVideoFragment> {

    public TutorialVideoFragment build() {
      // Each build creates a new instance that receives the builder's bundle as its arguments.
      TutorialVideoFragmentGenerated fragment_ = new TutorialVideoFragmentGenerated();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ titleId(int titleId) {
      // Example: builder().videoId(v).titleId(t).descriptionId(d).build() yields a bundle of three
      // ints that injectArguments reads back in onCreate.
      args.putInt("titleId", titleId);
      return this;
    }

    public FragmentBuilder_ videoId(int videoId) {
      args.putInt("videoId", videoId);
      return this;
    }

    public FragmentBuilder_ descriptionId(int descriptionId) {
      args.putInt("descriptionId", descriptionId);
      return this;
    }
  }
}
