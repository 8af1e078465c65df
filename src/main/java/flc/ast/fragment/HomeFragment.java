package flc.ast.fragment;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

// placeholder until the file-manager branch lands
public class HomeFragment extends Fragment {
    private BaseQuickAdapter<Bookshelf, BaseViewHolder> mAdapter;

    public static BaseQuickAdapter<Bookshelf, BaseViewHolder> getAdapter(HomeFragment fragment) {
        return fragment.mAdapter;
    }
}
