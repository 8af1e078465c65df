/*
 * Entry activity that places a HomeFragment as the whole content view.
 */
package flc.ast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.fragment.HomeFragment;

/**
 * 启动页：显示 HomeFragment
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a first start. After recreation the fragment manager restores
        // the existing fragment, so adding again would stack a second one. commitNow applies the
        // add before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        }
    }
}
