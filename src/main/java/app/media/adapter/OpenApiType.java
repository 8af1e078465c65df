/*
 * Enum with a single constant, BD_TRANSLATE, and no other members.
 */
package app.media.adapter;

public enum OpenApiType {
    BD_TRANSLATE
}
