package flc.ast.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import flc.ast.R;
import flc.ast.bean.PhoneAlbumBean;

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
        holder.<ImageView>getView(R.id.ivPic).setImageURI(Uri.fromFile(new File(item.getPath())));
    }
}
