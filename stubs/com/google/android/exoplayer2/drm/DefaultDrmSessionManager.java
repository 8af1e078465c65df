// Stand-in for ExoPlayer's DRM session manager (DRM needs a device): holds its configuration.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

import session.SessionManager;

public class DefaultDrmSessionManager extends SessionManager {
    public final MediaItem.DrmConfiguration configuration;

    public DefaultDrmSessionManager(MediaItem.DrmConfiguration configuration) {
        this.configuration = configuration;
    }
}
