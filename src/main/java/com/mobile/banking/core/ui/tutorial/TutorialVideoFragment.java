package com.mobile.banking.core.ui.tutorial;

import android.view.TextureView;
import android.widget.TextView;

import com.google.android.exoplayer2.ac;
import com.google.android.exoplayer2.ad;
import com.google.android.exoplayer2.f.f_2;
import com.google.android.exoplayer2.f.m;
import com.google.android.exoplayer2.i;
import com.google.android.exoplayer2.source.e_2;
import com.mobile.banking.core.util.base.BaseFragment;
import com.mobile.banking.core.util.base.CrashlyticsLogger;

/**
 * Plays one raw video resource with a title and description. Playback is switched on and off
 * through setPlayWhenReady.
 */
public class TutorialVideoFragment extends BaseFragment implements com.google.android.exoplayer2.source.g.b_2 {
    TextureView videoView;
    TextView titleView;
    TextView descriptionView;
    int titleId;
    int videoId;
    int descriptionId;
    private ac player;
    /**
     * Read only when the player is built. It starts true, so a fragment created before any page
     * selection would start playing.
     */
    boolean playWhenReady = true;

    @Override
    protected void setupViews() {
        titleView.setText(titleId);
        descriptionView.setText(descriptionId);
        preparePlayer();
    }

    private void preparePlayer() {
        // The videoId argument is a raw resource id. If it was never passed it stays 0.
        f_2 dataSpec = new f_2(m.b(videoId));
        m dataSource = new m(at());
        try {
            dataSource.c(dataSpec);
            player = i.a(n());
            e_2 mediaSource = new e_2.a_2(() -> asDataSource(dataSource))
                    .a(new com.google.android.exoplayer2.f.i())
                    .a(m.b(videoId));
            player.a(mediaSource);
            player.a(videoView);
            player.a(playWhenReady);
        } catch (m.a_2 e) {
            CrashlyticsLogger.logError(e);
        }
    }

    @Override
    public void G() {
        super.G();
        player.d();
        // Cleared so a later setPlayWhenReady only stores the flag for the next preparePlayer
        // call.
        player = null;
    }

    @Override
    public void a(com.google.android.exoplayer2.source.g source, ad timeline, Object manifest) {
    }

    /**
     * Before the player exists, the value is kept for preparePlayer. Afterwards it goes to the
     * player, and the stored field is not updated. A false value also passes 0L to the player.
     */
    public void setPlayWhenReady(boolean value) {
        if (player != null) {
            player.a(value);
            if (!value) {
                player.a(0L);
            }
        } else {
            playWhenReady = value;
        }
    }

    /**
     * Gives the lambda the return type the factory expects. The same instance is returned.
     */
    private static com.google.android.exoplayer2.f.e_2 asDataSource(m dataSource) {
        return dataSource;
    }
}
