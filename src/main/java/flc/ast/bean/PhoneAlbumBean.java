/*
 * One folder and its media items, plus a folder-level selected flag. getClassBeanList returns the
 * live list, which PicLoader fills directly. ClassBean is the per-item MediaInfo, built from path
 * and name, that MediaDataManager tracks as selections.
 */
package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;

/**
 * 一个文件夹及其中的图片/视频
 */
public class PhoneAlbumBean {
    private final String name;
    private final List<ClassBean> classBeanList = new ArrayList<>();
    private boolean selected;

    public PhoneAlbumBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class ClassBean extends MediaInfo {
        public ClassBean(String path, String name) {
            super(path, name);
        }
    }
}
