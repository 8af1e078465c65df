/*
 * Reuses PicLoader's folder grouping unchanged and only switches the query to the external video
 * collection.
 */
package flc.ast.activity;

import android.provider.MediaStore;

/**
 * 查询视频，按文件夹分组后填入列表
 */
class VideoLoader extends PicLoader {
    VideoLoader(FileManageActivity activity) {
        super(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }
}
