/*
 * Holds one mutable CoverDialog reference, public and initially null.
 */
package picker;

import flc.ast.dialog.CoverDialog;

/**
 * 选图结果要回到的封面对话框
 */
public class SelectionHolder {
    public CoverDialog dialog;
}
