/*
 * Loads every audio item from external media storage into the file-manage screen. doBackground
 * turns each path/name row from PicLoader.query into an AudioBean. accept puts the list in
 * mAudioAdapter and lets PicLoader.done switch between the empty view and the list.
 */
package flc.ast.activity;

import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

/**
 * 查询音频并填入列表
 */
class AudioLoader implements RxUtil.Callback<List<AudioBean>> {
    private final FileManageActivity activity;

    AudioLoader(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<AudioBean> doBackground() {
        List<AudioBean> list = new ArrayList<>();
        for (String[] row : PicLoader.query(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)) {
            list.add(new AudioBean(row[0], row[1]));
        }
        return list;
    }

    @Override
    public void accept(List<AudioBean> list) {
        activity.mAudioAdapter.setList(list);
        PicLoader.done(activity, list.isEmpty());
    }
}
