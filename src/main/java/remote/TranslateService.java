/*
 * Holds a base URL, fixed at construction, in a final field.
 */
package remote;

public class TranslateService {
    public final String baseUrl;

    public TranslateService(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
