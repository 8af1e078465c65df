/*
 * Serves as one object for many unrelated callback and helper roles: media-loader merging, a
 * one-event subtitle, track labels, request headers, SQLite binding, response decoding, ad-event
 * relaying, camera and picker UI callbacks, and adapting remote API results. A constructor fixes
 * `kind` and `target`, and each interface method casts `target` to the collaborator its role
 * expects. Methods with several roles, such as `onResult`, `onLoadError` and the video callbacks,
 * switch on `kind` to choose the branch. An instance must be built with a `target` that fits the
 * methods later called on it, or the cast fails with `ClassCastException`. Only the
 * `translateApiHelper` static is shared between instances.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import app.AppContext;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioSettings;

import base.Settings;

import collect.EntryChecks;
import collect.ListMultimap;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.Assertions;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.id.IdCameraActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectVideoFragment;

import config.ApiConfig;
import config.CacheConfig;

import converter.StringConverterFactory;

import dash.DashSource;
import dash.TimeOffsetResolver;

import database.StatementBinder;

import flc.ast.R;
import flc.ast.dialog.SelectClassifyDialog;

import gdt.BannerAd;
import gdt.BannerLoader;
import gdt.FullVideoAd;

import gdtvideo.AdErrorResult;
import gdtvideo.ExpressVideoAd;
import gdtvideo.NativeVideoAd;

import input.OnInputConfirmListener;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import joke.JokeCallback;

import loader.LoadErrorAction;
import loader.Loadable;
import loader.Loader;
import loader.LoaderCallback;

import logging.AdLogger;

import okhttp3.ResponseBody;

import okio.Okio;

import player.TrackNameProvider;

import posting.PostedTask;

import recycler.OnItemChildClickListener;
import recycler.OnItemClickListener;

import remote.TranslateService;

import retrofit2.Converter;

import seekbar.OnSeekChangeListener;
import seekbar.SeekBarView;

import session.SessionManager;

import source.SequenceableLoader;

import stark.common.apis.base.JokeBean;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.bean.StkJokeBean;
import stark.common.other.baidu.translate.BdTranslateApiHelper;

import streaming.HeaderNames;
import streaming.StreamLoadable;
import streaming.StreamLoader;

import text.Subtitle;

import util.TimeSync;

public final class MultiCallbackHandler implements IReqRetCallback, LoaderCallback, OnSeekChangeListener, BitmapCallback, PermissionUtils.SimpleCallback, Converter, Subtitle, TrackNameProvider, StatementBinder, OnInputConfirmListener, OnItemClickListener, OnItemChildClickListener, JokeCallback, UnifiedBannerADListener, UnifiedInterstitialMediaListener, SequenceableLoader, NativeADMediaListener {
    public static MultiCallbackHandler instance;
    /**
     * Created lazily, at most once per process, by the first default-branch constructor call, and
     * then reused by every later one.
     */
    public static ApiConfig translateApiHelper;
    // Selects which callback role this instance plays.
    public int kind;
    /**
     * Collaborator for the current role: an activity, dialog, ad object, loader array, cue list,
     * `Resources`, `SQLiteStatement`, nested handler and so on. Every method casts it to the type
     * it needs without checking first.
     */
    public Object target;

    /**
     * General constructor for roles that wrap a collaborator built elsewhere; the caller must pair
     * `kind` with a `target` of the matching type.
     */
    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds its own `target` from `kind`: kind 1 makes a cache config, kind 3 nests a kind-18
     * handler, kind 18 holds a fresh multimap, kind 15 holds a plain object, and kind 7 leaves
     * `target` null for `forHandler` to fill in.
     */
    public MultiCallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new CacheConfig(5, 1.0f, false);
                return;
            case 3:
                // Header-building instances keep their multimap one level down, and `addHeader`
                // relies on that layout: this handler's target is a handler whose target is the
                // multimap.
                this.target = new MultiCallbackHandler(18);
                return;
            case 7:
                return;
            case 15:
                this.target = new Object();
                return;
            case 18:
                this.target = ListMultimap.create();
                return;
            default:
                // Any other kind wraps the translation helper.
                if (translateApiHelper == null) {
                    // These assertions check fixed values and run only on the first pass, before
                    // the shared helper exists.
                    AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null");
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
                    translateApiHelper = new ApiConfig(7);
                }
                // Calling `getClass()` works as a null check: a null helper throws
                // `NullPointerException` here instead of later.
                translateApiHelper.getClass();
                // Every default-kind instance gets its own translate helper, pointed at the app
                // server's base URL.
                this.target = new BdTranslateApiHelper(new TranslateService(AppServerConst.getBaseUrl()));
                return;
        }
    }

    /**
     * Builds request headers: `User-Agent` and `CSeq` are always added and `Session` only when
     * given. For example, ("agent", null, 2) yields User-Agent=agent and CSeq=2, with no Session
     * entry.
     */
    public MultiCallbackHandler(String userAgent, String sessionId, int sequence) {
        // Must run first: `this(3)` creates the nested kind-18 handler and its multimap, which
        // `addHeader` writes into.
        this(3);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    /**
     * Kind 10 holds the cue list for `getCues`. `unmodifiableList` is a read-only view, so later
     * changes to the caller's list still show through.
     */
    public MultiCallbackHandler(ArrayList list) {
        this.kind = 10;
        this.target = Collections.unmodifiableList(list);
    }

    public MultiCallbackHandler(Resources resources) {
        this.kind = 11;
        // Null check, so a missing `Resources` fails here and not later in the label methods.
        resources.getClass();
        this.target = resources;
    }

    /**
     * Kind 12 turns audio settings into platform `AudioAttributes`. Content type, flags and usage
     * are set on every API level.
     */
    public MultiCallbackHandler(AudioSettings settings) {
        this.kind = 12;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType)
                .setFlags(settings.flags).setUsage(settings.usage);
        int sdkInt = Build.VERSION.SDK_INT;
        // The capture-policy setter exists only from API 29, so it is skipped on older devices.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            AudioApi29.setAllowedCapturePolicy(builder, settings.allowedCapturePolicy);
        }
        // Spatialization behavior needs API 32 (`S_V2`), so below that it is left at the platform
        // default.
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioApi32.setSpatializationBehavior(builder, settings.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Kind 20 keeps only the UUID; `type` and `bytes` are not stored.
     */
    public MultiCallbackHandler(UUID uuid, int type, byte[] bytes) {
        this.kind = 20;
        this.target = uuid;
    }

    /**
     * Builds a kind-7 handler whose target is a list holding one `PostedTask` bound to `handler`;
     * `notifyPostedRunnables` later posts it.
     */
    public static MultiCallbackHandler forHandler(Handler handler) {
        MultiCallbackHandler callbackHandler = new MultiCallbackHandler(7);
        ArrayList list = new ArrayList<>(3);
        callbackHandler.target = list;
        PostedTask task = new PostedTask();
        task.handler = handler;
        list.add(task);
        return callbackHandler;
    }

    /**
     * Posts each queued task to its own `Handler`. Requires a target list such as the one made by
     * `forHandler`; any other target fails the cast.
     */
    public void notifyPostedRunnables() {
        ArrayList tasks = (ArrayList) this.target;
        Context context = AppContext.context;
        int size = tasks.size();
        int i = 0;
        // The size is read once before the loop, so tasks added during the loop are not posted in
        // this pass.
        while (i < size) {
            Object item = tasks.get(i);
            i++;
            PostedTask task = (PostedTask) item;
            // Each post is guarded on its own, so a null or failing task is skipped and the rest
            // are still posted.
            try {
                task.getClass();
                task.handler.post(task);
            } catch (Throwable ignored) {
            }
        }
    }

    // Unused no-op handlers.
    private void ignoreLoadCanceled(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs, boolean released) {}

    private void ignoreVideoInit() {}

    private void ignoreVideoLoading() {}

    private void ignoreVideoPageClose() {}

    private void ignoreVideoLoaded(int value) {}

    private void ignoreVideoProgress(int value) {}

    private void ignoreVideoPageOpen() {}

    private void ignoreVideoReady() {}

    private void ignoreVideoStop() {}

    private void ignoreVideoPause() {}

    private void ignoreVideoResume() {}

    private void ignoreVideoStart() {}

    private void ignoreVideoComplete() {}

    private void ignoreVideoClicked() {}

    private void ignoreVideoError() {}

    /**
     * Called with the name the user typed: it creates a bookshelf with an empty second field,
     * registers it with the shared `BookshelfManager`, and then shows it in the dialog's list.
     */
    @Override
    public void onConfirm(String bookshelfName) {
        Bookshelf bookshelf = Bookshelf.createBookShelf(bookshelfName, "");
        BookshelfManager.getInstance().addCustomBookshelf(bookshelf);
        SelectClassifyDialog dialog = (SelectClassifyDialog) this.target;
        // Inserts at size - 1, just before the last item, so the last entry stays at the end. With
        // four items the new shelf goes to index 3 and the old last item moves to index 4.
        SelectClassifyDialog.getAdapter(dialog)
                .addData(SelectClassifyDialog.getAdapter(dialog).getData().size() - 1, bookshelf);
    }

    /**
     * The subtitle has a single event, so only index 0 is accepted; any other index makes
     * `checkArgument` throw `IllegalArgumentException`. The event is at time 0.
     */
    @Override
    public long getEventTime(int n) {
        Assertions.checkArgument(n == 0);
        return 0L;
    }

    /**
     * Combines the loaders in the target array: the result is the smallest position that is not
     * `Long.MIN_VALUE`. With loaders at 500, MIN and 300 the result is 300.
     */
    @Override
    public long getNextLoadPositionUs() {
        long value = Long.MAX_VALUE;
        for (SequenceableLoader sampleStream : (SequenceableLoader[]) this.target) {
            long sampleStreamValue = sampleStream.getNextLoadPositionUs();
            if (sampleStreamValue != Long.MIN_VALUE) {
                value = Math.min(value, sampleStreamValue);
            }
        }
        // When every loader reports `Long.MIN_VALUE`, or the array is empty, the minimum is never
        // lowered and `Long.MIN_VALUE` is returned.
        return value == Long.MAX_VALUE ? Long.MIN_VALUE : value;
    }

    /**
     * Same rule as `getNextLoadPositionUs`, applied to buffered positions: loaders at
     * `Long.MIN_VALUE` are ignored, and `Long.MIN_VALUE` comes back when none remain.
     */
    @Override
    public long getBufferedPositionUs() {
        long value = Long.MAX_VALUE;
        for (SequenceableLoader sampleStream : (SequenceableLoader[]) this.target) {
            long sampleStreamValue = sampleStream.getBufferedPositionUs();
            if (sampleStreamValue != Long.MIN_VALUE) {
                value = Math.min(value, sampleStreamValue);
            }
        }
        return value == Long.MAX_VALUE ? Long.MIN_VALUE : value;
    }

    /**
     * Decodes the whole response body as one string, using the charset name kept by the
     * `StringConverterFactory` target.
     */
    @Override
    public Object convert(Object responseBody) throws IOException {
        // try-with-resources closes the body even when reading throws. An unknown charset name
        // makes `Charset.forName` throw.
        try (ResponseBody body = (ResponseBody) responseBody) {
            return Okio.buffer(body.source()).readString(Charset.forName(((StringConverterFactory) this.target).charsetName));
        }
    }

    /**
     * Forwards the position to every loader in the array; no loader is skipped.
     */
    @Override
    public void reevaluateBuffer(long position) {
        for (SequenceableLoader sampleStream : (SequenceableLoader[]) this.target) {
            sampleStream.reevaluateBuffer(position);
        }
    }

    /**
     * True as soon as one loader is loading; an empty array gives false.
     */
    @Override
    public boolean isLoading() {
        for (SequenceableLoader sampleStream : (SequenceableLoader[]) this.target) {
            if (sampleStream.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps making passes over the loaders until a pass makes no progress or every loader reports
     * `Long.MIN_VALUE`. Returns true if any pass made progress.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        while (true) {
            // The minimum is computed again on each pass, because loaders that progressed in the
            // last pass may have moved their positions.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean madeProgressThisIteration = false;
            SequenceableLoader[] sampleStreams = (SequenceableLoader[]) this.target;
            for (SequenceableLoader sampleStream : sampleStreams) {
                long streamNextLoadPositionUs = sampleStream.getNextLoadPositionUs();
                boolean isNextLoadPositionEqualToStreamNextLoadPosition =
                        streamNextLoadPositionUs == nextLoadPositionUs;
                // A loader gets a call if it sits at the overall minimum, or if its own position
                // is valid and not past `positionUs`. With `positionUs` 1000 and loaders at 400,
                // 800 and MIN, the first two are called and the third is skipped.
                if (isNextLoadPositionEqualToStreamNextLoadPosition || (!isNextLoadPositionEqualToStreamNextLoadPosition
                        && streamNextLoadPositionUs != Long.MIN_VALUE && streamNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= sampleStream.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
            // Stopping after a pass with no progress ends the outer loop; otherwise it would spin
            // forever on loaders that never advance.
            if (!madeProgressThisIteration) {
                return madeProgress;
            }
        }
    }

    /**
     * One event at time 0: a time of 0 or later returns the whole cue list in `target`, and a
     * negative time returns an empty list.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? (List) this.target : Collections.EMPTY_LIST;
    }

    /**
     * For a negative time the next event is index 0; from time 0 on there is no later event, so -1
     * is returned.
     */
    @Override
    public int getNextEventTimeIndex(long j) {
        return j < 0 ? 0 : -1;
    }

    /**
     * Fixed at one event, to match `getEventTime` and `getCues`.
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Skips empty parts. The first non-empty part becomes the result, and each later one is merged
     * with it through the `exo_item_list` format string. A null part throws on `length()`.
     */
    public String joinNonEmpty(String... strings) {
        String result = "";
        for (String str : strings) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = str;
                } else {
                    // Needs a `Resources` target (kind 11), because the separator comes from a
                    // string resource and not from code.
                    result = ((Resources) this.target).getString(R.string.exo_item_list, result, str);
                }
            }
        }
        return result;
    }

    /**
     * Builds a label from the format's role flags in a fixed order: alternate, supplementary,
     * commentary, then captions. A format with no matching flags gets "".
     */
    public String buildRoleFlagsLabel(Format format) {
        int roleFlags = format.roleFlags;
        String label = "";
        // The alternate label is assigned, not joined, because it is checked first and the label
        // is still empty at that point.
        if ((roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            label = ((Resources) this.target).getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            label = joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            label = joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_commentary));
        }
        // Either the caption flag or the describes-music-and-sound flag gives the same
        // closed-captions label, and it is added once.
        if ((roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            label = joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_closed_captions));
        }
        return label;
    }

    /**
     * Label order is the language display name, then the role labels, then the format's own label,
     * and finally "".
     */
    public String getAudioTrackLabel(Format format) {
        String languageName = "";
        String language = format.language;
        // An empty tag or "und" adds no language name, so the label rests on the role flags or on
        // `format.label`.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Build.VERSION.SDK_INT;
            Locale locale;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                locale = Locale.forLanguageTag(language);
            } else {
                locale = new Locale(language);
            }
            Locale defaultLocale;
            if (sdkInt >= Build.VERSION_CODES.N) {
                defaultLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                defaultLocale = Locale.getDefault();
            }
            languageName = locale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Upper-cases the first code point and not the first char, so a leading
                    // surrogate pair stays whole. For example, "français" in a French display
                    // locale becomes "Français".
                    int len = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, len).toUpperCase(defaultLocale) + languageName.substring(len);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                languageName = "";
            }
        }
        // Joined through `joinNonEmpty`, so a missing language or a missing role label leaves no
        // dangling separator.
        String label = joinNonEmpty(languageName, buildRoleFlagsLabel(format));
        // Falls back to `format.label` only when neither language nor roles gave any text.
        if (TextUtils.isEmpty(label)) {
            label = format.label;
            if (TextUtils.isEmpty(label)) {
                label = "";
            }
        }
        return label;
    }

    /**
     * Null-checks the item's local configuration, throwing `NullPointerException` if it is absent,
     * and then returns `SessionManager.NONE` whatever the item holds.
     */
    public SessionManager buildEmptyResult(MediaItem entry) {
        entry.localConfiguration.getClass();
        entry.localConfiguration.getClass();
        return SessionManager.NONE;
    }

    /**
     * Adapts remote API results before passing them to the callback held in `target`: kind 2
     * handles an app-switch flag, and every other kind converts a joke list.
     */
    @Override
    public void onResult(boolean success, String response, Object result) {
        switch (this.kind) {
            case 2: {
                AppSwitchBean switchBean = (AppSwitchBean) result;
                String key = AppSwitchApi.getCacheKey("getFreeNumUseSwitch");
                // The switch defaults to enabled, so a failed request with nothing cached still
                // reports true.
                boolean enable = true;
                if (switchBean != null) {
                    // A fresh result is cached as JSON, so later failed requests can fall back to
                    // it; any nonzero `value` counts as enabled.
                    SPStaticUtils.put(key, GsonUtils.toJson(switchBean));
                    enable = switchBean.value != 0;
                } else {
                    // With no fresh result, the cached JSON decides. An empty or missing cache
                    // leaves the default of true.
                    String cacheStrSwitchBean = SPStaticUtils.getString(key);
                    if (!TextUtils.isEmpty(cacheStrSwitchBean)) {
                        enable = GsonUtils.fromJson(cacheStrSwitchBean, AppSwitchBean.class).value != 0;
                    }
                }
                IReqRetCallback retCallback = (IReqRetCallback) this.target;
                if (retCallback != null) {
                    retCallback.onResult(success, response, enable);
                }
                return;
            }
            // Any kind except 2 takes this branch and expects a list of `StkJokeBean` and a
            // `JokeCallback` target.
            default: {
                List<StkJokeBean> stkJokeList = (List<StkJokeBean>) result;
                List<JokeBean> jokeBeanList = null;
                // A null or empty list is passed on as null, not as an empty list.
                if (stkJokeList != null && stkJokeList.size() > 0) {
                    jokeBeanList = new ArrayList<>();
                    for (StkJokeBean stkJokeBean : stkJokeList) {
                        // Removes the "&nbsp;" entity from non-empty content before conversion;
                        // null or empty content is left as it is.
                        if (!TextUtils.isEmpty(stkJokeBean.getContent())) {
                            stkJokeBean.setContent(stkJokeBean.getContent().replace("&nbsp;", ""));
                        }
                        // Converts by a JSON round trip, so only fields with matching JSON names
                        // carry over to `JokeBean`.
                        String stkJokeBeanJson = GsonUtils.toJson(stkJokeBean);
                        JokeBean jokeBean = GsonUtils.fromJson(stkJokeBeanJson, JokeBean.class);
                        jokeBeanList.add(jokeBean);
                    }
                }
                IReqRetCallback jokeCallback = (JokeCallback) this.target;
                if (jokeCallback != null) {
                    jokeCallback.onResult(success, response, jokeBeanList);
                }
                return;
            }
        }
    }

    /**
     * Trims both name and value and normalizes the name with `HeaderNames.toCanonical`, then
     * appends the value to that name's list. Repeated names keep every value in insertion order.
     */
    public void addHeader(String name, String value) {
        String key = HeaderNames.toCanonical(name.trim());
        String val = value.trim();
        MultiCallbackHandler headers = (MultiCallbackHandler) this.target;
        headers.getClass();
        EntryChecks.checkEntryNotNull(key, val);
        // Reaches the multimap through the nested handler, which only the kind-3 constructor sets
        // up.
        ListMultimap multimap = (ListMultimap) headers.target;
        Collection collection = (Collection) multimap.get(key);
        // The first value for a name creates its list; later values are appended to the same list.
        if (collection == null) {
            collection = new ArrayList<>();
            multimap.put(key, collection);
        }
        collection.add(val);
    }

    /**
     * Splits each line at the first colon, dropping at most one whitespace character after it.
     * "CSeq: 2" gives CSeq=2, and "Session:a:b" keeps "a:b" as the value.
     */
    public void parseHeaderLines(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            String[] nameValue = line.split(":\\s?", 2);
            // A line without a colon splits into one part and is skipped. "Name:" still splits
            // into two parts and adds an empty value.
            if (nameValue.length == 2) {
                addHeader(nameValue[0], nameValue[1]);
            }
        }
    }

    /**
     * Binds to the wrapped `SQLiteStatement`; as with any statement bind, the index is 1-based.
     */
    public void bindLong(int index, long value) {
        ((SQLiteStatement) this.target).bindLong(index, value);
    }

    /**
     * Same delegation for text; the index is 1-based, as for `bindLong`.
     */
    public void bindString(int index, String value) {
        ((SQLiteStatement) this.target).bindString(index, value);
    }

    /**
     * Static helper: it throws `NullPointerException` on a null configuration and otherwise
     * returns a new `DefaultDrmSessionManager` built from it.
     */
    public static DefaultDrmSessionManager createDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        new Settings(11);
        drmConfiguration.getClass();
        new HashMap<>();
        return new DefaultDrmSessionManager(drmConfiguration);
    }

    /**
     * Cancellation causes no follow-up work for any kind.
     */
    @Override
    public void onLoadCanceled(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs, boolean released) {
        switch (this.kind) {
            case 4: {
                StreamLoadable streamLoadable = (StreamLoadable) loadable;
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 4 never retries a stream load. Every other kind treats the failure as a failed
     * time-offset resolution.
     */
    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs, IOException exception, int errorCount) {
        switch (this.kind) {
            case 4: {
                StreamLoadable streamLoadable = (StreamLoadable) loadable;
                if (!((StreamLoader) this.target).canceled) {
                    Settings settings = ((StreamLoader) this.target).settings;
                }
                return Loader.DONT_RETRY;
            }
            default: {
                // The target is a resolver whose source is told to finish time sync with `true`,
                // after the failure is logged.
                DashSource dashSource = ((TimeOffsetResolver) this.target).source;
                dashSource.getClass();
                Log.w("DashMediaSource", "Failed to resolve time offset.", exception);
                dashSource.finishTimeSync(true);
                return Loader.DONT_RETRY;
            }
        }
    }

    /**
     * Kind 4 does nothing on completion. For other kinds, completion counts as success only if the
     * shared `TimeSync` state is initialized.
     */
    @Override
    public void onLoadCompleted(Loadable loadable, long loadDurationMs, long elapsedRealtimeMs) {
        switch (this.kind) {
            case 4: {
                StreamLoadable streamLoadable = (StreamLoadable) loadable;
                return;
            }
            default: {
                TimeOffsetResolver resolver = (TimeOffsetResolver) this.target;
                boolean initialized;
                // The flag is read under `TimeSync.LOCK`, so the read is coordinated with other
                // code that holds the same lock.
                synchronized (TimeSync.LOCK) {
                    initialized = TimeSync.initialized;
                }
                // An uninitialized state goes down the same log-and-finish path as `onLoadError`,
                // with a wrapped `ConcurrentModificationException` as its cause; the two branches
                // should be kept alike.
                if (!initialized) {
                    IOException exception = new IOException(new ConcurrentModificationException());
                    DashSource dashSource = resolver.source;
                    dashSource.getClass();
                    Log.w("DashMediaSource", "Failed to resolve time offset.", exception);
                    dashSource.finishTimeSync(true);
                } else {
                    // Success is reported through the resolver, not by calling the source
                    // directly.
                    resolver.onResolved();
                }
                return;
            }
        }
    }

    /**
     * The permission was granted, so the OCR capture activity in `target` continues its flow.
     */
    @Override
    public void onGranted() {
        ((ImgOcrTakePicActivity) this.target).handleAfterGrantedPermission();
    }

    /**
     * On denial the user sees a short toast and the capture activity is closed, since it cannot go
     * on without the permission.
     */
    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.permission_denied);
        ((ImgOcrTakePicActivity) this.target).finish();
    }

    /**
     * Opens the preview in the fragment's host activity at the tapped position, with mode 1. The
     * host must be a `PictureSelectActivity`.
     */
    @Override
    public void onItemClick(int position, Object item) {
        Activity activity = ((SelectVideoFragment) this.target).getActivity();
        ((PictureSelectActivity) activity).goPreview(1, position);
    }

    /**
     * Changes the camera exposure as the user drags the seek bar.
     */
    @Override
    public void onProgressChanged(SeekBarView bubbleBar, float progress, boolean fromUser) {
        // Changes made in code are ignored, so setting the bar programmatically does not change
        // the exposure again.
        if (!fromUser) {
            return;
        }
        CameraActivity activity = (CameraActivity) this.target;
        // Options are null until the camera reports them, and without them there is no exposure
        // range to map into.
        if (activity.mCameraOptions == null) {
            return;
        }
        // Maps the integer progress within the bar's maximum onto the camera's exposure-correction
        // minimum and maximum.
        float exposureValue = ProgressConvertUtil.progress2value((int) progress,
                activity.mCameraOptions.getExposureCorrectionMinValue(),
                activity.mCameraOptions.getExposureCorrectionMaxValue(), (int) bubbleBar.getMaxProgress());
        ActivityCkCameraBinding dataBinding = (ActivityCkCameraBinding) activity.mDataBinding;
        dataBinding.cameraView.setExposureCorrection(exposureValue);
    }

    /**
     * Banner click: when the bridge has `mGMAd`, a new `SparseArray` is passed to `a_2.q` with
     * code 1009 and the two fixed keys, then handed to `mGMAd.apply`. With no `mGMAd` the event is
     * dropped.
     */
    @Override
    public void onADClicked() {
        MediationBaseAdBridge mediationBaseAdBridge = (BannerAd) this.target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1009, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * Banner close: the same relay as a click, using code 1014.
     */
    @Override
    public void onADClosed() {
        MediationBaseAdBridge mediationBaseAdBridge = (BannerAd) this.target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1014, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * Shows the captured frame in place of the live camera and keeps it in `mCurBmp`, so the
     * confirm step can use it. The shoot controls are replaced by the confirm controls.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        IdCameraActivity idCameraActivity = (IdCameraActivity) this.target;
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).cameraView.setVisibility(View.GONE);
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).ivPreview.setVisibility(View.VISIBLE);
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).viewMask.setVisibility(View.INVISIBLE);
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).ivPreview.setImageBitmap(bitmap);
        // The mask is set INVISIBLE, not GONE, so it still takes up layout space.
        idCameraActivity.mCurBmp = bitmap;
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).llShoot.setVisibility(View.GONE);
        ((ActivityCkIdCameraBinding) idCameraActivity.mDataBinding).llConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Banner exposure: the same relay as a click, using code 1008.
     */
    @Override
    public void onADExposure() {
        MediationBaseAdBridge mediationBaseAdBridge = (BannerAd) this.target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1008, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * Leaving the app: the same relay, using code 1016.
     */
    @Override
    public void onADLeftApplication() {
        MediationBaseAdBridge mediationBaseAdBridge = (BannerAd) this.target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1016, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * Reports the banner load as successful. The `notified` flag is shared with `onNoAD`, so only
     * the first of the two callbacks reports.
     */
    @Override
    public void onADReceive() {
        BannerAd bannerAd = (BannerAd) this.target;
        if (!bannerAd.notified) {
            bannerAd.notified = true;
            UnifiedBannerView unifiedBannerView = bannerAd.bannerView;
            BannerLoader loader = bannerAd.loader;
            if (unifiedBannerView != null) {
                // Client bidding reports the banner's eCPM as a number, and multi-bidding reports
                // its eCPM level instead. Without a banner view no price is set.
                if (loader.bridge.isClientBidding()) {
                    double eCPM = bannerAd.bannerView.getECPM();
                    // Negative prices are clamped: an eCPM of -1 is reported as 0.
                    if (eCPM <= 0.0d) {
                        eCPM = 0.0d;
                    }
                    bannerAd.setCpm(eCPM);
                } else if (loader.bridge.isMultiBidding()) {
                    bannerAd.setCpmLevel(bannerAd.bannerView.getECPMLevel());
                }
            }
            // Success is reported even when no banner view exists and no price was set.
            loader.bridge.notifyAdSuccess(bannerAd, bannerAd.mGMAd);
        }
    }

    /**
     * Reports failure only if nothing has been reported yet. A null error is sent as code -1 with
     * a fixed fallback message.
     */
    @Override
    public void onNoAD(AdError adError) {
        BannerAd bannerAd = (BannerAd) this.target;
        if (!bannerAd.notified) {
            bannerAd.notified = true;
            bannerAd.loader.bridge.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                    adError != null ? adError.getErrorMsg() : "位置错误");
        }
    }

    /**
     * Kind 28 sends the click to a `NativeVideoAd`, and every other kind to an `ExpressVideoAd`.
     */
    @Override
    public void onVideoClicked() {
        switch (this.kind) {
            case 28:
                AdLogger.log("onVideoCompleted");
                ((NativeVideoAd) this.target).notifyClicked();
                return;
            default:
                AdLogger.log("onVideoCompleted");
                ((ExpressVideoAd) this.target).notifyClicked();
                return;
        }
    }

    /**
     * Full-screen video completion, used when `target` is a `FullVideoAd`: it sends code 1026
     * through the same `a_2.q` and `apply` steps as the banner events, and does nothing without
     * `mGMAd`.
     */
    @Override
    public void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        MediationBaseAdBridge fullVideoAd = (FullVideoAd) this.target;
        if (fullVideoAd.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1026, sparseArray, -99999987, -99999985, Void.class);
            fullVideoAd.mGMAd.apply(sparseArray);
        }
    }

    /**
     * Kind 28 sends the completion to the native ad's callback and other kinds to the express
     * ad's, each with code 60005. No callback means nothing is sent.
     */
    @Override
    public void onVideoCompleted() {
        switch (this.kind) {
            case 28: {
                AdLogger.log("onVideoCompleted");
                NativeVideoAd videoAd = (NativeVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60005, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLogger.log("onVideoCompleted");
                ExpressVideoAd videoAd = (ExpressVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60005, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * Kind 26 needs both `mGMAd` and a non-null error, and adds the message under key 8015 and the
     * code under key 8014.
     */
    @Override
    public void onVideoError(AdError adError) {
        switch (this.kind) {
            case 26: {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                MediationBaseAdBridge fullVideoAd = (FullVideoAd) this.target;
                if (fullVideoAd.mGMAd != null && adError != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(1021, sparseArray, -99999987, -99999985,
                            Void.class);
                    sparseArray.put(8015, adError.getErrorMsg());
                    sparseArray.put(8014, adError.getErrorCode());
                    fullVideoAd.mGMAd.apply(sparseArray);
                }
                return;
            }
            // For kinds 28 and default the array is filled here without `a_2.q`. A null `adError`
            // is still wrapped in `AdErrorResult` and sent.
            case 28: {
                AdLogger.log("onVideoError adError = " + adError);
                NativeVideoAd videoAd = (NativeVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorResult(adError));
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLogger.log("onVideoError adError = " + adError);
                ExpressVideoAd videoAd = (ExpressVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorResult(adError));
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * Init, load, page and ready events are received but cause no action for any kind.
     */
    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {}

    @Override
    public void onVideoPageOpen() {}

    /**
     * Kind 26 ignores pause. Kind 28 and all other kinds send code 60019 to their video ad's
     * callback, if one is set.
     */
    @Override
    public void onVideoPause() {
        switch (this.kind) {
            case 26:
                break;
            case 28: {
                AdLogger.log("onVideoPause");
                NativeVideoAd videoAd = (NativeVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60019, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLogger.log("onVideoPause");
                ExpressVideoAd videoAd = (ExpressVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60019, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoReady(long videoDuration) {}

    /**
     * Resume has no kind-26 case: kind 28 goes to the native ad and every other kind to the
     * express ad, each with code 60020.
     */
    @Override
    public void onVideoResume() {
        switch (this.kind) {
            case 28: {
                AdLogger.log("onVideoResume");
                NativeVideoAd videoAd = (NativeVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60020, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLogger.log("onVideoResume");
                ExpressVideoAd videoAd = (ExpressVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60020, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * Start follows the same split as pause, with code 60018; kind 26 does nothing.
     */
    @Override
    public void onVideoStart() {
        switch (this.kind) {
            case 26:
                break;
            case 28: {
                AdLogger.log("onVideoStart");
                NativeVideoAd videoAd = (NativeVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60018, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLogger.log("onVideoStart");
                ExpressVideoAd videoAd = (ExpressVideoAd) this.target;
                if (videoAd.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60018, sparseArray, -99999987, -99999985,
                            Void.class);
                    videoAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * Stop is ignored for every kind, so none of the ad objects hear of it.
     */
    @Override
    public void onVideoStop() {
    }
}
