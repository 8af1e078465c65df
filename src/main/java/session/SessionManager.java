package session;

/**
 * 播放会话管理；NONE 表示不需要 DRM
 */
public class SessionManager {
    /**
     * A single shared instance, so callers can test for it by identity.
     */
    public static final SessionManager NONE = new SessionManager();
}
