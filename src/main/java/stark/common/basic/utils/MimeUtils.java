/*
 * Classifies a path as an image from its file name alone.
 */
package stark.common.basic.utils;

import java.net.URLConnection;

public class MimeUtils {
    /** 按文件名判断是否图片 */
    public static boolean isImgMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        // Unknown extensions give null, hence false.
        return type != null && type.startsWith("image/");
    }
}
