package loader;

/**
 * 可由 Loader 加载的任务
 */
public interface Loadable {
}
