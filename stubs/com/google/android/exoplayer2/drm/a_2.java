// Stand-in for ExoPlayer's DRM session manager (DRM needs a device): holds its configuration.
package com.google.android.exoplayer2.drm;

import app.DrmConfiguration;

import session.SessionManager;

public class a_2 extends SessionManager {
    public final DrmConfiguration configuration;

    public a_2(DrmConfiguration configuration) {
        this.configuration = configuration;
    }
}
