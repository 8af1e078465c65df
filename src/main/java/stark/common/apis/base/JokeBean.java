/*
 * Plain joke holder with one public mutable content string.
 */
package stark.common.apis.base;

public class JokeBean {
    public String content;
}
