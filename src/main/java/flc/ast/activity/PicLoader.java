/*
 * Loads images, or videos through VideoLoader, and groups them into one PhoneAlbumBean per parent
 * folder for mPhoneAlbumAdapter. It also holds the two static helpers the other loaders share.
 * query returns path and display-name pairs from a content URI. done shows either the empty view
 * or the list and closes the loading dialog. accept also clears the selection held by
 * MediaDataManager, since the new list has no selected items.
 */
package flc.ast.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import flc.ast.bean.PhoneAlbumBean;
import flc.ast.util.MediaDataManager;
import stark.common.basic.utils.RxUtil;

/**
 * 查询图片，按文件夹分组后填入列表
 */
class PicLoader implements RxUtil.Callback<List<PhoneAlbumBean>> {
    private final FileManageActivity activity;
    private final Uri uri;

    PicLoader(FileManageActivity activity) {
        this(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * uri chooses the media collection; the one-argument constructor uses external images.
     */
    PicLoader(FileManageActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public List<PhoneAlbumBean> doBackground() {
        // Keyed by full folder path in a LinkedHashMap, so folders keep the order in which the
        // query first returns them. Two folders with the same name in different places stay
        // separate albums, both shown under that name.
        Map<String, PhoneAlbumBean> albums = new LinkedHashMap<>();
        for (String[] row : query(activity, uri, null, null)) {
            File folder = new File(row[0]).getParentFile();
            PhoneAlbumBean album = albums.get(folder.getPath());
            if (album == null) {
                album = new PhoneAlbumBean(folder.getName());
                albums.put(folder.getPath(), album);
            }
            // Items keep query order within their folder. For example, rows a/x.jpg, b/y.jpg,
            // a/z.jpg give album a [x, z] and album b [y].
            album.getClassBeanList().add(new PhoneAlbumBean.ClassBean(row[0], row[1]));
        }
        return new ArrayList<>(albums.values());
    }

    @Override
    public void accept(List<PhoneAlbumBean> list) {
        activity.mPhoneAlbumAdapter.setList(list);
        // 新列表里没有选中项：清掉上次留下的选中，并刷新选中数
        MediaDataManager manager = MediaDataManager.getInstance();
        // Passing a copy gives removeAllSelected a list apart from the one it edits. The call also
        // notifies, so a registered listener sees the emptied selection.
        manager.removeAllSelected(new ArrayList<>(manager.selectedList));
        done(activity, list.isEmpty());
    }

    /** 每行：路径、名称 */
    static List<String[]> query(Context context, Uri uri, String selection, String[] args) {
        List<String[]> rows = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        // Per the projection, column 0 is the file path and column 1 the display name. A null
        // cursor gives an empty list. try-with-resources closes a non-null cursor even if reading
        // fails.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return rows;
    }

    static void done(FileManageActivity activity, boolean empty) {
        // The two views are always set opposite to each other.
        activity.mDataBinding.llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.mDataBinding.rvFile.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.dismissDialog();
    }
}
