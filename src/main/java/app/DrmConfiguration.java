package app;

/**
 * 媒体条目的 DRM 配置
 */
public class DrmConfiguration {
}
