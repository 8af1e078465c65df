/*
 * Checks that tapping the title bar's left icon finishes the more-info screen.
 */
package com.valtaza.more;

import static org.junit.Assert.assertTrue;

import flc.ast.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CommonMoreInfoActivityTest {
    @Test
    public void backClosesScreen() {
        CommonMoreInfoActivity ac = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().get();
        // performClick runs the listener synchronously, so the finish shows at once.
        ac.findViewById(R.id.ivTitleLeft).performClick();
        assertTrue(ac.isFinishing());
    }
}
