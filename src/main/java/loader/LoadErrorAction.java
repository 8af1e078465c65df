/*
 * Wraps one immutable int; Loader.DONT_RETRY is a shared instance of it.
 */
package loader;

/**
 * 加载出错后的处理方式
 */
public class LoadErrorAction {
    public final int type;

    public LoadErrorAction(int type) {
        this.type = type;
    }
}
