/*
 * Turns map points into Poi objects and keeps their distances current. toPoi copies a point's
 * fields into a Poi, chooses the plain and marked icons from its kind, builds one formatted
 * address string, and then computes the distance from the filter location. toPoiList does this for
 * a whole list and sorts the result by sort key. loadPois recomputes distances for existing POIs
 * on an IO thread and delivers the sorted list to a LiveData, first as loading and then as
 * success.
 */
package com.mobile.banking.maps.ui.poi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Triple;

import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.maps.R;
import com.mobile.banking.maps.search.model.MapPoint;
import com.mobile.banking.maps.utils.DistanceCalculator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PoiMapper {

  private Context context;
  private DistanceCalculator distanceCalculator;
  private AddressFormatter addressUtils;

  @Inject
  public PoiMapper(Context context, DistanceCalculator distanceCalculator,
                      AddressFormatter addressUtils) {
    this.context = context;
    this.distanceCalculator = distanceCalculator;
    this.addressUtils = addressUtils;
  }

  public List<Poi> toPoiList(Location filterLocation, List<MapPoint> points) {
    // With no scheduler, blockingGet runs the mapping on the calling thread, and an empty input
    // gives an empty list.
    List<Poi> pois = Observable.fromIterable(points)
            .map((Function<MapPoint, Poi>) point -> toPoiSafely(filterLocation, point))
            .toList()
            .blockingGet();

    // Sorts by each POI's sort key, ascending.
    Collections.sort(pois);

    return pois;
  }

  private Poi toPoiSafely(Location filterLocation, MapPoint point) throws Exception {
    return toPoi(filterLocation, point);
  }

  public Poi toPoi(Location filterLocation, MapPoint point) {
    // The first value is the icon and the second is its marked variant.
    final Pair<Integer, Integer> iconResources = getIconsForKind(point.getKind());

    Address address = point.getAddress();
    // Street goes into type, country into phone, the point's kind into country, the zip code into
    // address, and the joined address into zip.
    Poi poi = Poi.builder()
            .withId(point.getPointId())
            .withCity(address.getCity())
            .withPhone(address.getCountry())
            .withLatitude(point.getLatitude())
            .withLongitude(point.getLongitude())
            .withName(point.getName())
            .withDistrict(address.getRegion())
            .withType(address.getStreet())
            .withCountry(point.getKind())
            .withAddress(address.getZipCode())
            .withTags(address.getLines())
            .withIconRes(iconResources.getFirst())
            .withRank(iconResources.getSecond())
            .withZip(formatAddress(address))
            .build();

    // filterLocation must be non-null here because its coordinates are read directly.
    enrichDistance(filterLocation, poi);

    return poi;
  }

  public Pair<Integer, Integer> getIconsForKind(String kindName) {
    final PoiKind poiKind = PoiKind.fromString(kindName);

    // An unknown or null kind gets the same icons as OTHER_ATM.
    if (poiKind == null) {
      return new Pair<>(R.drawable.atm, R.drawable.atm_marked);
    }

    switch (poiKind) {
      case BANK_BRANCH:
        return new Pair<>(R.drawable.bank, R.drawable.bank_marked);
      case ATM:
        return new Pair<>(R.drawable.atm_own, R.drawable.atm_own_marked);
      case OTHER_ATM:
        return new Pair<>(R.drawable.atm, R.drawable.atm_marked);
      default:
        return new Pair<>(R.drawable.atm, R.drawable.atm_marked);
    }
  }

  private String formatAddress(Address address) {
    // Address lines are used when present; otherwise street, region, city with zip, and country
    // are assembled into the parts.
    List<String> formattedStrings = addressUtils.hasAddressLines(address)
            ? getAddressLines(address)
            : getSingleLineAddress(address);

    return TextUtils.join(", ", formattedStrings);
  }

  private List<String> getAddressLines(Address address) {
    return filterNonEmpty(address.getLines());
  }

  private List<String> getSingleLineAddress(Address address) {
    final Collection<String> cityAndZip = filterNonEmpty(Arrays.asList(address.getCity(),
      address.getZipCode()));
    // City and zip share one part, so city "C" and zip "Z" give "C Z". If both are blank the part
    // is empty and is dropped by the next filter.
    final String cityLine = TextUtils.join(" ", cityAndZip);

    // For example, street "S", a blank region, city "C", zip "Z" and country "K" give "S, C Z, K"
    // once formatAddress joins them.
    final Collection<String> addressParts = filterNonEmpty(Arrays.asList(address.getStreet(),
      address.getRegion(),
      cityLine,
      address.getCountry()));
    return (List<String>) addressParts;
  }

  private List<String> filterNonEmpty(List<String> source) {
    // Keeps the entries that isNotBlank accepts, in their original order.
    List<String> lines = CollectionsKt.filter(source, line -> isNotBlank(line));
    return lines;
  }

  private static Boolean isNotBlank(String line) {
    return !ValueUtils.isNullOrBlank((CharSequence) line);
  }

  private void enrichDistance(Location filterLocation, Poi poi) {
    // The triple carries the sort key, the distance value and its unit, in that order.
    final Triple distanceInfo = distanceCalculator.calculateDistance(
      filterLocation.getLatitude(), filterLocation.getLongitude(),
      poi.getLatitude(), poi.getLongitude());

    poi.setSortKey((Double) distanceInfo.getFirst());
    poi.setDistance((Double) distanceInfo.getSecond());
    poi.setSnippet(unitLabel((DistanceCalculator.DistanceUnit) distanceInfo.getThird()));

    // The formatted value is followed directly by the unit label, with no separator.
    final String distanceText = ((DistanceCalculator.DistanceUnit) distanceInfo.getThird()).formatValue(poi.getDistance())
            + poi.getSnippetText();
    poi.setDistanceText(distanceText);
  }

  private String unitLabel(DistanceCalculator.DistanceUnit unit) {
    return context.getString(unit.getUnitResource());
  }

  @SuppressLint("CheckResult")
  public void loadPois(MutableLiveData<Resource<List<Poi>>> liveData,
                               Location location, List<Poi> pois) {
    // LiveData.setValue must run on the main thread, and setting loading before the background
    // work lets observers see it at once.
    liveData.setValue(Resource.loading());

    // Distances are recomputed on an IO thread, and the result is set on the main thread.
    Observable.fromCallable((Callable<List>) () -> sortPois(location, pois))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(sortedPois -> postResult(liveData, sortedPois));
  }

  private List sortPois(Location location, List pois) throws Exception {
    return enrichAndSort(location, pois);
  }

  private static void postResult(MutableLiveData liveData, List sortedPois) throws Exception {
    liveData.setValue(Resource.success(sortedPois));
  }

  private List<Poi> enrichAndSort(Location location, List<Poi> value) {
    for (Poi poi : value) {
      enrichDistance(location, poi);
    }

    // Sorts the caller's own list in place and returns that same list object.
    Collections.sort(value);

    return value;
  }
}
