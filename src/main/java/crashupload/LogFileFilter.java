/*
 * Filename filter that accepts names ending with the log suffix, matched case-sensitively; the
 * directory argument is not consulted.
 */
package crashupload;

import java.io.File;
import java.io.FilenameFilter;

public class LogFileFilter implements FilenameFilter {
    public final int type;

    public LogFileFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".npth");
    }
}
