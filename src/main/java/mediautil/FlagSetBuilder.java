package mediautil;

import com.google.android.exoplayer2.util.FlagSet;

/**
 * 收集标志位，交给 ExoPlayer 的 FlagSet.Builder
 */
public class FlagSetBuilder {
    public final FlagSet.Builder builder = new FlagSet.Builder();

    public void add(int flag) {
        builder.add(flag);
    }
}
