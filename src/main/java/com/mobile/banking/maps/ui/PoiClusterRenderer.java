/*
 * Draws POI markers on a Google map through the clustering library. Groups of two or more items
 * render as one bubble showing the count, while lone items use the POI's own icon. Cluster bubbles
 * are built by inflating a layout, giving it a fixed square size and turning it into a bitmap. The
 * class also acts as a camera-idle listener that forwards to the listener given in the
 * constructor.
 */
package com.mobile.banking.maps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.mobile.banking.core.util.views.UiUtils;
import com.mobile.banking.maps.R;
import com.mobile.banking.maps.ui.poi.Poi;

public class PoiClusterRenderer
        extends DefaultClusterRenderer<Poi>
        implements GoogleMap.OnCameraIdleListener {

    private final Context context;
    private final GoogleMap.OnCameraIdleListener cameraIdleListener;

    public PoiClusterRenderer(Context context, GoogleMap map,
                              ClusterManager<Poi> clusterManager,
                              GoogleMap.OnCameraIdleListener cameraIdleListener) {
        super(context, map, clusterManager);
        this.context = context;
        this.cameraIdleListener = cameraIdleListener;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Two or more items form a cluster, so a single item is always drawn as its own marker.
        return cluster.getSize() >= 2;
    }

    @Override
    protected void onBeforeClusterItemRendered(Poi poi, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(poi, markerOptions);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(poi.getIconRes()));
        // Every single-item marker gets this same fixed title text.
        markerOptions.title("SINGLE_MARKER");
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<Poi> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        View clusterView  = LayoutInflater.from(context).inflate(R.layout.cluster_item, null);
        int size = context.getResources().getDimensionPixelSize(R.dimen.map_cluster_marker_size);
        // A freshly inflated view has no size until it is laid out, so this gives it a square of
        // the marker dimension before it becomes a bitmap.
        clusterView.layout(0, 0, size, size);
        TextView numberTV = clusterView.findViewById(R.id.numberOfItems);
        // Counts above 999 are capped, so 1000 shows "999+" while 999 shows "999".
        numberTV.setText(cluster.getSize() > 999 ? "999+" : String.valueOf(cluster.getSize()));

        // Centred horizontally, with the anchor point slightly below the middle of the bitmap.
        markerOptions.anchor(0.5f, 0.6f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(UiUtils.viewToBitmap(clusterView)));
    }

    @Override
    public void onCameraIdle() {
        // Forwarded unchanged, so the renderer adds no camera-idle behavior of its own.
        cameraIdleListener.onCameraIdle();
    }
}
