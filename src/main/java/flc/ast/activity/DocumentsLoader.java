/*
 * Loads documents whose MIME type is in a given list from the external files collection. It uses
 * the shared PicLoader.query, then PicLoader.done to fill mDocumentsAdapter and toggle the empty
 * view.
 */
package flc.ast.activity;

import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.RxUtil;

/**
 * 按 mime 类型查询文档并填入列表
 */
class DocumentsLoader implements RxUtil.Callback<List<MediaInfo>> {
    private final FileManageActivity activity;
    private final List<String> mimeTypes;

    DocumentsLoader(FileManageActivity activity, List<String> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public List<MediaInfo> doBackground() {
        // One placeholder per type keeps the values out of the SQL text. For two types the
        // selection becomes mime_type IN (?,?), and the array built from mimeTypes supplies the
        // values in the same order.
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        List<MediaInfo> list = new ArrayList<>();
        for (String[] row : PicLoader.query(activity, MediaStore.Files.getContentUri("external"),
                selection, mimeTypes.toArray(new String[0]))) {
            list.add(new MediaInfo(row[0], row[1]));
        }
        return list;
    }

    @Override
    public void accept(List<MediaInfo> list) {
        activity.mDocumentsAdapter.setList(list);
        PicLoader.done(activity, list.isEmpty());
    }
}
