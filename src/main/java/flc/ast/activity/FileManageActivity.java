/*
 * Lists one category of files on the device, chosen by the static fileManageType: images, videos,
 * audio or documents. initData sets the title and the matching adapter, then starts that
 * category's loader through RxUtil. In browse mode (flag 1) a tapped item opens in a viewer, and
 * in edit mode (flag 2) taps toggle selection, a header button selects or clears all, and delete
 * removes the chosen files through the content resolver. Image and video selections are mirrored
 * into the shared MediaDataManager, while audio and document selections are counted in totalIndex.
 * After a delete, the result is set to RESULT_OK with the category.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.databinding.ActivityFileManageBinding;
import flc.ast.dialog.FileInformationDialog;
import flc.ast.util.DataChangeListener;
import flc.ast.util.MediaDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

/**
 * One screen serves all four categories; each handler branches on fileManageType, so any new
 * category must be added to every switch below.
 */
public class FileManageActivity extends BaseAc<ActivityFileManageBinding> {

    public static int fileManageType;//3 图片 4 视频 5 音频 6 文档
    /**
     * Number of selected audio or document items, shown on the delete button; album selections do
     * not change it, and after an album delete getTotalCount sets it to the number of remaining
     * children.
     */
    private int totalIndex;
    /**
     * Only the adapter for the current category is created in initData; the other two stay null,
     * so every access is guarded by the same fileManageType branch.
     */
    AudioAdapter mAudioAdapter;
    DocumentsAdapter mDocumentsAdapter;
    PhoneAlbumAdapter mPhoneAlbumAdapter;
    private int flag;//1 浏览 2 编辑
    /**
     * Drives the select-all toggle label; for audio and documents it is recomputed after each
     * single toggle by comparing totalIndex with the list size.
     */
    boolean hasSelectAll;
    /**
     * Set only for images and videos; it stays null for audio and documents, which is why
     * onDestroy checks it.
     */
    private MediaDataManager mInstance;
    /**
     * Registered with the shared MediaDataManager in the image and video branches, and
     * unregistered in onDestroy.
     */
    private DataChangeListener iDataChangeListener = new DataChangeHandler(this);

    @Override
    public int onCreate() {
        return R.layout.activity_file_manage;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Every screen opens in browse mode with nothing selected, whatever state a previous visit
        // left in the adapters' items.
        flag = 1;
        hasSelectAll = false;
        totalIndex = 0;
        mDataBinding.mIvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.mTvClear.setOnClickListener(this);
        mDataBinding.mTvCancel.setOnClickListener(this);
        mDataBinding.mTvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shown before the loader starts, because the media query runs asynchronously through
        // RxUtil.
        showDialog(getString(R.string.file_loading));
        switch (fileManageType) {
            case 3:
                mDataBinding.tvTitle.setText(R.string.pic);
                // The manager is a singleton, so its listener and selection list are shared beyond
                // this activity; the listener is set here and cleared in onDestroy.
                mInstance = MediaDataManager.getInstance();
                mInstance.setDataChangeListener(iDataChangeListener);
                mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                mPhoneAlbumAdapter = new PhoneAlbumAdapter();
                mDataBinding.rvFile.setAdapter(mPhoneAlbumAdapter);
                // Copied into the adapter so it renders the current mode; whenever flag changes,
                // onClick copies it again and redraws the list.
                mPhoneAlbumAdapter.mode = flag;
                // Only the group's select control is a child click; a tap elsewhere on a group
                // goes to the item click listener.
                mPhoneAlbumAdapter.addChildClickViewIds(R.id.mTvSelect);
                mPhoneAlbumAdapter.setOnItemClickListener(this);
                mPhoneAlbumAdapter.setOnItemChildClickListener(this);
                getPicData();
                break;
            case 4:
                mDataBinding.tvTitle.setText(R.string.album);
                mInstance = MediaDataManager.getInstance();
                mInstance.setDataChangeListener(iDataChangeListener);
                mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                mPhoneAlbumAdapter = new PhoneAlbumAdapter();
                mDataBinding.rvFile.setAdapter(mPhoneAlbumAdapter);
                mPhoneAlbumAdapter.mode = flag;
                mPhoneAlbumAdapter.addChildClickViewIds(R.id.mTvSelect);
                mPhoneAlbumAdapter.setOnItemClickListener(this);
                mPhoneAlbumAdapter.setOnItemChildClickListener(this);
                getVideoData();
                break;
            case 5:
                mDataBinding.tvTitle.setText(R.string.audio);
                // Audio and documents show the selected count on the delete button from the start,
                // here 0.
                mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                mAudioAdapter = new AudioAdapter();
                mDataBinding.rvFile.setAdapter(mAudioAdapter);
                mAudioAdapter.mode = flag;
                // Both the row and its info icon are child-click targets, so onItemClickCallback
                // tells them apart by view id.
                mAudioAdapter.addChildClickViewIds(R.id.mAudioItem, R.id.mIvAudioInfo);
                mAudioAdapter.setOnItemChildClickListener(this);
                getAudioData();
                break;
            case 6:
                mDataBinding.tvTitle.setText(R.string.documents);
                mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
                mDocumentsAdapter = new DocumentsAdapter();
                mDataBinding.rvFile.setAdapter(mDocumentsAdapter);
                mDocumentsAdapter.mode = flag;
                mDocumentsAdapter.addChildClickViewIds(R.id.mDocumentsItem, R.id.mIvDocumentsInfo);
                mDocumentsAdapter.setOnItemChildClickListener(this);
                getDocumentsData();
                break;
        }
    }

    /**
     * Hands the loader to RxUtil.create; the loader receives this activity, so results reach the
     * adapter only while the activity is available.
     */
    private void getAudioData() {
        RxUtil.create(new AudioLoader(this));
    }

    private void getPicData() {
        RxUtil.create(new PicLoader(this));
    }

    private void getVideoData() {
        RxUtil.create(new VideoLoader(this));
    }

    /**
     * The documents list is filtered by MIME type: plain text, PDF, and the old and OpenXML word
     * processing, spreadsheet and presentation formats.
     */
    private void getDocumentsData() {
        List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("text/plain");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("application/msword");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mimeTypeList.add("application/vnd.ms-excel");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mimeTypeList.add("application/vnd.ms-powerpoint");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        RxUtil.create(new DocumentsLoader(this, mimeTypeList));
    }

    @Override
    public void onClick(View v) {
        // The delete button is not handled here; it falls to the default branch and super.onClick,
        // and onClickCallback handles it.
        switch (v.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            // Entering edit mode hides back and edit, shows the select-all toggle and the bottom
            // bar, and redraws the current adapter in selection mode.
            case R.id.ivEdit:
                mDataBinding.mIvBack.setVisibility(View.GONE);
                mDataBinding.ivEdit.setVisibility(View.GONE);
                mDataBinding.mTvClear.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                flag = 2;
                switch (fileManageType) {
                    case 3:
                    case 4:
                        mPhoneAlbumAdapter.mode = flag;
                        mPhoneAlbumAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        mAudioAdapter.mode = flag;
                        mAudioAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        mDocumentsAdapter.mode = flag;
                        mDocumentsAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            // Leaving edit mode restores the header and clears every selection, so a later edit
            // session starts empty.
            case R.id.mTvCancel:
                mDataBinding.mIvBack.setVisibility(View.VISIBLE);
                mDataBinding.ivEdit.setVisibility(View.VISIBLE);
                mDataBinding.mTvClear.setVisibility(View.GONE);
                mDataBinding.llBottom.setVisibility(View.GONE);
                flag = 1;
                switch (fileManageType) {
                    case 3:
                    case 4:
                        // For albums, clearing goes through setHasSelectAll so the shared
                        // manager's selection is emptied too, not just the item flags.
                        setHasSelectAll(false);
                        mPhoneAlbumAdapter.mode = flag;
                        mPhoneAlbumAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        mAudioAdapter.mode = flag;
                        // Items are reset directly and the list redrawn once, instead of issuing
                        // per-item change notifications.
                        for (AudioBean audioBean : mAudioAdapter.getData()) {
                            audioBean.setSelected(false);
                        }
                        mAudioAdapter.notifyDataSetChanged();
                        totalIndex = 0;
                        hasSelectAll = false;
                        mDataBinding.mTvClear.setText(R.string.select_all);
                        mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                        break;
                    case 6:
                        mDocumentsAdapter.mode = flag;
                        for (MediaInfo mediaInfo : mDocumentsAdapter.getData()) {
                            mediaInfo.setSelected(false);
                        }
                        mDocumentsAdapter.notifyDataSetChanged();
                        totalIndex = 0;
                        hasSelectAll = false;
                        mDataBinding.mTvClear.setText(R.string.select_all);
                        mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                        break;
                }
                break;
            // Toggles between selecting everything and nothing; the flag is flipped first, so it
            // holds the new state when applied below.
            case R.id.mTvClear:
                hasSelectAll = !hasSelectAll;
                switch (fileManageType) {
                    case 3:
                    case 4:
                        setHasSelectAll(hasSelectAll);
                        break;
                    case 5:
                        for (AudioBean audioBean : mAudioAdapter.getData()) {
                            audioBean.setSelected(hasSelectAll);
                        }
                        mAudioAdapter.notifyDataSetChanged();
                        mDataBinding.mTvClear.setText(hasSelectAll ? R.string.un_select_all : R.string.select_all);
                        // With select-all the count equals the list size, for example 7 audio
                        // files give 7; clearing sets it to 0.
                        totalIndex = hasSelectAll ? mAudioAdapter.getData().size() : 0;
                        mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                        break;
                    case 6:
                        for (MediaInfo mediaInfo : mDocumentsAdapter.getData()) {
                            mediaInfo.setSelected(hasSelectAll);
                        }
                        mDocumentsAdapter.notifyDataSetChanged();
                        mDataBinding.mTvClear.setText(hasSelectAll ? R.string.un_select_all : R.string.select_all);
                        totalIndex = hasSelectAll ? mDocumentsAdapter.getData().size() : 0;
                        mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                        break;
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Applies one selection state to every album group and to each of its children, then adds or
     * removes all the children in the shared manager at once.
     */
    public void setHasSelectAll(boolean hasSelectAll) {
        List<PhoneAlbumBean.ClassBean> list = new ArrayList<>();
        for (PhoneAlbumBean listBean : mPhoneAlbumAdapter.getData()) {
            listBean.setSelected(hasSelectAll);
            // Children are collected into one list so the manager is updated in a single call
            // instead of once per child.
            list.addAll(listBean.getClassBeanList());
            for (PhoneAlbumBean.ClassBean classBean : listBean.getClassBeanList()) {
                classBean.setSelected(hasSelectAll);
            }
        }
        if (hasSelectAll) {
            mInstance.addAllSelected(list);
        } else {
            mInstance.removeAllSelected(list);
        }
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * Only the delete button is handled; other views reaching this callback are ignored.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.mTvDelete:
                startDelete();
                break;
        }
    }

    /**
     * Dispatches by adapter type; the PhoneAlbumAdapter branch acts only on its select control,
     * and the AlbumChildAdapter branch handles taps on a single image or video inside a group.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PhoneAlbumAdapter) {
            if (view.getId() == R.id.mTvSelect) {
                // Toggling a group's select control sets every child to the group's new state and
                // mirrors that in the manager.
                PhoneAlbumBean listBean = mPhoneAlbumAdapter.getItem(position);
                listBean.setSelected(!listBean.isSelected());
                for (PhoneAlbumBean.ClassBean classBean : listBean.getClassBeanList()) {
                    classBean.setSelected(listBean.isSelected());
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                if (listBean.isSelected()) {
                    mInstance.addAllSelected(listBean.getClassBeanList());
                } else {
                    mInstance.removeAllSelected(listBean.getClassBeanList());
                }
            }
        } else if (adapter instanceof AlbumChildAdapter) {
            AlbumChildAdapter albumChild = (AlbumChildAdapter) adapter;
            PhoneAlbumBean.ClassBean classBean = albumChild.getItem(position);
            // In browse mode the child opens in a viewer; the path and title are passed through
            // static fields set before starting the activity.
            if (flag == 1) {
                // Any path that is not an image MIME type opens in the video viewer, since this
                // list holds only images or videos.
                if (MimeUtils.isImgMimeType(classBean.getPath())) {
                    SeePicActivity.seePicUrl = classBean.getPath();
                    SeePicActivity.seePicTitle = classBean.getName();
                    startActivity(SeePicActivity.class);
                } else {
                    SeeVideoActivity.seeVideoPath = classBean.getPath();
                    SeeVideoActivity.seeVideoTitle = classBean.getName();
                    startActivity(SeeVideoActivity.class);
                }
            } else {
                // In edit mode a tap toggles the child, then the group's state is recomputed from
                // all its children.
                classBean.setSelected(!classBean.isSelected());
                albumChild.notifyDataSetChanged();
                // The group counts as selected only when every child is; for example, with 3
                // children of which 2 are selected it becomes false.
                boolean isSelect = true;
                for (PhoneAlbumBean.ClassBean bean : albumChild.getData()) {
                    if (!bean.isSelected()) {
                        isSelect = false;
                        break;
                    }
                }
                // parentItem links the child adapter back to its group row, so the outer adapter
                // is redrawn to show the change.
                albumChild.parentItem.setSelected(isSelect);
                mPhoneAlbumAdapter.notifyDataSetChanged();
                // The manager's selection follows each single toggle, and startDelete checks this
                // list before deleting.
                if (classBean.isSelected()) {
                    mInstance.addSelected(classBean, true);
                } else {
                    mInstance.removeSelected(classBean, true);
                }
            }
        } else if (adapter instanceof AudioAdapter) {
            AudioBean audioBean = mAudioAdapter.getItem(position);
            int id = view.getId();
            // The info icon opens a details dialog for the file in either mode.
            if (id == R.id.mIvAudioInfo) {
                FileInformationDialog fileInformationDialog = new FileInformationDialog(mContext);
                fileInformationDialog.setCurrentFile(audioBean.getPath());
                fileInformationDialog.show();
            } else if (id == R.id.mAudioItem) {
                if (flag == 1) {
                    SeeAudioActivity.seeAudioPath = audioBean.getPath();
                    startActivity(SeeAudioActivity.class);
                } else {
                    // Toggling adjusts totalIndex by one, so the count stays equal to the number
                    // of selected rows as long as all changes go through these paths.
                    if (audioBean.isSelected()) {
                        audioBean.setSelected(false);
                        totalIndex--;
                    } else {
                        audioBean.setSelected(true);
                        totalIndex++;
                    }
                    mAudioAdapter.notifyItemChanged(position);
                    // For example, with 4 files, selecting the fourth makes totalIndex 4, equal to
                    // the size, so the toggle switches to its un-select label.
                    hasSelectAll = totalIndex == mAudioAdapter.getData().size();
                    mDataBinding.mTvClear.setText(hasSelectAll ? R.string.un_select_all : R.string.select_all);
                    mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                }
            }
        } else if (adapter instanceof DocumentsAdapter) {
            // Documents follow the same pattern as audio: info icon, open in browse mode, toggle
            // with counting in edit mode.
            MediaInfo mediaInfo = mDocumentsAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.mIvDocumentsInfo) {
                FileInformationDialog fileInformationDialog = new FileInformationDialog(mContext);
                fileInformationDialog.setCurrentFile(mediaInfo.getPath());
                fileInformationDialog.show();
            } else if (id == R.id.mDocumentsItem) {
                if (flag == 1) {
                    // Only a lowercase or all-uppercase .txt suffix opens in the text reader;
                    // every other file, including other spellings, goes to WordDetailsActivity.
                    if (mediaInfo.getPath().endsWith(".txt") || mediaInfo.getPath().endsWith(".TXT")) {
                        reader.TxtReader.open(mContext, new File(mediaInfo.getPath()));
                    } else {
                        WordDetailsActivity.wordDetailsName = mediaInfo.getName();
                        WordDetailsActivity.wordDetailsPath = mediaInfo.getPath();
                        startActivity(WordDetailsActivity.class);
                    }
                } else {
                    if (mediaInfo.isSelected()) {
                        mediaInfo.setSelected(false);
                        totalIndex--;
                    } else {
                        mediaInfo.setSelected(true);
                        totalIndex++;
                    }
                    mDocumentsAdapter.notifyItemChanged(position);
                    hasSelectAll = totalIndex == mDocumentsAdapter.getData().size();
                    mDataBinding.mTvClear.setText(hasSelectAll ? R.string.un_select_all : R.string.select_all);
                    mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                }
            }
        }
    }

    /**
     * Clearing the listener stops the singleton manager from calling back into this activity once
     * it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance != null) {
            mInstance.setDataChangeListener(null);
        }
    }

    /**
     * Deletes the selected files of the current category through the content resolver, updates the
     * list and counts, and switches back to the empty view if nothing remains.
     */
    private void startDelete() {
        switch (fileManageType) {
            case 3:
            case 4:
                // Album selections are not counted in totalIndex, so the manager's selection list
                // is checked instead.
                if (mInstance.selectedList.size() == 0) {
                    ToastUtils.showShort(R.string.please_select);
                    return;
                }
                // Both loops step the index back after each removal so the element that shifted
                // into that slot is still checked; for example, with [a selected, b selected, c] a
                // is removed at 0, the index returns to 0, b is removed, and c is kept.
                for (int i = 0; i < mPhoneAlbumAdapter.getData().size(); i++) {
                    for (int j = 0; j < mPhoneAlbumAdapter.getData().get(i).getClassBeanList().size(); j++) {
                        if (mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).isSelected()) {
                            mContext.getContentResolver().delete(com.blankj.utilcode.util.UriUtils.file2Uri(new File(mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j).getPath())), null, null);
                            mInstance.removeSelected(mPhoneAlbumAdapter.getData().get(i).getClassBeanList().get(j), true);
                            mPhoneAlbumAdapter.getData().get(i).getClassBeanList().remove(j);
                            j -= 1;
                        }
                    }
                    // A group is removed only when its own flag is set, which happens when all its
                    // children were selected; a partly selected group stays with its unselected
                    // children.
                    if (mPhoneAlbumAdapter.getData().get(i).isSelected()) {
                        mPhoneAlbumAdapter.getData().remove(i);
                        i -= 1;
                    }
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                // After removal totalIndex holds the number of remaining children across all
                // groups.
                getTotalCount();
                // When the list becomes empty, the no-data view replaces the list and the header
                // returns to its browse-mode controls.
                if (mPhoneAlbumAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvFile.setVisibility(View.GONE);
                    mDataBinding.mIvBack.setVisibility(View.VISIBLE);
                    mDataBinding.ivEdit.setVisibility(View.VISIBLE);
                    mDataBinding.mTvClear.setVisibility(View.GONE);
                    mDataBinding.llBottom.setVisibility(View.GONE);
                }
                break;
            case 5:
                // Nothing selected means no delete, no success toast and no result.
                if (totalIndex == 0) {
                    ToastUtils.showShort(R.string.please_select);
                    return;
                }
                for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
                    if (mAudioAdapter.getData().get(i).isSelected()) {
                        mContext.getContentResolver().delete(com.blankj.utilcode.util.UriUtils.file2Uri(new File(mAudioAdapter.getData().get(i).getPath())), null, null);
                        // removeAt updates the adapter for each removed row, so no full redraw
                        // follows here.
                        mAudioAdapter.removeAt(i);
                        i -= 1;
                    }
                }
                // Every selected item was removed, so the count returns to zero.
                totalIndex = 0;
                mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                if (mAudioAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvFile.setVisibility(View.GONE);
                    mDataBinding.mIvBack.setVisibility(View.VISIBLE);
                    mDataBinding.ivEdit.setVisibility(View.VISIBLE);
                    mDataBinding.mTvClear.setVisibility(View.GONE);
                    mDataBinding.llBottom.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (totalIndex == 0) {
                    ToastUtils.showShort(R.string.please_select);
                    return;
                }
                for (int i = 0; i < mDocumentsAdapter.getData().size(); i++) {
                    if (mDocumentsAdapter.getData().get(i).isSelected()) {
                        mContext.getContentResolver().delete(com.blankj.utilcode.util.UriUtils.file2Uri(new File(mDocumentsAdapter.getData().get(i).getPath())), null, null);
                        mDocumentsAdapter.removeAt(i);
                        i -= 1;
                    }
                }
                totalIndex = 0;
                mDataBinding.mTvDelete.setText(getString(R.string.total_selected, totalIndex));
                if (mDocumentsAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvFile.setVisibility(View.GONE);
                    mDataBinding.mIvBack.setVisibility(View.VISIBLE);
                    mDataBinding.ivEdit.setVisibility(View.VISIBLE);
                    mDataBinding.mTvClear.setVisibility(View.GONE);
                    mDataBinding.llBottom.setVisibility(View.GONE);
                }
                break;
        }
        // This point is reached only after a category branch has run its deletions; the early
        // returns above skip it.
        ToastUtils.showShort(R.string.delete_succ);
        // The result carries the category under "fileType" so the caller can tell which kind of
        // files changed.
        Intent intent = new Intent();
        intent.putExtra("fileType", fileManageType);
        setResult(RESULT_OK, intent);
    }

    /**
     * Sums the children of every group, for example groups of 3 and 5 give 8; it counts all
     * remaining children, selected or not.
     */
    private void getTotalCount() {
        totalIndex = 0;
        for (PhoneAlbumBean listBean : mPhoneAlbumAdapter.getData()) {
            totalIndex += listBean.getClassBeanList().size();
        }
    }
}
