/*
 * Shows points of interest on a Google map with clustered markers, a list sheet that slides up
 * from the bottom, a details panel for one selected point, and a search bar with a category
 * filter. initViews sets up the filter, marker factory, toolbar, view measurements and list, then
 * asks for the map; the view model and location tracking are wired only once onMapReady runs, so
 * googleMap, clusterManager, clusterRenderer and viewModel stay null until then. Three view-model
 * streams (map points, a searched page and a next page) pass through handleResourceState, which
 * toggles progress views and then rebuilds the list's single section and the cluster items.
 * Location results redraw the user marker and accuracy circle, and camera changes start area
 * searches built from the visible region. The selected point is drawn as a separately added marker
 * while its cluster marker is hidden, and this pair is swapped back when details close.
 */
package com.mobile.banking.maps.ui;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.LocationPermissions;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.secured.device.DeviceInfo;
import com.mobile.banking.core.util.views.AnimatorUtils;
import com.mobile.banking.core.util.views.ProgressView;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;
import com.mobile.banking.maps.R;
import com.mobile.banking.maps.search.model.MapFilter;
import com.mobile.banking.maps.search.model.MapSearchRequest;
import com.mobile.banking.maps.search.model.MapViewport;
import com.mobile.banking.maps.ui.filter.PoiFilterActivity;
import com.mobile.banking.maps.ui.marker.MarkerFactory;
import com.mobile.banking.maps.ui.poi.Poi;
import com.mobile.banking.maps.ui.poi.PoiKind;
import com.mobile.banking.maps.ui.poi.PoiMarker;
import com.mobile.banking.maps.utils.DirectionsLauncher;
import com.mobile.banking.maps.utils.LocationProviderObserver;
import com.mobile.banking.maps.utils.LocationStateObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class MapActivity extends ButterKnifeBaseActivity implements LifecycleObserver {

	/**
	 * Passed to startActivityForResult for the filter screen and checked in onActivityResult to
	 * pick out that screen's result.
	 */
	private static final int REQUEST_CODE_POI_FILTER = 3656;

	@BindView(R.id.coordinatorLayout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.poiMapProgressView)
	ProgressView poiMapProgressView;

	@BindView(R.id.poiListProgressView)
	ProgressView poiListProgressView;
	@BindView(R.id.errorPoiMessage)
	TextView errorPoiMessage;

	@BindView(R.id.locateMeButton)
	FloatingActionButton locateMeButton;

	@BindView(R.id.toolbarTitle)
	TextView toolbarTitle;
	@BindView(R.id.expandPoiListButton)
	TextView expandableButton;
	@BindView(R.id.expandPoiListButtonContainer)
	RelativeLayout expandableButtonContainer;

	@BindView(R.id.poiListBottomSheet)
	RelativeLayout poiListBottomSheet;
	@BindView(R.id.noFoundPoiMessage)
	TextView noFoundPoiMessage;

	@BindView(R.id.mapPoiRecyclerView)
	RecyclerView mapPoiRecyclerView;

	@BindView(R.id.poiDetailsLayout)
	LinearLayout poiDetailsLayout;

	@BindView(R.id.poiName)
	TextView poiName;
	@BindView(R.id.poiAddress)
	TextView poiAddress;

	@BindView(R.id.poiKindIcon)
	ImageView poiKindIcon;
	@BindView(R.id.poiDistance)
	TextView poiDistance;

	@BindView(R.id.directionsButton)
	MaterialRippleLayout directionsButton;

	/**
	 * Queried through isLocationEnabled before the camera is centred on the user or the location
	 * settings dialog is offered.
	 */
	@Inject
	DeviceInfo securedPreferences;

	/**
	 * Base bottom margin of the locate-me button; applyFabMargin adds the details panel's growth
	 * to it.
	 */
	@BindDimen(R.dimen.map_fab_center_bottom_margin)
	int fabCenterBottomMargin;
	/**
	 * Height of the collapsed list sheet; also the threshold the details panel must pass before it
	 * starts pushing the locate-me button and map padding up.
	 */
	@BindDimen(R.dimen.bottom_sheet_peak_height)
	int initialBottomMargin;

	private StickyHeaderAdapter poiSectionAdapter;
	private PoiListAdapter poiSections;
	private com.google.android.gms.maps.GoogleMap googleMap;
	private MarkerFactory mapShapeFactory;

	/**
	 * Replaced on every location result; clearLocationOverlays removes the old marker and circle
	 * first so only one of each is drawn.
	 */
	private com.google.android.gms.maps.model.Marker locationMarker;
	private com.google.android.gms.maps.model.Circle accuracyCircle;

	private PoiClusterRenderer clusterRenderer;
	/**
	 * Created in setUpMap and also registered as the map's camera-idle listener, so it re-clusters
	 * whenever the camera stops.
	 */
	private com.google.maps.android.clustering.ClusterManager<Poi> clusterManager;

	private LocationProviderObserver locationProviderObserver;
	private MapViewModel viewModel;

	private MenuItem searchMenuItem;
	private MenuItem filterMenuItem;

	private MapFilter poiFilter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * Lets onSearchClosed skip its restore steps once; closeSearch sets it and every
	 * onSearchClosed call clears it.
	 */
	private boolean searching;
	/**
	 * True while the list sheet is pulled up to expandedSheetHeight; flipped by the expand button
	 * and cleared when a list item is picked.
	 */
	private boolean expanded;

	private Location lastLocation;
	/**
	 * The selected point plus its extra marker; it stays set after details are hidden, so code
	 * reading it while details are visible relies on a selection having been made.
	 */
	private PoiMarker selection;
	/**
	 * Last region seen by onCameraMoved; comparing against it keeps an unchanged region from
	 * repeating the area search.
	 */
	private VisibleRegion visibleRegion;
	/**
	 * True until a location result has centred the camera; set again when location mode changes so
	 * the next fix re-centres.
	 */
	private boolean pendingCenter = true;

	/**
	 * Both heights are filled in by runnables posted after layout and read as zero before then.
	 */
	private int expandedSheetHeight;
	private int expandableButtonHeight;

	private SearchViewController searchBar;

	/**
	 * Set by showNoPoisMessage; while true, reaching the last list item loads the next search
	 * page.
	 */
	private boolean noPoisForCriteria;
	/**
	 * Latest list from the map stream; restorePois shows it again when a search ends.
	 */
	private List<Poi> pois;

	@Override
	protected int getLayoutResId() {
		return R.layout.map_activity;
	}

	@Override
	protected void initViews() {
		// initPoiList runs before initMap because the handlers wired in onMapReady write into the
		// list adapter it creates.
		initFilter();
		initMarkerFactory();
		initToolbar();
		measureViews();
		initPoiList();
		initMap();
	}

	private void initFilter() {
		// Starts with every category from PoiKind selected, so the first searches are unfiltered.
		poiFilter = MapFilter.builder().categories(PoiKind.toListOfStrings()).build();
	}

	private void initMarkerFactory() {
		mapShapeFactory = new MarkerFactory(this);
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(view -> onBackPressed());
	}

	private void measureViews() {
		// Heights are read in posted runnables because views have no size before their first
		// layout pass; e.g. a 1800 px coordinator with a 168 px action bar gives
		// expandedSheetHeight 1632.
		coordinatorLayout.post(this::measureExpandedHeight);
		expandableButtonContainer.post(this::measureExpandableButton);
	}

	private void measureExpandedHeight() {
		expandedSheetHeight = coordinatorLayout.getHeight() - UiUtils.getActionBarHeight(this);
	}

	private void measureExpandableButton() {
		expandableButtonHeight = expandableButtonContainer.getHeight();
	}

	private void initPoiList() {
		mapPoiRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
		poiSections = new PoiListAdapter(this::onPoiClicked);
		poiSectionAdapter = new StickyHeaderAdapter(poiSections);
		mapPoiRecyclerView.setAdapter(poiSectionAdapter);
		mapPoiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Reaching the end of the list only fetches more while a search is showing, since the flag
		// is cleared when the sheet is restored.
		poiSectionAdapter.setLastItemListener(() -> reloadPoisIfNoCriteria());
	}

	private void reloadPoisIfNoCriteria() {
		if (noPoisForCriteria) {
			viewModel.loadNextPage();
		}
	}

	private void initMap() {
		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMapFragment);
		if (fragment != null) {
			// The map arrives asynchronously; if the fragment is missing, onMapReady never runs
			// and neither the view model nor location tracking is set up.
			fragment.getMapAsync(this::onMapReady);
		}
	}

	private void onPoiClicked(Poi poi) {
		// With search open, closing the search restores the sheet; otherwise the list sheet is
		// collapsed and marked collapsed directly.
		if (searchBar.isExpanded()) {
			closeSearch();
		} else {
			collapseListSheet();
			setExpanded(false);
		}
		// The delay equals createHeightAnimator's 400 ms duration, so the details panel opens only
		// after the sheet animation has had time to run.
		new Handler().postDelayed(() -> selectPoiAfterDelay(poi), 400);
	}

	private void selectPoiAfterDelay(Poi poi) {
		showPoiDetails(poi);
	}

	private void closeSearch() {
		// Set before the menu item is collapsed so that onSearchClosed, if it runs during the
		// collapse, skips its own restore and toolbar steps; it clears the flag either way.
		searching = true;
		collapseSearchMenuItem();
		// Clearing items and re-clustering removes every cluster marker from the map until the map
		// stream delivers points again.
		reclusterItems();
		setToolbarState(true, R.color.brand_primary);
		setExpanded(false);
		hideKeyboardAndRestoreSheet();
	}

	private void collapseSearchMenuItem() {
		searchMenuItem.collapseActionView();
	}

	private void reclusterItems() {
		clusterManager.clearItems();
		clusterManager.cluster();
	}

	private void setToolbarState(boolean visible, int colorRes) {
		filterMenuItem.setVisible(visible);
		toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
	}

	private void setExpanded(boolean value) {
		expanded = value;
	}

	private void hideKeyboardAndRestoreSheet() {
		UiUtils.hideKeyboardThen(this, () -> restoreSheetState());
	}

	private void showPoiDetails(Poi poi) {
		// Tapping the point whose details are already shown toggles them off; picking a different
		// one first removes the old extra marker and brings its cluster marker back.
		if (selection != null) {
			if (isSelectedPoiShown(poi)) {
				hideDetails();
				return;
			}
			if (isDifferentPoi(poi)) {
				deselectCurrentPoi();
			}
		}
		// Marker, text and camera are updated before the height check so the panel is measured
		// with the new content.
		selectPoiMarker(poi);
		bindPoiDetails(poi);
		animateCameraTo(poi.getLatitude(), poi.getLongitude());
		// Visibility is tested first because measureDetailsHeight makes the panel visible; a new
		// point whose details have the same height is rebound without animating.
		if (!isDetailsVisible() || isDetailsHeightChanged()) {
			animateDetailsTransition();
		}
	}

	private boolean isSelectedPoiShown(Poi poi) {
		return selection.getPoi().equals(poi) && isDetailsVisible();
	}

	private boolean isDifferentPoi(Poi poi) {
		return !poi.equals(selection.getPoi());
	}

	private void selectPoiMarker(Poi poi) {
		// selection is replaced before deselectPreviousMarker runs, so that call hides the cluster
		// marker of the newly selected point and only the extra marker shows.
		com.google.android.gms.maps.model.Marker marker = googleMap.addMarker(buildPoiMarkerOptions(poi));
		selection = new PoiMarker(marker, poi);
		deselectPreviousMarker();
	}

	private MarkerOptions buildPoiMarkerOptions(Poi poi) {
		MarkerOptions options = new MarkerOptions();
		options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(poi.getRank()));
		options.position(poi.getPosition());
		// Tag that tells the selected marker apart from the cluster markers
		options.title("SINGLE_MARKER");
		// A zIndex above the default of 0 draws this marker over the cluster markers at the same
		// place.
		options.zIndex(0.5f);
		return options;
	}

	private void deselectPreviousMarker() {
		com.google.android.gms.maps.model.Marker marker = clusterRenderer.getMarker(selection.getPoi());
		// The renderer gives null when the point sits inside a cluster or has no marker drawn, so
		// there is nothing to hide.
		if (marker != null) {
			marker.setVisible(false);
		}
	}

	private void bindPoiDetails(Poi poi) {
		poiKindIcon.setImageResource(poi.getIconRes());
		poiName.setText(poi.getName());
		// The address line shows the zip value.
		poiAddress.setText(poi.getZip());
		poiDistance.setText(poi.getDistanceText());
	}

	private boolean isDetailsHeightChanged() {
		return measureDetailsHeight() != poiDetailsLayout.getHeight();
	}

	private int measureDetailsHeight() {
		// Measured at the coordinator's width with unbounded height to get the height the content
		// wants; the panel is left VISIBLE as a side effect.
		poiDetailsLayout.setVisibility(View.VISIBLE);
		poiDetailsLayout.measure(View.MeasureSpec.makeMeasureSpec(coordinatorLayout.getWidth(),
				View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return poiDetailsLayout.getMeasuredHeight();
	}

	private void animateDetailsTransition() {
		AnimatorUtils.start(createDetailsHeightAnimator(), newDetailsAnimationListener());
	}

	@NonNull
	private AnimatorListenerAdapter newDetailsAnimationListener() {
		return new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The list sheet is hidden as the panel starts growing so the two never overlap;
				// newDetailsHideListener reverses this.
				poiDetailsLayout.bringToFront();
				poiListBottomSheet.setVisibility(View.GONE);
			}
		};
	}

	@NonNull
	private ValueAnimator createDetailsHeightAnimator() {
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) locateMeButton
				.getLayoutParams();
		// Runs from the current height (0 when the panel was hidden) to the measured height of the
		// new content.
		final ValueAnimator animator = createHeightAnimator(getDetailsHeight(), measureDetailsHeight());
		animator.addUpdateListener(animation -> onDetailsHeightChanged(layoutParams, animation));
		return animator;
	}

	private void onDetailsHeightChanged(ViewGroup.MarginLayoutParams layoutParams, ValueAnimator animation) {
		Integer animatedValue = (Integer) animation.getAnimatedValue();
		// The button and map padding move only once the panel is at least as tall as the collapsed
		// sheet; e.g. with initialBottomMargin 200 and a frame value of 350 they shift by 150.
		if (animatedValue >= initialBottomMargin) {
			applyFabMargin(layoutParams, animatedValue);
		}
		poiDetailsLayout.getLayoutParams().height = animatedValue;
		poiDetailsLayout.requestLayout();
	}

	private int getDetailsHeight() {
		return poiDetailsLayout.getHeight();
	}

	private void collapseListSheet() {
		// Always starts from expandedSheetHeight, whatever the sheet's current height.
		AnimatorUtils.start(createListSheetAnimator(expandedSheetHeight, initialBottomMargin),
				newCollapseListener());
	}

	private ValueAnimator createListSheetAnimator(int start, int end) {
		ValueAnimator animator = createHeightAnimator(start, end);
		animator.addUpdateListener(animation -> onListSheetHeightChanged(animation));
		return animator;
	}

	private void onListSheetHeightChanged(ValueAnimator animation) {
		poiListBottomSheet.getLayoutParams().height = (Integer) animation.getAnimatedValue();
		poiListBottomSheet.requestLayout();
	}

	private AnimatorListenerAdapter newCollapseListener() {
		return new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// Button text and arrow change only when the animation ends, so they switch once
				// the sheet has settled.
				updateExpandableButton(R.string.map_explore_list_of_pois, R.drawable.see_full_up);
			}
		};
	}

	private void updateExpandableButton(int resourceId, int drawable) {
		expandableButton.setText(getString(resourceId));
		expandableButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
	}

	private void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
		setUpMap(googleMap);
		initViewModel();
		initLocation();
	}

	private void setUpMap(com.google.android.gms.maps.GoogleMap googleMap) {
		this.googleMap = googleMap;
		clusterManager = new com.google.maps.android.clustering.ClusterManager<>(this, googleMap);
		// The map allows only one camera-idle listener, and it is given to the cluster manager.
		googleMap.setOnCameraIdleListener((com.google.android.gms.maps.GoogleMap.OnCameraIdleListener) clusterManager);
		clusterRenderer = createClusterRenderer(googleMap);
		clusterManager.setRenderer(clusterRenderer);
		googleMap.getUiSettings().setMapToolbarEnabled(false);
		googleMap.setOnMarkerClickListener(this::onMarkerClicked);
		googleMap.setOnMapClickListener(this::onMapClicked);
		// Saved up front so the first onCameraMoved has a region to compare against.
		visibleRegion = googleMap.getProjection().getVisibleRegion();
	}

	@NonNull
	private PoiClusterRenderer createClusterRenderer(com.google.android.gms.maps.GoogleMap googleMap) {
		// onCameraMoved is handed to the renderer as its camera callback; the override keeps a
		// selected point's cluster marker hidden when clusters are redrawn.
		return new PoiClusterRenderer(getApplicationContext(), googleMap, clusterManager, this::onCameraMoved) {
			@Override
			protected void onBeforeClusterItemRendered(Poi poi, MarkerOptions markerOptions) {
				super.onBeforeClusterItemRendered(poi, markerOptions);
				// Without this, re-clustering would draw the selected point twice, once as a
				// cluster marker and once as the extra marker.
				if (isDetailsVisible() && poi.equals(selection.getPoi())) {
					markerOptions.visible(false);
				}
			}
		};
	}

	private void initViewModel() {
		// viewModelFactory comes from the base activity.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(MapViewModel.class);
		setErrorData(viewModel);
		observeViewModel();
	}

	private void observeViewModel() {
		// Map results feed both the map and the list; search pages and next pages feed only the
		// list.
		viewModel.getPoiList().observe(this, (Resource<List<Poi>> resource) -> onMapPoisResult(resource));
		viewModel.getPointsPageResult().observe(this, resource -> handleListPoiResult(resource));
		viewModel.getNextPageResult().observe(this, resource -> onNextPageResult(resource));
	}

	private void onMapClicked(LatLng latLng) {
		if (isDetailsVisible()) {
			hideDetails();
		}
	}

	private void onNextPageResult(Resource<List<Poi>> resource) {
		// Next pages report progress through the list footer instead of a progress view.
		handleResourceState(resource, this::updatePoiListVisibility, () -> appendPoisToList(resource));
	}

	private void appendPoisToList(Resource resource) {
		// Existing items of the first section are joined with the new page and showPois rebuilds a
		// single section; e.g. 20 shown plus 10 loaded gives 30.
		ArrayList<Poi> pois = ((ListSection) poiSections.getSections().get(0)).getItems();
		ArrayList<Poi> allPois = new ArrayList<>(pois);
		if (resource.getData() != null) {
			allPois.addAll((Collection<? extends Poi>) resource.getData());
		}
		showPois(allPois);
	}

	private void handleResourceState(Resource<List<Poi>> resource,
			java.util.function.Consumer<Integer> consumer, Runnable runnable) {
		// Loading shows progress; success hides it and runs the action; no connection hides it and
		// shows a snackbar without running the action; any other error shows the error message
		// only when the list is empty, so earlier results stay on screen.
		if (resource.isLoading()) {
			consumer.accept(View.VISIBLE);
		} else if (resource.isSuccess()) {
			consumer.accept(View.GONE);
			runnable.run();
		} else if (resource.isNoInternetConnection()) {
			consumer.accept(View.GONE);
			showErrorSnackbar(getString(R.string.all_no_internet_connection));
		} else {
			consumer.accept(View.GONE);
			if (isPoiListEmpty()) {
				setResultViews(false, false, true);
			}
			onError(resource.getError());
		}
	}

	private boolean isPoiListEmpty() {
		// Counts as empty when there is no section or the first section holds no items.
		return poiSectionAdapter.getNumberOfSections() == 0 || poiSectionAdapter.getNumberOfItemsInSection(0) == 0;
	}

	private void showPois(List<Poi> pois) {
		// Null and empty lists both clear the list and show the no-results message.
		if (ValueUtils.isNotEmpty(pois)) {
			setResultViews(true, false, false);
			clearPoiList();
			addPoiSection(new ArrayList<>(pois));
		} else {
			clearPoiList();
			setResultViews(false, true, false);
		}
	}

	private void setResultViews(boolean show, boolean error, boolean errorMessage) {
		mapPoiRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
		noFoundPoiMessage.setVisibility(error ? View.VISIBLE : View.GONE);
		errorPoiMessage.setVisibility(errorMessage ? View.VISIBLE : View.GONE);
	}

	private void clearPoiList() {
		poiSections.getSections().clear();
		poiSectionAdapter.notifyAllSectionsDataSetChanged();
	}

	private void addPoiSection(ArrayList<Poi> pois) {
		poiSections.addSection(new ListSection<>("", pois));
		poiSections.getSection(0).setHeaderVisible(false);
		poiSectionAdapter.notifyAllSectionsDataSetChanged();
	}

	private void updatePoiListVisibility(int visibility) {
		boolean show = visibility == View.VISIBLE;
		// The footer is only changed when a section exists; the matching notify call is posted so
		// it runs after the adapter state has been set.
		if (poiSectionAdapter.getNumberOfSections() > 0) {
			poiSectionAdapter.setLastSectionFooterVisible(show);
			mapPoiRecyclerView.post(() -> updateStickyHeader(show));
		}
	}

	private void updateStickyHeader(boolean show) {
		// A shown footer is reported as inserted and a hidden one as removed on the last section.
		if (poiSectionAdapter.isLastSectionFooterVisible() && show) {
			poiSectionAdapter.notifySectionFooterInserted(poiSectionAdapter.getNumberOfSections() - 1);
		} else if (!poiSectionAdapter.isLastSectionFooterVisible()) {
			poiSectionAdapter.notifySectionFooterRemoved(poiSectionAdapter.getNumberOfSections() - 1);
		}
	}

	private void initLocation() {
		// The stored location is drawn first with the inactive icon so a position is visible
		// before live updates arrive; the observers are attached before the permission check so
		// updates it starts have receivers.
		syncLocationFromViewModel();
		observeLocationState();
		observeLocationProvider();
		locationPermissions();
	}

	private void observeLocationState() {
		LocationStateObserver locationStateObserver = new LocationStateObserver(this);
		// Adding the observers to the lifecycle ties them to the activity's lifecycle events.
		getLifecycle().addObserver(locationStateObserver);
		locationStateObserver.getLocationMode().observe(this, enabled -> onLocationEnabledChanged(enabled));
	}

	private void observeLocationProvider() {
		locationProviderObserver = new LocationProviderObserver(this);
		getLifecycle().addObserver(locationProviderObserver);
		locationProviderObserver.getLocationLiveData().observe(this, result -> onLocationResult(result));
	}

	private void locationPermissions() {
		if (LocationPermissions.hasLocationPermissions(this)) {
			updateLocationTracking();
		} else {
			LocationPermissions.requestLocationPermissions(this);
		}
	}

	private void updateLocationTracking() {
		// isLocationReady also acts: it asks for permission, centres the camera or shows the
		// settings dialog; only its returned enabled flag picks between starting and stopping
		// updates.
		if (isLocationReady()) {
			startLocationUpdates();
		} else {
			stopLocationTracking();
		}
	}

	private boolean isLocationReady() {
		boolean locationEnabled = securedPreferences.isLocationEnabled();
		if (!LocationPermissions.hasLocationPermissions(this)) {
			LocationPermissions.requestLocationPermissions(this);
		} else if (locationEnabled) {
			moveCameraToLocation();
		} else {
			showLocationSettingsDialog();
		}
		// Returns the settings flag even on the branch where permission was just requested.
		return locationEnabled;
	}

	@SuppressLint("MissingPermission")
	private void stopLocationTracking() {
		updateLocationOverlays();
		locationProviderObserver.removeLocationUpdates();
	}

	private void startLocationUpdates() {
		locationProviderObserver.requestLocationUpdates();
	}

	private void onLocationEnabledChanged(Boolean enabled) {
		// Re-centre on the next fix after the mode changes.
		pendingCenter = true;
		if (enabled) {
			startLocationUpdates();
		} else {
			// The disabled path goes through updateLocationTracking, which stops updates, greys
			// the marker and may offer the settings dialog.
			updateLocationTracking();
		}
	}

	private void onLocationResult(LocationResult result) {
		// Overlays are redrawn on every result, before the old location is compared with the new
		// one.
		updateLocationMarkers(result);
		Location previousLocation = lastLocation;
		lastLocation = result.getLastLocation();
		// The list is refreshed from the new position only when it moved and the details panel is
		// visible.
		if (isLocationChanged(previousLocation) && isDetailsVisible()) {
			viewModel.updatePoiList(lastLocation);
		}
		if (pendingCenter) {
			moveCameraToLocation();
			pendingCenter = false;
		}
	}

	private boolean isLocationChanged(Location previousLocation) {
		// A null previous location counts as moved, so the first fix always passes; coordinates
		// are compared exactly.
		return previousLocation == null || lastLocation.getLatitude() != previousLocation.getLatitude()
				|| lastLocation.getLongitude() != previousLocation.getLongitude();
	}

	private void updateLocationMarkers(LocationResult locationResult) {
		Location location = locationResult.getLastLocation();
		// Removing the old overlays first keeps one marker and one circle on the map.
		clearLocationOverlays();
		drawLocationMarker(location.getLatitude(), location.getLongitude());
		drawAccuracyCircle(location.getLatitude(), location.getLongitude(), location.getAccuracy());
	}

	private void clearLocationOverlays() {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		if (accuracyCircle != null) {
			accuracyCircle.remove();
		}
	}

	private void drawAccuracyCircle(double latitude, double longitude, float accuracy) {
		accuracyCircle = googleMap.addCircle(mapShapeFactory.createCircle(latitude, longitude, accuracy));
	}

	private void onCameraMoved() {
		VisibleRegion newRegion = googleMap.getProjection().getVisibleRegion();
		VisibleRegion previousRegion = visibleRegion;
		visibleRegion = newRegion;
		// An unchanged region does nothing, and searches start only once some location is known,
		// since the query also carries the user's position.
		if (!newRegion.equals(previousRegion)) {
			if (lastLocation != null) {
				searchPoisInArea();
			}
		}
	}

	private boolean onMarkerClicked(com.google.android.gms.maps.model.Marker marker) {
		// Only markers titled SINGLE_MARKER, that is the extra selected marker, are handled;
		// returning true consumes every tap so the map skips its default camera move and info
		// window.
		if (isPoiMarker(marker)) {
			Poi poi = clusterRenderer.getClusterItem(marker);
			// The extra marker is not a cluster item, so getClusterItem gives null for it; tapping
			// it while details show calls showPoiDetails with the same point, which hides the
			// details.
			if (isDetailsVisible() && poi == null) {
				showPoiDetails(selection.getPoi());
			} else if (poi != null) {
				showPoiDetails(poi);
			}
		}
		return true;
	}

	private boolean isPoiMarker(com.google.android.gms.maps.model.Marker marker) {
		return "SINGLE_MARKER".equals(marker.getTitle());
	}

	private void onMapPoisResult(Resource<List<Poi>> resource) {
		// Map results drive both the map and list progress views.
		handleResourceState(resource, this::setMapProgressVisibility, () -> applyMapPois(resource));
	}

	private void applyMapPois(Resource resource) {
		// Kept so restorePois can show the same list when a search closes.
		pois = (List<Poi>) resource.getData();
		updateClusterItems(pois);
		showPois(pois);
	}

	private void updateClusterItems(List<Poi> pois) {
		clusterManager.clearItems();
		// With a null or empty list the items are only cleared, so re-clustering removes every
		// marker.
		if (ValueUtils.isNotEmpty(pois)) {
			clusterManager.addItems(pois);
			selectPoiFromList(pois);
		}
		clusterManager.cluster();
	}

	private void selectPoiFromList(List<Poi> pois) {
		if (isDetailsVisible()) {
			// Searches the new list for the selected point; the empty Poi built as the default
			// marks "not found" through isNameEmpty, and a found point is rebound so its details
			// carry the fresh data.
			Poi retrievedPoi = Observable.fromIterable(pois).filter((io.reactivex.functions.Predicate<Poi>) this::isSelectedPoi).first(Poi.builder().build()).blockingGet();
			if (!retrievedPoi.isNameEmpty()) {
				bindPoiDetails(retrievedPoi);
			}
		}
	}

	private boolean isSelectedPoi(Poi item) throws Exception {
		return item.equals(selection.getPoi());
	}

	private void setMapProgressVisibility(int visibility) {
		// Map progress also drives list progress, since both views show map results.
		poiMapProgressView.setVisibility(visibility);
		setListProgressVisibility(visibility);
	}

	private void setListProgressVisibility(int visibility) {
		poiListProgressView.setVisibility(visibility);
	}

	private void handleListPoiResult(Resource<List<Poi>> resource) {
		handleResourceState(resource, this::setListProgressVisibility, () -> showPoisFromResource(resource));
	}

	private void showPoisFromResource(Resource resource) {
		showPois((List<Poi>) resource.getData());
	}

	@OnClick
	void onExpandableButtonClicked() {
		// The flag is flipped after the animation is chosen, so it describes the state being moved
		// to.
		if (expanded) {
			collapseListSheet();
		} else {
			expandPoiList();
		}
		expanded = !expanded;
	}

	private void expandPoiList() {
		AnimatorUtils.start(createListSheetAnimator(initialBottomMargin, expandedSheetHeight), newExpandListener());
	}

	@NonNull
	private AnimatorListenerAdapter newExpandListener() {
		return new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Refreshes the list from the last position as the sheet starts to rise, so the
				// opened list reflects the current location.
				if (lastLocation != null) {
					viewModel.updatePoiList(lastLocation);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				updateExpandableButton(R.string.map_show_map, R.drawable.see_full_drop);
			}
		};
	}

	@OnClick
	void onLocateMeButtonClicked() {
		if (!LocationPermissions.hasLocationPermissions(this)) {
			LocationPermissions.requestLocationPermissions(this);
		} else if (securedPreferences.isLocationEnabled()) {
			moveCameraToLocation();
		} else {
			showLocationSettingsDialog();
		}
	}

	private void showLocationSettingsDialog() {
		showTwoButtonDialog(null, getString(R.string.map_turn_on_localization_services),
				(dialogInterface, i) -> onLocationDialogConfirmed(dialogInterface, i), getString(R.string.all_yes),
				(dialogInterface, i) -> onLocationDialogCancelled(dialogInterface, i), getString(R.string.all_cancel));
	}

	private void onLocationDialogCancelled(DialogInterface dialogInterface, int i) {
		useLastKnownLocation();
	}

	private void onLocationDialogConfirmed(DialogInterface dialogInterface, int i) {
		// Opens the system location settings screen; nothing here checks the setting again
		// afterwards.
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	private void useLastKnownLocation() {
		if (canUseViewModelLocation()) {
			animateCameraTo(viewModel.getUserLocation().getLatitude(), viewModel.getUserLocation().getLongitude());
			syncLocationFromViewModel();
			searchPoisInArea();
		}
	}

	private boolean canUseViewModelLocation() {
		// The stored location is used only while no live fix has replaced it: lastLocation is null
		// or the same object the view model holds, compared by reference.
		return (lastLocation == null || lastLocation == viewModel.getUserLocation())
				&& viewModel.getUserLocation() != null;
	}

	private void syncLocationFromViewModel() {
		lastLocation = viewModel.getUserLocation();
		drawLocationMarker(lastLocation.getLatitude(), lastLocation.getLongitude());
		// The marker just drawn gets the inactive icon and any accuracy circle is removed, marking
		// the position as not live.
		updateLocationOverlays();
	}

	private void updateLocationOverlays() {
		if (locationMarker != null) {
			locationMarker.setIcon(mapShapeFactory.getInactiveIcon());
		}
		if (accuracyCircle != null) {
			accuracyCircle.remove();
		}
	}

	private void drawLocationMarker(double latitude, double longitude) {
		locationMarker = googleMap.addMarker(mapShapeFactory.createMarker(latitude, longitude));
	}

	private void searchPoisInArea() {
		// The query carries the visible bounds, the user position as its centre (null when
		// unknown) and the current filter.
		LatLngBounds bounds = visibleRegion.latLngBounds;
		MapViewport.AreaSearchQueryBuilder builder = MapViewport.builder().southLatitude(bounds.southwest.latitude)
				.westLongitude(bounds.southwest.longitude).northLatitude(bounds.northeast.latitude).eastLongitude(bounds.northeast.longitude)
				.centerLatitude(lastLocation != null ? lastLocation.getLatitude() : null)
				.centerLongitude(lastLocation != null ? lastLocation.getLongitude() : null).filter(poiFilter);
		MapViewport poiFilters = builder.build();
		viewModel.requestPoints(poiFilters);
	}

	private void moveCameraToLocation() {
		if (lastLocation != null) {
			animateCameraTo(lastLocation.getLatitude(), lastLocation.getLongitude());
		}
	}

	private void animateCameraTo(double latitude, double longitude) {
		// Zoom 15 is used for every camera move in this class.
		googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_filter, menu);
		searchMenuItem = menu.findItem(R.id.action_search);
		tintSearchCloseIcon();
		filterMenuItem = menu.findItem(R.id.action_filter);
		filterMenuItem.setOnMenuItemClickListener(item -> onFilterClicked(item));
		// searchBar is created here, after the menu exists; onPoiClicked reads it.
		initSearchBar();
		return super.onCreateOptionsMenu(menu);
	}

	private void tintSearchCloseIcon() {
		((ImageView) searchMenuItem.getActionView().findViewById(R.id.search_close_btn))
				.setColorFilter(getResources().getColor(R.color.map_color_close_icon));
	}

	private void initSearchBar() {
		searchBar = new SearchViewController(this, searchMenuItem);
		// Opening the search runs onSearchOpened, closing runs onSearchClosed, the negative action
		// restores the map results and each query calls onSearchQuery.
		searchBar.apply(TextFieldConfig.builder().setAnchorView(toolbarTitle).setHint(getString(R.string.map_search_hint))
				.setInputType(androidx.core.content.ContextCompat.getColor(this, R.color.black)).setOnPositiveAction(() -> onSearchOpened())
				.setQueryListener(() -> onSearchClosed()).setOnNegativeAction(() -> restorePois())
				.setCallback(query -> onSearchQuery(query)).build());
	}

	private boolean onFilterClicked(MenuItem item) {
		// The current filter goes to the filter screen; its choice comes back in onActivityResult.
		startActivityForResult(PoiFilterActivity.createIntent(this, poiFilter), REQUEST_CODE_POI_FILTER);
		return true;
	}

	private void onSearchOpened() {
		setToolbarState(false, R.color.white);
		// With the list expanded, the sheet grows by the button height; e.g. 1632 plus 144 gives
		// 1776. Otherwise details are hidden if shown and the sheet rises from the collapsed
		// height to that same total.
		if (expanded) {
			showFilteredEmptyState();
		} else if (isDetailsVisible()) {
			animateDetailsOut();
			showNoPoisPanel();
		} else {
			showNoPoisPanel();
		}
	}

	private void showFilteredEmptyState() {
		int initialShift = expandedSheetHeight;
		AnimatorUtils.start(createListSheetAnimator(initialShift, initialShift + expandableButtonHeight));
		showNoPoisMessage(true);
	}

	private void showNoPoisMessage(boolean forCriteria) {
		// Also turns on paging for the search list through reloadPoisIfNoCriteria.
		noPoisForCriteria = forCriteria;
		String message = getString(forCriteria ? R.string.map_no_pois_for_given_criteria
				: R.string.map_no_pois_for_selected_area);
		noFoundPoiMessage.setText(message);
	}

	private void showNoPoisPanel() {
		AnimatorUtils.start(
				createListSheetAnimator(initialBottomMargin, expandedSheetHeight + expandableButtonHeight));
		showNoPoisMessage(true);
	}

	private void onSearchQuery(String query) {
		// Searches around the user marker's position and always asks for page 1; later pages come
		// through loadNextPage.
		MapSearchRequest request = MapSearchRequest.builder().filter(poiFilter).page(1)
				.userLatitude(locationMarker.getPosition().latitude).userLongitude(locationMarker.getPosition().longitude).query(query).build();
		viewModel.requestPage(request);
	}

	private boolean onSearchClosed() {
		// Skipped when closeSearch set the flag; the flag is reset on every call.
		if (!searching) {
			setToolbarState(true, R.color.brand_primary);
			restorePois();
			hideKeyboardAndRestoreSheet();
			if (isSelectionActive()) {
				animateDetailsTransition();
			}
		}
		searching = false;
		return false;
	}

	private void restorePois() {
		// Returns to the last map results and clears pagination so the next search starts over.
		showPois(pois);
		viewModel.clearPagination();
	}

	private boolean isSelectionActive() {
		// The extra marker is visible only while its point is selected; deselectCurrentPoi hides
		// and removes it.
		return selection != null && selection.getMarker().isVisible();
	}

	private void restoreSheetState() {
		// An expanded list returns to expandedSheetHeight, a collapsed one drops to
		// initialBottomMargin; both clear noPoisForCriteria, which stops paging.
		if (expanded) {
			collapseDetailsSheet();
		} else {
			expandDetailsSheet();
		}
	}

	private void collapseDetailsSheet() {
		int initialShift = expandedSheetHeight;
		AnimatorUtils.start(createListSheetAnimator(initialShift + expandableButtonHeight, initialShift));
		showNoPoisMessage(false);
	}

	private void expandDetailsSheet() {
		AnimatorUtils.start(
				createListSheetAnimator(expandedSheetHeight + expandableButtonHeight, initialBottomMargin));
		showNoPoisMessage(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_POI_FILTER && resultCode == RESULT_OK) {
			// requireNonNull throws NullPointerException when the result carries no extras; the
			// new filter starts a fresh area search.
			poiFilter = (MapFilter) Objects.requireNonNull(data.getExtras()).getSerializable("POI_FILTER_DATA_KEY");
			searchPoisInArea();
			if (isDetailsVisible() && !isSelectedPoiInFilter()) {
				hideDetails();
			}
		}
	}

	private boolean isSelectedPoiInFilter() {
		return poiFilter.getCategories().contains(selection.getPoi().getCountry());
	}

	private boolean isDetailsVisible() {
		return poiDetailsLayout.getVisibility() == View.VISIBLE;
	}

	private void hideDetails() {
		// The selection is undone before the panel collapses so the cluster marker reappears at
		// once.
		deselectCurrentPoi();
		animateDetailsOut();
	}

	private void deselectCurrentPoi() {
		// Hidden and removed so the extra marker leaves the map, then the point's cluster marker
		// is shown again.
		selection.getMarker().setVisible(false);
		selection.getMarker().remove();
		com.google.android.gms.maps.model.Marker marker = clusterRenderer.getMarker(selection.getPoi());
		if (marker != null) {
			marker.setVisible(true);
		}
	}

	private void animateDetailsOut() {
		AnimatorUtils.start(createDetailsCollapseAnimator(), newDetailsHideListener());
	}

	private ValueAnimator createDetailsCollapseAnimator() {
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) locateMeButton
				.getLayoutParams();
		// Collapses to 0; newDetailsHideListener then sets the panel GONE and brings the list
		// sheet back.
		ValueAnimator animator = createHeightAnimator(poiDetailsLayout.getHeight(), 0);
		animator.addUpdateListener(valueAnimator -> onDetailsCollapseUpdate(layoutParams, valueAnimator));
		return animator;
	}

	private void onDetailsCollapseUpdate(ViewGroup.MarginLayoutParams layoutParams, ValueAnimator valueAnimator) {
		Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
		// As the panel shrinks, the button and padding follow it down until it reaches the
		// collapsed sheet height.
		if (animatedValue > initialBottomMargin) {
			applyFabMargin(layoutParams, animatedValue);
		}
		poiDetailsLayout.getLayoutParams().height = animatedValue;
		poiDetailsLayout.requestLayout();
	}

	private ValueAnimator createHeightAnimator(int start, int end) {
		// Every sheet, panel and button animation in this class lasts 400 ms with a
		// fast-out-slow-in curve.
		return AnimatorUtils.createAnimator(start, end, 400, new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
	}

	// Moves the map padding and the locate-me button along with the sheet height
	private void applyFabMargin(ViewGroup.MarginLayoutParams layoutParams, Integer animatedValue) {
		// e.g. a frame value of 500 with initialBottomMargin 200 gives map bottom padding 300 and
		// a button margin of fabCenterBottomMargin plus 300.
		int shift = animatedValue - initialBottomMargin;
		googleMap.setPadding(0, 0, 0, shift);
		layoutParams.bottomMargin = fabCenterBottomMargin + shift;
		locateMeButton.requestLayout();
	}

	@NonNull
	private AnimatorListenerAdapter newDetailsHideListener() {
		return new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The list sheet is raised and shown only after the panel has finished shrinking.
				poiListBottomSheet.bringToFront();
				poiListBottomSheet.setVisibility(View.VISIBLE);
				poiDetailsLayout.setVisibility(View.GONE);
			}
		};
	}

	@Override
	public void onBackPressed() {
		// Back closes the details panel first and leaves the screen only when it is already
		// hidden.
		if (isDetailsVisible()) {
			hideDetails();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only results for request code 128 are handled; a granted first result re-checks
		// permission and starts tracking, anything else falls back to the stored location.
		if (requestCode == 128) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (LocationPermissions.hasLocationPermissions(this)) {
					updateLocationTracking();
				}
			} else {
				useLastKnownLocation();
			}
		}
	}

	@OnClick
	void onDirectionsButtonClicked() {
		// Directions run from the user marker to the selected point's extra marker.
		new DirectionsLauncher(this, locationMarker.getPosition(), selection.getMarker().getPosition()).launchDirections();
	}

	@OnClick
	void onPoiItemLayoutClicked() {
		// Tapping the details panel re-centres the camera on the selected point.
		Poi poi = selection.getPoi();
		animateCameraTo(poi.getLatitude(), poi.getLongitude());
	}
}
