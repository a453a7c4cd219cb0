/*
 * Shows one tutorial page: a title, a description and a raw-resource video played by ExoPlayer on
 * a TextureView. setupViews fills in the texts and builds the player; onStop releases it, and
 * onStart rebuilds it while the views exist. playWhenReady is the state shared between the pager's
 * setPlayWhenReady calls and preparePlayer, so a page deselected before its player exists starts
 * paused.
 */
package com.mobile.banking.core.ui.tutorial;

import android.view.TextureView;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.mobile.banking.core.util.base.BaseFragment;
import com.mobile.banking.core.util.base.CrashlyticsLogger;

public class TutorialVideoFragment extends BaseFragment implements com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller {
    TextureView videoView;
    TextView titleView;
    TextView descriptionView;
    int titleId;
    int videoId;
    int descriptionId;
    private SimpleExoPlayer player;
    /**
     * Starts true, so a page prepared before any selectPage call plays once ready.
     */
    boolean playWhenReady = true;

    @Override
    protected void setupViews() {
        titleView.setText(titleId);
        descriptionView.setText(descriptionId);
        preparePlayer();
    }

    private void preparePlayer() {
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(videoId));
        RawResourceDataSource dataSource = new RawResourceDataSource(requireContext());
        try {
            // Opening and closing the resource first makes a missing or unreadable resource throw
            // here, before a player is built; the catch then logs the error and leaves player
            // null.
            dataSource.open(dataSpec);
            dataSource.close();
            player = new SimpleExoPlayer.Builder(getContext()).build();
            // The factory returns the same data source instance for every load it requests.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(() -> asDataSource(dataSource))
                    .setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy())
                    .createMediaSource(RawResourceDataSource.buildRawResourceUri(videoId));
            player.prepare(mediaSource);
            player.setVideoTextureView(videoView);
            // Applies the value last received by setPlayWhenReady, which may have arrived before
            // this player existed.
            player.setPlayWhenReady(playWhenReady);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            CrashlyticsLogger.logError(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // player is null after onStop, and videoView is null once the view is destroyed, so a
        // player is rebuilt only for a live view.
        if (player == null && videoView != null) {
            preparePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.release();
        }
        // Cleared so that onStart and setPlayWhenReady both see that no player exists.
        player = null;
    }

    @Override
    public void onSourceInfoRefreshed(com.google.android.exoplayer2.source.MediaSource source, Timeline timeline) {
    }

    /**
     * The value is always kept for preparePlayer. When the player exists it also goes to the
     * player. A false value also passes 0L to the player.
     */
    public void setPlayWhenReady(boolean value) {
        playWhenReady = value;
        if (player != null) {
            player.setPlayWhenReady(value);
            if (!value) {
                // Rewinds, so a page that is left and later revisited plays from its start.
                player.seekTo(0L);
            }
        }
    }

    private static com.google.android.exoplayer2.upstream.DataSource asDataSource(RawResourceDataSource dataSource) {
        // Upcast so the lambda matches the factory's DataSource type.
        return dataSource;
    }
}
