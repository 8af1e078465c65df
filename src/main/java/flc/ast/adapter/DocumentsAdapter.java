/*
 * Document list that shares MediaAdapter's binding and uses the item_documents row layout.
 */
package flc.ast.adapter;

import flc.ast.R;
import stark.common.basic.media.MediaInfo;

public class DocumentsAdapter extends MediaAdapter<MediaInfo> {
    public DocumentsAdapter() {
        super(R.layout.item_documents);
    }
}
