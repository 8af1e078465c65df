/*
 * MediaInfo subtype built from the same path and name pair.
 */
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

/**
 * 音频文件
 */
public class AudioBean extends MediaInfo {
    public AudioBean(String path, String name) {
        super(path, name);
    }
}
