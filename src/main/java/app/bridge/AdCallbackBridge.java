/*
 * Routes many unrelated callback interfaces through one class whose final kind, fixed at
 * construction, chooses both what target holds and which branch a multi-purpose callback takes.
 * Constructors either wrap a caller object as target or build a fresh helper: a flag builder, a
 * list, an ID3 scratch buffer, a one-count latch or an XML parser factory. Most methods then cast
 * target to the type they expect, so a method only works on an instance built for it. Ad SDK
 * events become SparseArray messages passed to a holder's callback. Other methods cover the pay
 * switch and weather results, splash gating, crash log cleanup and upload, manifest parsing, text
 * extraction, database wrappers, audio errors, pinch zoom and ID3 peeking.
 */
package app.bridge;

import crashupload.LogFileFilter;
import crashupload.LogUploader;

import display.DisplayTarget;

import stream.ResultCallback;

import audio.AudioErrorTask;
import audio.AudioSinkHolder;
import audio.PlayerHost;

import results.ResultListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.text.format.DateUtils;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import listener.ConfigListener;
import listener.StartListener;
import listener.StopListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.pl;
import com.bytedance.sdk.openadsdk.api.plugin.hf_2;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.valtaza.more.CommonMoreInfoActivity;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectPhotoFragment;

import app.media.adapter.MultiCallbackHandler;

import crashdao.CrashDao;
import crashdb.CrashDbManager;
import crashenv.CrashEnv;
import crashfile.FileUtils;
import crashlog.CrashLogInfo;
import crashrecord.CrashRecord;

import flc.ast.dialog.CoverDialog;
import flc.ast.fragment.HomeFragment;

import picker.PickCallback;
import picker.SelectListener;
import picker.SelectionHolder;

import adlog.AdLog;

import adcallback.AdCallback;
import compare.ResultComparator;
import dataflow.DataListener;
import response.ResponseCallback;
import splash.PlayerDelegate;
import splashad.SplashCallback;
import ui.TitleClickListener;
import ui.VideoListener;

import extractor.PeekInput;
import manifest.ManifestElementParser;
import zoom.ZoomAttacher;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import dom.CDataNode;
import dom.ElementNode;
import dom.Node;
import dom.TextNode;

import textutil.WhitespaceUtil;

import holder.HolderSpec;
import holder.IntHolder;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import stark.common.apis.base.WeatherLivingIndex;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeatherLivingIndex;
import stark.common.core.appconfig.AppConfig;
import stark.common.core.splash.ADBaseSplashActivity;

import gdtadapter.AdHolder;
import gdtadapter.ExpressAd;
import gdtadapter.InitHolder;

import adload.AdErrorHolder;
import adload.AdInfo;
import adload.InterstitialHolder;
import adload.NativeAdHolder;
import adload.NativeHolder;
import adload.NativeItem;
import adload.NativeListItem;
import adload.VideoHolder;

/**
 * Shared callback object; {@code kind} selects which of the implemented callbacks
 * this instance serves and what {@code target} holds.
 */
public final class AdCallbackBridge
        implements
        IReqRetCallback,
        ResultCallback,
        PlayerDelegate,
        TitleClickListener,
        ResultListener,
        ConfigListener,
        StartListener,
        StopListener,
        AdCallback,
        ResultComparator,
        PickCallback,
        SelectListener,
        VideoListener,
        DataListener,
        ResponseCallback,
        NativeADEventListener,
        NativeADMediaListener,
        GDTAppDialogClickListener,
        NativeADUnifiedListener,
        UnifiedInterstitialMediaListener,
        UnifiedInterstitialADListener {

    public static volatile AdCallbackBridge instance;

    /**
     * Picks the branch in onResult, onADClicked, onADLoaded, onNoAD, onVideoError, onVideoInit,
     * onVideoLoading and onVideoStart. For example, 26 makes onADLoaded treat target as a
     * NativeAdHolder and forward only the first ad, while any other value treats it as a
     * NativeHolder and forwards the whole list.
     */
    public final int kind;

    /**
     * Untyped collaborator that each method casts to the type it needs. Calling a method on an
     * instance whose target holds another type throws ClassCastException.
     */
    public Object target;

    /**
     * Stores only the kind and leaves target null, so only methods that never touch target, or
     * that null-check it after the cast as onResult does, can be used.
     */
    public AdCallbackBridge(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Wraps an existing collaborator, such as a fragment, holder, context or database, under a
     * kind chosen by the caller.
     */
    public AdCallbackBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 21 and keeps the string as target.
     */
    public AdCallbackBridge(String target, HashMap map) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 0, with target holding a ContextHolder built from the context.
     */
    public AdCallbackBridge(Context context) {
        this.kind = 0;
        target = new ContextHolder(context);
    }

    /**
     * Kind 20, with target a fresh IntHolder starting at 0; the spec argument serves only to
     * select this overload.
     */
    public AdCallbackBridge(HolderSpec spec) {
        this.kind = 20;
        target = new IntHolder(0);
    }

    /**
     * Builds the helper each kind needs: 7 a FlagSet builder for addFlagIf, 8 a copy-on-write
     * list, 12 a scratch buffer sized to one ID3 header for peekId3Data, and 13 a latch with count
     * 1 for the release callbacks. Any other kind gets an XmlPullParserFactory for parse.
     */
    public AdCallbackBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                target = new FlagSet.Builder();
                return;
            case 8:
                target = new CopyOnWriteArrayList<>();
                return;
            case 12:
                target = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
                return;
            case 13:
                target = new CountDownLatch(1);
                return;
            default:
                try {
                    target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Factory failure is rethrown unchecked, keeping the cause, so the constructor
                    // needs no throws clause.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    /**
     * Creates the shelf with an empty second argument and registers it with the shared
     * BookshelfManager. It then appends the shelf to the HomeFragment's adapter so the list shows
     * it without a reload. target must be that HomeFragment.
     */
    @Override
    public void addBookshelf(String name) {
        Bookshelf bs = Bookshelf.createBookShelf(name,"");
        BookshelfManager.getInstance().addCustomBookshelf(bs);
        HomeFragment.getAdapter((HomeFragment) target).addData(bs);
    }

    @Override
    public void attachDisplay(DisplayTarget displayTarget) {
        // target must be a WindowManager; its default display is handed to the caller's display
        // target.
        displayTarget.setDisplay(((WindowManager) target).getDefaultDisplay());
    }

    /**
     * The kind 13 latch starts at 1, so the first call among releaseLatch, releaseOnError and
     * onSuccess opens it. Later calls find the count at zero and change nothing.
     */
    @Override
    public void releaseLatch() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * An error opens the latch exactly as success does, so a waiting thread resumes either way and
     * must learn the outcome elsewhere.
     */
    @Override
    public void releaseOnError(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onComplete() {
    }

    /**
     * Kind 1 handles the pay switch: it stays on unless the fresh bean, or failing that the cached
     * JSON, has value 0. A null result with cached value 0 yields false, and a null result with
     * nothing cached yields true. Any other kind converts a weather living index to the base type.
     */
    @Override
    public void onResult(boolean success, String response, Object result) {
        switch (kind) {
            case 1:
                AppSwitchBean appSwitchBean = (AppSwitchBean) result;
                String key = AppSwitchApi.getCacheKey("getPaySwitch");
                boolean enabled = true;
                if (appSwitchBean != null) {
                    // Fresh answers are cached as JSON under the switch key, so a later null
                    // result can reuse the last known value.
                    SPStaticUtils.put(key, GsonUtils.toJson(appSwitchBean));
                    if (appSwitchBean.value == 0) {
                        enabled = false;
                    }
                } else {
                    // no fresh answer: fall back to the cached switch value
                    String cached = SPStaticUtils.getString(key);
                    if (!TextUtils.isEmpty(cached)) {
                        if (GsonUtils.fromJson(cached, AppSwitchBean.class).value == 0) {
                            enabled = false;
                        }
                    }
                }
                // The caller's callback receives the Boolean decision, not the bean; when target
                // is null nothing is delivered.
                IReqRetCallback apiResCallback = (IReqRetCallback) target;
                if (apiResCallback != null) {
                    apiResCallback.onResult(success, response, enabled);
                    break;
                }
                break;
            default:
                StkWeatherLivingIndex stkWeatherLivingIndex = (StkWeatherLivingIndex) result;
                WeatherLivingIndex weatherLivingIndex = null;
                if (stkWeatherLivingIndex != null) {
                    // Serialising and parsing again carries over fields whose JSON names match
                    // between the two types; a null result is passed on as null.
                    String json = GsonUtils.toJson(stkWeatherLivingIndex);
                    weatherLivingIndex = GsonUtils.fromJson(json, WeatherLivingIndex.class);
                }
                // target must implement ResponseCallback here, and it is then called through the
                // IReqRetCallback signature.
                IReqRetCallback iReqRetCallback = (ResponseCallback) target;
                if (iReqRetCallback != null) {
                    iReqRetCallback.onResult(success, response, weatherLivingIndex);
                    break;
                }
                break;
        }
    }

    /**
     * The selection must hold at least one SelectMediaEntity, and only the first path is passed
     * on. The dialog is dismissed before the listener hears of the pick, and when there is no
     * listener the pick is dropped.
     */
    @Override
    public void onResult(Object selected) {
        List list = (List) selected;
        CoverDialog coverDialog = ((SelectionHolder) target).dialog;
        coverDialog.dismiss();
        if (CoverDialog.getListener(coverDialog) != null) {
            CoverDialog.getListener(coverDialog).onCoverSelected(((SelectMediaEntity) list.get(0)).getPath());
        }
    }

    /**
     * target must be a SelectPhotoFragment that is attached to a PictureSelectActivity; the
     * position is forwarded unchanged to goPreview.
     */
    @Override
    public void openPreview(int position, Object item) {
        SelectMediaEntity selectMediaEntity = (SelectMediaEntity) item;
        SelectPhotoFragment selectPhotoFragment = (SelectPhotoFragment) target;
        PictureSelectActivity pictureSelectActivity = (PictureSelectActivity) selectPhotoFragment.getActivity();
        pictureSelectActivity.goPreview(2, position);
    }

    /**
     * target must be a Context. The method first keeps a history timestamp in preferences: the
     * first call only records the current time, and a later call made more than a day after that
     * timestamp deletes crash_history and resets the time. With scanLogs set, it walks up to 50
     * log files, deleting those already recorded in the crash database and uploading the rest.
     */
    public void cleanCrashLogs(boolean scanLogs) {
        File[] logFiles;
        Context context = (Context) target;
        try {
            SharedPreferences preferences = hf_2.hf(context, "npth", Context.MODE_PRIVATE);
            // -1 marks a missing timestamp, so the first run only stores the current time and
            // deletes nothing.
            long historyTime = preferences.getLong("history_time", -1L);
            if (historyTime < 0L) {
                preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            } else if (System.currentTimeMillis() - historyTime > DateUtils.DAY_IN_MILLIS) {
                // the crash history is dropped once a day
                File file = new File(FileUtils.getCrashRoot(context), "crash_history");
                if (file.exists()) {
                    file.delete();
                }
                preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            // A preference or file error is handed to pl.xj and does not stop the log scan that
            // follows.
            pl.xj(e);
        }
        if (scanLogs) {
            File logDir = new File(FileUtils.getCrashRoot(context), "CrashLogJava");
            if (!logDir.exists()) {
                logFiles = null;
            } else if (TextUtils.isEmpty(".npth")) {
                logFiles = logDir.listFiles();
            } else {
                logFiles = logDir.listFiles(new LogFileFilter(0));
            }
            if (logFiles != null) {
                // Files are sorted in reverse path order, so the highest names come first. The
                // loop stops after 50, so each call handles at most 50 files.
                Arrays.sort(logFiles, Collections.reverseOrder());
                for (int i = 0; i < logFiles.length && i < 50; i++) {
                    File logFile = logFiles[i];
                    try {
                        CrashDbManager dbManager = CrashDbManager.getInstance();
                        String absolutePath = logFile.getAbsolutePath();
                        boolean recorded;
                        // The manager is locked while its dao and database are read, so the check
                        // sees a matching pair. A missing dao counts as not recorded.
                        synchronized (dbManager) {
                            CrashDao dao = (CrashDao) dbManager.dao;
                            if (dao != null) {
                                recorded = dao.hasRecord((SQLiteDatabase) dbManager.database, absolutePath);
                            } else {
                                recorded = false;
                            }
                        }
                        // A recorded file has already been uploaded, so here it is only deleted.
                        if (recorded) {
                            if (logFile.exists()) {
                                logFile.delete();
                            }
                        } else {
                            // A log that cannot be read, or that has no JSON body, is left in
                            // place for a later scan.
                            CrashLogInfo logInfo = FileUtils.readCrashLog(logFile.getAbsolutePath());
                            if (logInfo != null) {
                                JSONObject jSONObject = (JSONObject) logInfo.body;
                                if (jSONObject != null) {
                                    // The body is tagged with upload_scene launch_scan and sent to
                                    // the log's own url with its options. A response code of 0
                                    // counts as success, and on success the file is deleted.
                                    String name = logFile.getName();
                                    if (!name.startsWith("launch_") && !name.startsWith("anr_")
                                            && (name.startsWith("java_") && jSONObject.optInt("is_dart") != 1)) {
                                        jSONObject.optInt("isJava");
                                    }
                                    ((JSONObject) logInfo.body).put("upload_scene", "launch_scan");
                                    // uploaded but not deletable: remember the file so it is not sent again
                                    if (LogUploader.upload((String) logInfo.url, jSONObject.toString(), logInfo.options).code == 0
                                            && !(logFile.exists() && logFile.delete())) {
                                        // The stored path must be the same absolute path that
                                        // hasRecord matches on, or the next scan would upload the
                                        // file again. With no dao the record is skipped.
                                        CrashDbManager recordManager = CrashDbManager.getInstance();
                                        String recordPath = logFile.getAbsolutePath();
                                        CrashRecord crashRecord = new CrashRecord();
                                        crashRecord.path = recordPath;
                                        crashRecord.time = System.currentTimeMillis();
                                        synchronized (recordManager) {
                                            CrashDao d = (CrashDao) recordManager.dao;
                                            if (d != null) {
                                                d.insert((SQLiteDatabase) recordManager.database, crashRecord);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one file is swallowed so the remaining files are still
                        // handled.
                        Context appContext = CrashEnv.context;
                    }
                }
            }
        }
    }

    @Override
    public boolean checkReady() {
        // Readiness comes straight from the wrapped PlayerDelegate.
        return ((PlayerDelegate) target).checkReady();
    }

    @Override
    public void showSplash(ADBaseSplashActivity aDBaseSplashActivity,
                           FrameLayout frameLayout, String source, SplashCallback adCallback) {
        // The splash is shown only when the activity is not blocked, ads are enabled and the
        // device passes the real-user check. Otherwise onFinish is called at once so the launch
        // flow is not left waiting for an ad.
        AppConfig inst = AppConfig.getInstance();
        if (!inst.isAdBlocked(aDBaseSplashActivity) && inst.isAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            ((PlayerDelegate) target).showSplash(aDBaseSplashActivity, frameLayout, source, adCallback);
        } else {
            adCallback.onFinish();
        }
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) target).newPullParser();
            parser.setInput(input, null);
            return new ManifestElementParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw ParserException.createForMalformedManifest(null, e);
        }
    }

    @Override
    public void appendText(Node node, int depth) {
        StringBuilder sb = (StringBuilder) target;
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            String text = textNode.getWholeText();
            if (!ElementNode.preserveWhitespace(textNode.parentNode) && !(textNode instanceof CDataNode)) {
                WhitespaceUtil.appendNormalised(sb, text, TextNode.lastCharIsWhitespace(sb));
                return;
            }
            sb.append(text);
            return;
        }
        if (node instanceof ElementNode) {
            ElementNode element = (ElementNode) node;
            // A block element or br adds one space, and only after some text that does not already
            // end in whitespace. For example, "a" followed by a p element gives "a ", while an
            // empty buffer stays empty.
            if (sb.length() > 0 && (element.tag.block || element.normalName().equals("br"))
                    && !TextNode.lastCharIsWhitespace(sb)) {
                sb.append(' ');
            }
        }
    }

    @Override
    public void appendSpace(Node node, int depth) {
        if (node instanceof ElementNode) {
            ElementNode element = (ElementNode) node;
            Node next = node.nextSibling();
            if (element.tag.block && (next instanceof TextNode
                    || next instanceof ElementNode && !((ElementNode) next).tag.formatAsBlock)) {
                StringBuilder sb = (StringBuilder) target;
                if (!TextNode.lastCharIsWhitespace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    /**
     * Adds the flag to the kind 7 FlagSet builder only when add is true, so callers can build a
     * set from conditions without writing their own ifs.
     */
    public void addFlagIf(int flag, boolean add) {
        FlagSet.Builder builder = (FlagSet.Builder) target;
        if (add) {
            builder.add(flag);
        }
    }

    /**
     * These wrappers act on the SQLiteDatabase held in target. beginTransaction must be paired
     * with endTransaction, and markTransactionSuccessful must be called between them, or the work
     * is rolled back.
     */
    public void beginTransaction() {
        ((SQLiteDatabase) target).beginTransaction();
    }

    public MultiCallbackHandler compile(String sql) {
        // The compiled statement is wrapped in a MultiCallbackHandler with kind 17.
        return new MultiCallbackHandler(((SQLiteDatabase) target).compileStatement(sql), 17);
    }

    public void endTransaction() {
        ((SQLiteDatabase) target).endTransaction();
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) target).execSQL(sql);
    }

    public void markTransactionSuccessful() {
        ((SQLiteDatabase) target).setTransactionSuccessful();
    }

    /**
     * Logs the sink error, then posts it as an AudioErrorTask to the sink holder's handler so it
     * is reported on that handler's thread. With no handler the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioSinkHolder sinkHolder = ((PlayerHost) target).sinkHolder;
        Handler handler = sinkHolder.handler;
        if (handler != null) {
            handler.post(new AudioErrorTask(sinkHolder, error, 1));
        }
    }

    /**
     * Scales the attacher's matrix about the gesture's focus point and then reapplies it to the
     * view. For example, at maximum scale a factor of 1.1 is ignored, while 0.9 still shrinks the
     * image.
     */
    public void onScale(float scaleFactor, float focusX, float focusY) {
        ZoomAttacher attacher = (ZoomAttacher) target;
        // zoom in only below the maximum scale; zooming out is always allowed
        if (!(attacher.getScale() < attacher.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        attacher.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        attacher.applyMatrix();
    }

    /**
     * Peeks over consecutive ID3 tags at the start of the input, decoding only the first and
     * skipping the others. It then leaves the peek position just past all the tags, so the caller
     * can look at what follows. Returns null when the input does not start with a tag.
     */
    public Metadata peekId3Data(PeekInput input, Id3Decoder.FramePredicate framePredicate) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) target;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Running out of input mid-header ends the scan, keeping whatever was found so
                // far.
                input.peekFully(scratch.getData(), 0, Id3Decoder.ID3_HEADER_LENGTH, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }
            // Skips the version and flag bytes to reach the size, a synchsafe integer that does
            // not count the header.
            scratch.skipBytes(3);
            int tagLength = scratch.readSynchSafeInt();
            // For example, a tag size of 1000 with a 10-byte header means the whole tag spans 1010
            // bytes.
            int frameLength = tagLength + Id3Decoder.ID3_HEADER_LENGTH;
            if (metadata == null) {
                byte[] id3Data = new byte[frameLength];
                System.arraycopy(scratch.getData(), 0, id3Data, 0, Id3Decoder.ID3_HEADER_LENGTH);
                input.peekFully(id3Data, Id3Decoder.ID3_HEADER_LENGTH, tagLength, false);
                metadata = new Id3Decoder(framePredicate).decode(id3Data, frameLength);
            } else {
                input.advancePeekPosition(tagLength, false);
            }
            peekedBytes += frameLength;
        }
        // Resetting and then advancing makes the final peek position exactly the total length of
        // all the tags, whatever position the loop left.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedBytes, false);
        return metadata;
    }

    @Override
    public void onLeftClick(View view) {
        ((CommonMoreInfoActivity) target).onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Forwards the pressed button to the init config's callback as a SparseArray holding the
     * button under 8095. Without a config or a callback the click is dropped.
     */
    @Override
    public void onButtonClick(int button) {
        InitHolder initHolder = (InitHolder) target;
        MediationInitConfig initConfig = initHolder.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, button);
            initHolder.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    @Override
    public void onADClicked() {
        // Kind 23 tells the ExpressAd about the click. Any other kind logs it and sends an event
        // to the interstitial AdInfo's callback, which is skipped while the ad info is missing, as
        // it is until onADReceive creates it.
        switch (kind) {
            case 23:
                ((ExpressAd) target).notifyOnClickAd();
                return;

            default:
                AdLog.log("onADClicked");
                AdInfo adInfo = ((InterstitialHolder) target).adInfo;
                if (adInfo != null && adInfo.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60004, sparseArray, -99999987, -99999985, Void.class);
                    adInfo.callback.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onADClosed() {
        // Closing is reported to the same AdInfo callback with its own event code; nothing is sent
        // before onADReceive has created the ad info.
        AdLog.log("onADClose");
        AdInfo adInfo = ((InterstitialHolder) target).adInfo;
        if (adInfo != null && adInfo.callback != null) {
            SparseArray sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60006, sparseArray, -99999987, -99999985, Void.class);
            adInfo.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        ((ExpressAd) target).notifyOnShowAd();
    }

    @Override
    public void onADExposure() {
        // Exposure is sent to the interstitial callback with its own event code, again only once
        // the ad info and its callback exist.
        AdLog.log("onADExposure");
        AdInfo adInfo = ((InterstitialHolder) target).adInfo;
        if (adInfo != null && adInfo.callback != null) {
            SparseArray sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60009, sparseArray, -99999987, -99999985, Void.class);
            adInfo.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADLeftApplication() {
        // Leaving the app is reported with its own event code under the same ad info and callback
        // guard.
        AdLog.log("onADLeftApplication");
        AdInfo adInfo = ((InterstitialHolder) target).adInfo;
        if (adInfo != null && adInfo.callback != null) {
            SparseArray sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60012, sparseArray, -99999987, -99999985, Void.class);
            adInfo.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADLoaded(List list) {
        // Each ad that is passed on is wrapped with shown set to false and its own
        // MultiCallbackHandler, 28 for a single item and 29 for list items, so later events reach
        // that item.
        switch (kind) {
            case 26: {
                AdLog.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                        .append(list != null ? list.size() : 0).toString());
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                // A null or empty list sends nothing, and when more than one ad arrives only the
                // first is passed on.
                if (nativeAdHolder.callback != null && list != null && list.size() > 0) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60000);
                    sparseArray.put(-99999985, null);
                    NativeUnifiedADData adData = (NativeUnifiedADData) list.get(0);
                    NativeItem nativeItem = new NativeItem();
                    nativeItem.shown = false;
                    nativeItem.eventHandler = new MultiCallbackHandler(nativeItem, 28);
                    nativeItem.adData = adData;
                    sparseArray.put(50005, nativeItem);
                    nativeAdHolder.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLog.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                        .append(list != null ? list.size() : 0).toString());
                NativeHolder nativeHolder = (NativeHolder) target;
                // Unlike kind 26, an empty list is still forwarded as an empty item list; only a
                // null list or a missing callback sends nothing.
                if (nativeHolder.callback != null && list != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60000);
                    sparseArray.put(-99999985, null);
                    int size = list.size();
                    ArrayList items = new ArrayList<>(size);
                    for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                        NativeListItem listItem = new NativeListItem();
                        listItem.shown = false;
                        listItem.eventHandler = new MultiCallbackHandler(listItem, 29);
                        listItem.adData = adData;
                        items.add(listItem);
                    }
                    sparseArray.put(50015, items);
                    nativeHolder.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onADOpened() {
        // Opening is reported with its own event code to the interstitial ad info's callback,
        // under the same guard as the other interstitial events.
        AdLog.log("onADOpened");
        AdInfo adInfo = ((InterstitialHolder) target).adInfo;
        if (adInfo != null && adInfo.callback != null) {
            SparseArray sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60011, sparseArray, -99999987, -99999985, Void.class);
            adInfo.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADReceive() {
        // Creates the AdInfo holding the interstitial ad once, on the first receipt, and reuses it
        // on later ones. Because the click, close, exposure, open and leave callbacks only act on
        // an existing ad info, this call must come first.
        AdLog.log("adn onADReceive");
        InterstitialHolder interstitialHolder = (InterstitialHolder) target;
        if (interstitialHolder.callback != null) {
            if (interstitialHolder.adInfo == null) {
                UnifiedInterstitialAD interstitialAd = interstitialHolder.interstitialAd;
                AdInfo adInfo = new AdInfo();
                adInfo.interstitialAd = interstitialAd;
                interstitialHolder.adInfo = adInfo;
            }
            SparseArray sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, interstitialHolder.adInfo);
            interstitialHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onNoAD(AdError adError) {
        // Kind 26 delegates to NativeAdHolder.notifyError. Kind 27 and every other kind wrap
        // adError in an AdErrorHolder and send it to the list holder's or the interstitial
        // holder's callback. With no callback nothing is sent.
        switch (kind) {
            case 26:
                AdLog.log("onNoAD adError = " + adError);
                NativeAdHolder.notifyError((NativeAdHolder) target, adError);
                return;
            case 27: {
                AdLog.log("onNoAD adError = " + adError);
                NativeHolder nativeHolder = (NativeHolder) target;
                if (nativeHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorHolder(adError));
                    nativeHolder.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLog.log("adnOnError adError = " + adError);
                InterstitialHolder interstitialHolder = (InterstitialHolder) target;
                if (interstitialHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorHolder(adError));
                    interstitialHolder.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoClicked() {
        // Logs the click through MediationApiLog under the AdHolder's tag, for any kind.
        MediationApiLog.i(((AdHolder) target).tag, "onVideoClicked");
    }

    @Override
    public void onVideoComplete() {
        // Completion is sent to the VideoHolder's callback and is dropped when there is no
        // callback.
        AdLog.log("onVideoComplete");
        VideoHolder videoHolder = (VideoHolder) target;
        if (videoHolder.callback != null) {
            SparseArray sparseArray = new SparseArray<>();
            com.bytedance.sdk.component.adexpress.dynamic.interact.a_2.q(60005, sparseArray, -99999987, -99999985, Void.class);
            videoHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError adError) {
        // Kind 24 does nothing with video errors. Other kinds send the error to the VideoHolder's
        // callback, putting Void.class rather than null in the -99999985 slot, unlike onNoAD.
        switch (kind) {
            case 24:
                break;
            default: {
                AdLog.log("onVideoError adError = " + adError);
                VideoHolder videoHolder = (VideoHolder) target;
                if (videoHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorHolder(adError));
                    videoHolder.callback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoInit() {
        // Only kind 24 logs initialisation; other kinds return without touching target.
        switch (kind) {
            case 24:
                MediationApiLog.i(((AdHolder) target).tag, "onVideoInit: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        // Casts target to AdHolder whatever the kind, so an instance without an AdHolder target
        // fails here.
        MediationApiLog.i(((AdHolder) target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        // Only kind 24 logs loading; other kinds return without touching target.
        switch (kind) {
            case 24:
                MediationApiLog.i(((AdHolder) target).tag, "onVideoLoading: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
        // Logs under the AdHolder's tag for every kind, so target must be an AdHolder.
        MediationApiLog.i(((AdHolder) target).tag, "onVideoReady");
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        // Only kind 24 logs the start; other kinds return without touching target.
        switch (kind) {
            case 24:
                MediationApiLog.i(((AdHolder) target).tag, "onVideoStart");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoStop() {
        // Like onVideoReady, this logs for every kind and needs an AdHolder target.
        MediationApiLog.i(((AdHolder) target).tag, "onVideoStop");
    }

}
