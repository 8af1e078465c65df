/*
 * Shows a whole text file in an alert dialog titled with the file name.
 */
package reader;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * 在对话框中显示文本文件
 */
public class TxtReader {
    public static void open(Context context, File file) {
        // The full file is read into one string before the dialog appears.
        new AlertDialog.Builder(context)
                .setTitle(file.getName())
                .setMessage(FileIOUtils.readFile2String(file))
                .show();
    }
}
