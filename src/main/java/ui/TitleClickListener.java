/*
 * Callback with separate handlers for left, right and title clicks.
 */
package ui;

import android.view.View;

public interface TitleClickListener {
    void onLeftClick(View view);

    void onRightClick(View view);

    void onTitleClick(View view);
}
