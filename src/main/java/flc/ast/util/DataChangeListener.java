/*
 * Callback that receives the currently selected image or video items after a change.
 */
package flc.ast.util;

import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/**
 * 选中的图片/视频有变化
 */
public interface DataChangeListener {
    void onDataChange(List<PhoneAlbumBean.ClassBean> selectedList);
}
