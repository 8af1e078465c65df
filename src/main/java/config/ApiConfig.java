/*
 * Immutable holder of one int type set at construction.
 */
package config;

public class ApiConfig {
    public final int type;

    public ApiConfig(int type) {
        this.type = type;
    }
}
