/*
 * Spreads out map points that share exact coordinates so each one can be shown separately.
 * deduplicate walks the response's points and adds each to a HashSet that relies on MapPoint's
 * coordinate-only equality. On a clash it shifts the point's longitude until the point fits. The
 * set is then turned into a list and handed to a caller-supplied function that builds a response
 * of the caller's type.
 */
package com.mobile.banking.maps.search.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.maps.search.model.MapPoint;
import com.mobile.banking.maps.search.model.MapPointsResponse;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MapPointsDeduplicator {

    @Inject
    public MapPointsDeduplicator() {
    }

    public final <T extends MapPointsResponse> T deduplicate(T mapPointsResponse, kotlin.jvm.functions.Function1<List<MapPoint>, ? extends T> responseCreator) {
        Intrinsics.checkParameterIsNotNull(mapPointsResponse, "mapPointsResponse");
        Intrinsics.checkParameterIsNotNull(responseCreator, "responseCreator");
        HashSet<MapPoint> set = new HashSet<>();
        List<MapPoint> points = mapPointsResponse.getPoints();
        Intrinsics.checkExpressionValueIsNotNull(points, "mapPointsResponse.points");
        for (MapPoint it : points) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            addNudged(set, it);
        }
        // The list follows HashSet iteration order, not the order of the incoming points. It holds
        // the same, possibly shifted, objects.
        List<MapPoint> deduplicatedPoints = CollectionsKt.toList(set);
        return responseCreator.invoke(deduplicatedPoints);
    }

    // Shifts the point's longitude a little until no point at the same coordinates is in the set.
    private void addNudged(HashSet<MapPoint> set, MapPoint it) {
        // Each step adds 0.00005 degrees. Three points at longitude 20.0 end up at 20.0, 20.00005
        // and 20.0001; the third fails twice before it fits. Only a point whose add was rejected
        // is changed, so no stored point's hash moves.
        while (!set.add(it)) {
            it.setLongitude(it.getLongitude() + 1e-4 * 0.5);
        }
    }

    public static final class DefaultArgsMarker {
        private DefaultArgsMarker() {
        }

        public DefaultArgsMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final DefaultArgsMarker defaultMarker = new DefaultArgsMarker(null);
}
