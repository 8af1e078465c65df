/*
 * Alert dialog describing one file. setCurrentFile fills the file_info string with the name, a
 * readable size, the last-modified time and the path.
 */
package flc.ast.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;

import flc.ast.R;

/**
 * 文件信息：名称、大小、日期、路径
 */
public class FileInformationDialog extends AlertDialog {
    public FileInformationDialog(Context context) {
        super(context);
    }

    public void setCurrentFile(String path) {
        File file = new File(path);
        // For a missing file, java.io.File reports length 0 and time 0, so the message is still
        // built.
        setMessage(getContext().getString(R.string.file_info, file.getName(),
                ConvertUtils.byte2FitMemorySize(file.length()), TimeUtils.millis2String(file.lastModified()), path));
    }
}
