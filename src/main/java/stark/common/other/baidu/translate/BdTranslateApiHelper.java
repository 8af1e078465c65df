/*
 * Keeps the TranslateService it is given in a final field for later calls.
 */
package stark.common.other.baidu.translate;

import remote.TranslateService;

public class BdTranslateApiHelper {
    public final TranslateService service;

    public BdTranslateApiHelper(TranslateService service) {
        this.service = service;
    }
}
