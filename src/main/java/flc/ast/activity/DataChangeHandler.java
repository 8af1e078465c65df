/*
 * Reacts to selection changes of images or videos. It recounts all items in the album adapter,
 * then updates the select-all flag and the two bottom labels.
 */
package flc.ast.activity;

import java.util.List;

import flc.ast.R;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.util.DataChangeListener;

/**
 * 图片/视频的选中变化：更新选中数与全选按钮
 */
class DataChangeHandler implements DataChangeListener {
    private final FileManageActivity activity;

    DataChangeHandler(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(List<PhoneAlbumBean.ClassBean> selectedList) {
        int total = 0;
        for (PhoneAlbumBean album : activity.mPhoneAlbumAdapter.getData()) {
            total += album.getClassBeanList().size();
        }
        // Compares counts, not identities. Albums of 3 and 2 items with 5 selected give true. With
        // no items at all the flag stays false, even though nothing is selected.
        activity.hasSelectAll = total > 0 && selectedList.size() == total;
        activity.mDataBinding.mTvClear.setText(activity.hasSelectAll ? R.string.un_select_all : R.string.select_all);
        activity.mDataBinding.mTvDelete.setText(activity.getString(R.string.total_selected, selectedList.size()));
    }
}
