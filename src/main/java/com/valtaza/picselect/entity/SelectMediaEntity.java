/*
 * Immutable wrapper for one media file path read from the media store.
 */
package com.valtaza.picselect.entity;

/**
 * 可选的图片或视频
 */
public class SelectMediaEntity {
    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
