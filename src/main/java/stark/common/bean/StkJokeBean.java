/*
 * Joke holder whose content is reached through a getter and setter.
 */
package stark.common.bean;

public class StkJokeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
