/*
 * Binds each entry through the item_album_child layout, then sets its picture from the file itself
 * or a video frame.
 */
package flc.ast.adapter;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.PhoneAlbumBean;
import stark.common.basic.utils.MimeUtils;

/**
 * 一个文件夹中的图片/视频
 */
public class AlbumChildAdapter extends MediaAdapter<PhoneAlbumBean.ClassBean> {
    public PhoneAlbumBean parentItem;

    public AlbumChildAdapter() {
        super(R.layout.item_album_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean.ClassBean item) {
        super.convert(holder, item);
        // Image paths are decoded at full size; any other path is treated as video, and a null
        // thumbnail leaves the view blank.
        holder.setImageBitmap(R.id.ivPic, MimeUtils.isImgMimeType(item.getPath()) ? BitmapFactory.decodeFile(item.getPath())
                : ThumbnailUtils.createVideoThumbnail(item.getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
    }
}
