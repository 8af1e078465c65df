/*
 * Info screen: one AdCallbackBridge tagged 4, used as a TitleClickListener, receives clicks on the
 * left title icon and on the title text.
 */
package com.valtaza.more;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bridge.AdCallbackBridge;
import flc.ast.R;
import ui.TitleClickListener;

/**
 * 更多信息页：标题栏左侧返回
 */
public class CommonMoreInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_more_info);
        TitleClickListener listener = new AdCallbackBridge(this, 4);
        // Method references route each view's click to a different listener method on the same
        // bridge.
        findViewById(R.id.ivTitleLeft).setOnClickListener(listener::onLeftClick);
        findViewById(R.id.tvTitle).setOnClickListener(listener::onTitleClick);
    }
}
