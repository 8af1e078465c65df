/*
 * Small dialog whose only content is a tappable text that opens the picture selection screen. A
 * tap wraps this dialog in a SelectionHolder and passes it, with the value 5, through an
 * AdCallbackBridge to PictureSelectActivity.start. The stored Listener is exposed through the
 * static getListener for code that holds the dialog.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtaza.picselect.activity.PictureSelectActivity;

import app.bridge.AdCallbackBridge;
import flc.ast.R;
import picker.SelectionHolder;

/**
 * 选封面：从相册选一张图片
 */
public class CoverDialog extends Dialog {
    public interface Listener {
        void onCoverSelected(String path);
    }

    private Listener mListener;

    public CoverDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public static Listener getListener(CoverDialog dialog) {
        return dialog.mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvPick = new TextView(getContext());
        tvPick.setText(R.string.pick_cover);
        setContentView(tvPick);
        tvPick.setOnClickListener(v -> {
            SelectionHolder holder = new SelectionHolder();
            holder.dialog = this;
            PictureSelectActivity.start(getContext(), new AdCallbackBridge(holder, 5));
        });
    }
}
