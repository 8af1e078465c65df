/*
 * Audio list that shares MediaAdapter's binding and uses the item_audio row layout.
 */
package flc.ast.adapter;

import flc.ast.R;
import stark.common.basic.media.bean.AudioBean;

public class AudioAdapter extends MediaAdapter<AudioBean> {
    public AudioAdapter() {
        super(R.layout.item_audio);
    }
}
