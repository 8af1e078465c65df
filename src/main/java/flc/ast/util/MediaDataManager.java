/*
 * Process-wide holder of selected media items, with one optional listener. The single add and
 * remove calls edit selectedList and notify the listener when asked. The bulk methods notify once
 * after all their edits.
 */
package flc.ast.util;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean.ClassBean;

/**
 * 图片/视频的选中列表
 */
public class MediaDataManager {
    private static MediaDataManager sInstance;
    public final List<ClassBean> selectedList = new ArrayList<>();
    private DataChangeListener mListener;

    /**
     * Created lazily on the first call; synchronized so concurrent first calls get the same
     * instance.
     */
    public static synchronized MediaDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new MediaDataManager();
        }
        return sInstance;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        mListener = listener;
    }

    public void addSelected(ClassBean bean, boolean notify) {
        // contains uses equals, so adding an item twice leaves a single copy.
        if (!selectedList.contains(bean)) {
            selectedList.add(bean);
        }
        if (notify) {
            notifyChange();
        }
    }

    public void removeSelected(ClassBean bean, boolean notify) {
        // Removes only the first equal entry. A bean that is not present changes nothing, but a
        // notification still goes out when asked.
        selectedList.remove(bean);
        if (notify) {
            notifyChange();
        }
    }

    public void addAllSelected(List<ClassBean> list) {
        for (ClassBean bean : list) {
            addSelected(bean, false);
        }
        // One notification for the whole batch, not one per item.
        notifyChange();
    }

    public void removeAllSelected(List<ClassBean> list) {
        selectedList.removeAll(list);
        // Notifies even when nothing was removed.
        notifyChange();
    }

    private void notifyChange() {
        if (mListener != null) {
            // Passes the live list, so a listener that keeps it also sees later changes.
            mListener.onDataChange(selectedList);
        }
    }
}
