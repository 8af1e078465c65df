/*
 * Builds and shows a one-field text dialog and returns it.
 */
package flc.ast.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import input.OnInputConfirmListener;

/**
 * 输入名称的对话框，确定时把非空的名称交给 listener
 */
public class InputDialog {
    public static AlertDialog show(Context context, OnInputConfirmListener listener) {
        EditText editText = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(editText)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Input is trimmed, so an empty or blank entry closes the dialog without
                    // calling the listener. For example, "  Shelf " arrives as "Shelf".
                    String name = editText.getText().toString().trim();
                    if (!name.isEmpty()) listener.onConfirm(name);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        return dialog;
    }
}
