/*
 * Pairs a media file's path and name, both fixed at construction, with a selection flag that
 * callers can change afterwards.
 */
package stark.common.basic.media;

/**
 * 媒体文件：路径、名称、是否选中
 */
public class MediaInfo {
    private final String path;
    private final String name;
    /**
     * Starts false until setSelected is called.
     */
    private boolean selected;

    public MediaInfo(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
