/*
 * Robolectric tests that wrap many different targets in AdCallbackBridge and MultiCallbackHandler,
 * each with an integer the test picks per scenario, then fire callback methods and check what
 * reaches the targets. Results are observed through recording lambdas, shared preferences, files
 * under the crash root, a local HTTP server, SQLite databases and the main looper. Several tests
 * touch process-wide state such as the AppConfig and CrashDbManager singletons and the static
 * TimeSync flag, so each sets the values it relies on before acting.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adload.*;
import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.*;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.*;
import android.util.SparseArray;
import android.view.Display;
import android.widget.ImageView;
import app.bridge.AdCallbackBridge;
import app.media.adapter.MultiCallbackHandler;
import audio.*;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.util.FlagSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sun.net.httpserver.HttpServer;
import converter.StringConverterFactory;
import crashdb.CrashDbManager;
import crashfile.FileUtils;
import dash.*;
import dom.*;
import extractor.PeekInput;
import gdt.*;
import gdtadapter.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import loader.Loader;
import manifest.StreamManifest;
import com.google.android.exoplayer2.*;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;
import posting.PostedTask;
import session.SessionManager;
import source.SequenceableLoader;
import splash.PlayerDelegate;
import stark.common.apis.base.*;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.*;
import stark.common.core.appconfig.AppConfig;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import streaming.StreamLoadable;
import util.TimeSync;
import zoom.ZoomAttacher;

@RunWith(RobolectricTestRunner.class)
public class CallbackHubsTest {
    /**
     * The Robolectric application, used for preferences, system services and the crash folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesStoreTheFreshBeanAndFallBackToTheCache() {
        List<Object> got = new ArrayList<>();
        // Records each delivered result in order, so the assertions read it as a sequence.
        IReqRetCallback<Object> callback = (success, msg, result) -> got.add(result);
        var pay = new AdCallbackBridge(callback, 1);
        var free = new MultiCallbackHandler(callback, 2);
        var off = new AppSwitchBean();
        var on = new AppSwitchBean();
        on.value = 1;
        // Expected: null with nothing stored gives true, off gives false, and the next null
        // repeats the stored false.
        for (Object bean : new Object[]{null, off, null}) pay.onResult(true, "", bean);
        // Here off gives false, on gives true, and the trailing null repeats true.
        for (Object bean : new Object[]{off, on, null}) free.onResult(true, "", bean);
        assertEquals(Arrays.asList(true, false, false, false, true, true), got);
        // The pay switch's bean with value 0 is expected in preferences as JSON.
        assertEquals("{\"value\":0}", SPStaticUtils.getString("app_switch_getPaySwitch"));
    }

    @Test
    public void weatherAndJokesBecomeApiBeans() {
        List<Object> got = new ArrayList<>();
        var index = new StkWeatherLivingIndex();
        index.name = "uv";
        var joke = new StkJokeBean();
        joke.setContent("a&nbsp;b");
        // Each bridge gets one input; results land as index, null, joke list, null in that order.
        for (Object in : new Object[]{index, null}) new AdCallbackBridge((response.ResponseCallback) (s, m, r) -> got.add(r), 0).onResult(true, "", in);
        for (Object in : new Object[]{List.of(joke), null}) new MultiCallbackHandler((joke.JokeCallback) (s, m, r) -> got.add(r), 0).onResult(true, "", in);
        assertEquals("uv", ((WeatherLivingIndex) got.get(0)).name);
        // The HTML entity in the joke content is expected to be stripped, leaving "ab".
        assertEquals("ab", ((List<JokeBean>) got.get(2)).get(0).content);
        assertTrue(got.get(1) == null && got.get(3) == null);
    }

    @Test
    public void splashShowsOnlyWithAdsOnARealDevice() {
        int[] shown = {0};
        var bridge = new AdCallbackBridge(new PlayerDelegate() {
            // Ready only after the splash has been shown at least once.
            public boolean checkReady() { return shown[0] > 0; }

            public void showSplash(ADBaseSplashActivity a, android.widget.FrameLayout f, String s, splashad.SplashCallback c) { shown[0]++; }
        }, 3);
        int finished = 0;
        // Iterations: 0 passes every check, 1 disables ads, 2 sets the blocked flag, 3 sets a
        // generic fingerprint.
        for (int i = 0; i < 4; i++) {
            AppConfig.getInstance().adEnabled = i != 1;
            app.getSharedPreferences("app_config", 0).edit().putBoolean("ad_blocked", i == 2).commit();
            if (i == 3) ShadowBuild.setFingerprint("generic/sdk_phone");
            var activity = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
            bridge.showSplash(activity, null, "launch", activity);
            // An activity whose splash is skipped is expected to finish itself.
            if (activity.isFinishing()) finished++;
        }
        // Only iteration 0 shows; the other three finish, and checkReady is delegated.
        assertTrue(shown[0] == 1 && bridge.checkReady() && finished == 3);
    }

    @Test
    public void crashLogsAreUploadedOnceAndTheHistoryResetDaily() throws Exception {
        var bridge = new AdCallbackBridge(app, 10);
        // The first call stamps history_time in the npth preferences.
        bridge.cleanCrashLogs(false);
        long first = app.getSharedPreferences("npth", 0).getLong("history_time", -1);
        var history = new File(FileUtils.getCrashRoot(app), "crash_history");
        var dir = new File(FileUtils.getCrashRoot(app), "CrashLogJava");
        dir.mkdirs();
        history.createNewFile();
        // Moves the stamp back one day plus 1 ms (86400000 + 1), so the next call sees the history
        // as expired.
        app.getSharedPreferences("npth", 0).edit().putLong("history_time", first - 86400001L).commit();
        bridge.cleanCrashLogs(false);
        // The expired history file is expected to be deleted.
        assertTrue(first > 0 && !history.exists());

        File sent = new File(dir, "1.npth"), gone = new File(dir, "2.npth"), refused = new File(dir, "3.npth");
        // Vector, because the server thread adds while the test thread reads.
        List<String> bodies = new Vector<>();
        // Port 0 lets the system pick a free port, read back below.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            if (path.equals("/gone")) gone.delete(); // sent, but there is no file left to delete
            // Path /refuse answers 500, every other path 200, with no response body.
            exchange.sendResponseHeaders(path.equals("/refuse") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each entry is a file name and the server path its log posts to; the last rewrites 2.npth
        // after the server deleted it.
        for (String name : new String[]{"1.npth:ok", "2.npth:gone", "3.npth:refuse", "note.txt:ok", "2.npth:gone"}) {
            String[] log = name.split(":");
            // Each log file is JSON holding the target url and the body to post.
            Files.write(new File(dir, log[0]).toPath(), ("{\"url\":\"" + base + "/" + log[1] + "\",\"body\":{\"n\":\"" + log[0] + "\"}}").getBytes());
            // Scans once, after the four distinct files exist.
            if (log[0].equals("note.txt")) bridge.cleanCrashLogs(true);
        }
        // Three .npth logs were posted; note.txt was not.
        assertEquals(3, bodies.size());
        // The first body received is 3.npth's, with an upload_scene field added.
        assertTrue(bodies.get(0).contains("\"n\":\"3.npth\"") && bodies.get(0).contains("\"upload_scene\":\"launch_scan\""));
        // Accepted 1.npth is removed, refused 3.npth is kept, and 2.npth exists again through the
        // rewrite.
        assertTrue(!sent.exists() && refused.exists() && gone.exists() && new File(dir, "note.txt").exists());
        var db = CrashDbManager.getInstance();
        // The gone log's path is recorded while the refused one is not.
        assertTrue(db.dao.hasRecord(db.database, gone.getPath()) && !db.dao.hasRecord(db.database, refused.getPath()));
        bridge.cleanCrashLogs(true);
        server.stop(0);
        assertFalse(gone.exists()); // already recorded: deleted, not sent again
        // The second scan posts only the refused log again, making four bodies.
        assertEquals(4, bodies.size());
    }

    @Test
    public void smoothStreamingManifestIsParsed() throws IOException {
        // TimeScale is absent, so 10000000 is expected; IsLive="TRUE" parses as true.
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"1\" Duration=\"500\" IsLive=\"TRUE\">"
                + "<StreamIndex Type=\"video\" Name=\"v\" Url=\"q/{bitrate}\"><QualityLevel/><QualityLevel/><c d=\"1\"/></StreamIndex>"
                + "<StreamIndex Type=\"audio\"><QualityLevel/></StreamIndex></SmoothStreamingMedia>";
        var bridge = new AdCallbackBridge(0x7fff);
        var manifest = (StreamManifest) bridge.parse(Uri.EMPTY, new ByteArrayInputStream(xml.getBytes()));
        var video = manifest.streamIndexes.get(0);
        assertEquals("2 1 500 10000000 true 2", manifest.majorVersion + " " + manifest.minorVersion + " " + manifest.duration
                + " " + manifest.timeScale + " " + manifest.isLive + " " + manifest.streamIndexes.size());
        // The video stream has two QualityLevel elements and one c element.
        assertEquals("video v q/{bitrate} 2 1", video.type + " " + video.name + " " + video.url + " " + video.qualityLevels + " " + video.chunks);
        // A truncated document must fail with an IOException.
        assertThrows(IOException.class, () -> bridge.parse(Uri.EMPTY, new ByteArrayInputStream("<Smooth".getBytes())));
    }

    /**
     * appendText runs before a node's children and appendSpace after them, as in a document walk.
     */
    private static void walk(AdCallbackBridge bridge, Node node) {
        bridge.appendText(node, 0);
        if (node instanceof ElementNode) {
            for (Node child : ((ElementNode) node).children) walk(bridge, child);
        }
        bridge.appendSpace(node, 0);
    }

    @Test
    public void textIsNormalisedAndBlocksAreSpaced() {
        var body = new ElementNode("BODY")
                .appendChild(new ElementNode("p").appendChild(new TextNode("  one \n  two ")))
                .appendChild(new ElementNode("div").appendChild(new TextNode("three")))
                .appendChild(new TextNode("four"))
                .appendChild(new ElementNode("br"))
                .appendChild(new ElementNode("pre").appendChild(new TextNode(" a  b")))
                .appendChild(new CDataNode("c  d"));
        var sb = new StringBuilder();
        walk(new AdCallbackBridge(sb, 11), body);
        // Ordinary whitespace runs collapse to one space while pre and CDATA text keep theirs.
        assertEquals(" one two three four  a  b c  d", sb.toString());
    }

    @Test
    public void id3TagIsPeekedAndDecoded() throws IOException {
        // A tag starting with ID3 holding one TIT2 frame, zero-padded to 40 bytes.
        byte[] input = Arrays.copyOf("ID3\4\0\0\0\0\0\21TIT2\0\0\0\6\0\0\3Hello".getBytes(), 40);
        var peek = new PeekInput(input);
        var metadata = new AdCallbackBridge(12).peekId3Data(peek, null);
        // One frame with value Hello is expected, and the peek position left at 27.
        assertEquals("1 Hello 27", metadata.length() + " " + ((TextInformationFrame) metadata.get(0)).values.get(0) + " " + peek.peekPosition);
        var audio = new PeekInput(new byte[12]);
        // Twelve zero bytes hold no tag: a null result and the peek position still at 0.
        assertTrue(new AdCallbackBridge(12).peekId3Data(audio, null) == null && audio.peekPosition == 0);
    }

    @Test
    public void smallCallbacks() {
        var flags = new AdCallbackBridge(7);
        // Only flags added with true are expected in the built set.
        flags.addFlagIf(3, true);
        flags.addFlagIf(5, false);
        FlagSet set = ((FlagSet.Builder) flags.target).build();
        var latch = new AdCallbackBridge(13);
        // The latch target is expected to count down to zero.
        latch.releaseLatch();
        assertTrue(set.contains(3) && !set.contains(5) && ((CountDownLatch) latch.target).getCount() == 0);
        Display[] display = new Display[1];
        // The display comes from the WindowManager; the default display is expected.
        new AdCallbackBridge(app.getSystemService(android.view.WindowManager.class), 14).attachDisplay(d -> display[0] = d);
        assertEquals(Display.DEFAULT_DISPLAY, display[0].getDisplayId());

        // In-memory database; the bridge forwards each SQL call in order.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        var sql = new AdCallbackBridge(db, 15);
        sql.execSql("CREATE TABLE t (n INTEGER, s TEXT)");
        sql.beginTransaction();
        var statement = sql.compile("INSERT INTO t VALUES (?, ?)");
        statement.bindLong(1, 7);
        statement.bindString(2, "x");
        ((SQLiteStatement) statement.target).executeInsert();
        // Marking success before endTransaction is expected to commit the row, so the query finds
        // n = 7.
        sql.markTransactionSuccessful();
        sql.endTransaction();
        assertEquals(7, DatabaseUtils.longForQuery(db, "SELECT n FROM t WHERE s = 'x'", null));

        var holder = new AudioSinkHolder();
        holder.handler = new Handler(Looper.getMainLooper());
        Exception[] delivered = new Exception[1];
        holder.listener = e -> delivered[0] = e;
        Exception error = new IllegalStateException();
        // The error is expected to reach the listener through the holder's main-thread handler,
        // not at once.
        new AdCallbackBridge(new PlayerHost(holder), 16).onAudioSinkError(error);
        var posted = MultiCallbackHandler.forHandler(holder.handler);
        posted.notifyPostedRunnables();
        // Still undelivered, as the main looper has not run yet.
        assertNull(delivered[0]);
        // Running the looper delivers the error, and the first recorded PostedTask is expected to
        // have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered[0] == error && ((PostedTask) ((List<?>) posted.target).get(0)).ran);

        var zoom = new ZoomAttacher(new ImageView(app));
        zoom.maxScale = 2f;
        float[] seen = new float[4];
        // Steps 1.5, 1.5, 1.5, 0.5 from scale 1 trace 1.5, 2.25 (accepted though above maxScale
        // 2), 2.25 (refused once past 2), then 1.125.
        for (int i = 0; i < 4; i++) {
            new AdCallbackBridge(zoom, 17).onScale(i < 3 ? 1.5f : 0.5f, 0, 0);
            seen[i] = zoom.getScale();
        }
        assertArrayEquals(new float[]{1.5f, 2.25f, 2.25f, 1.125f}, seen, 1e-4f);
    }

    @Test
    public void translateHelperUsesTheAppServer() {
        // The helper's service is expected to point at the app server base URL.
        assertEquals(AppServerConst.getBaseUrl(), ((BdTranslateApiHelper) new MultiCallbackHandler(0).target).service.baseUrl);
    }

    @Test
    public void headersGetCanonicalNames() {
        var headers = new MultiCallbackHandler("ua/1", "s1", 3);
        // Lower-case names are canonicalised, a missing space after the colon is fine, and a line
        // without a colon is dropped.
        headers.parseHeaderLines(Arrays.asList("content-length: 5", "cseq:4", "no header"));
        // Constructor values come first: User-Agent, CSeq 3 joined by the parsed 4, and Session.
        assertEquals("{User-Agent=[ua/1], CSeq=[3, 4], Session=[s1], Content-Length=[5]}",
                ((MultiCallbackHandler) headers.target).target.toString());
        // A null session adds no Session header.
        assertFalse(((Map<?, ?>) ((MultiCallbackHandler) new MultiCallbackHandler("ua", null, 1).target).target).containsKey("Session"));
    }

    // its next load position moves on by 10 at each load up to positionUs
    private static SequenceableLoader loader(long[] next) {
        // next[0] is the next load position, with Long.MIN_VALUE meaning finished, and next[1]
        // keeps the last reevaluateBuffer argument.
        return new SequenceableLoader() {
            public long getNextLoadPositionUs() { return next[0]; }

            public long getBufferedPositionUs() { return next[0]; }

            public void reevaluateBuffer(long positionUs) { next[1] = positionUs; }

            public boolean isLoading() { return next[0] != Long.MIN_VALUE; }

            public boolean continueLoading(long positionUs) { return next[0] <= positionUs && (next[0] += 10) > 0; }
        };
    }

    @Test
    public void loadersConverterSubtitleAndLabels() throws IOException {
        long[] a = {0, 0}, b = {5, 0}, done = {Long.MIN_VALUE, 0};
        var loaders = new MultiCallbackHandler(new SequenceableLoader[]{loader(a), loader(b), loader(done)}, 19);
        // With target 20, a loads at 0, 10 and 20, ending at 30; b loads at 5 and 15, ending at
        // 25; the finished loader is left out.
        assertTrue(loaders.continueLoading(20));
        // Buffered and next positions are expected as the lowest active value, 25.
        assertArrayEquals(new long[]{30, 25, 25, 25}, new long[]{a[0], b[0], loaders.getBufferedPositionUs(), loaders.getNextLoadPositionUs()});
        loaders.reevaluateBuffer(7);
        assertTrue(a[1] == 7 && loaders.isLoading());
        // With only a finished loader nothing can load, so the result is false.
        assertFalse(new MultiCallbackHandler(new SequenceableLoader[]{loader(done)}, 19).continueLoading(99));

        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), "héllo".getBytes(StandardCharsets.UTF_16));
        // Bytes written in UTF-16 decode back to the same text with the configured charset.
        assertEquals("héllo", new StringConverterFactory("UTF-16").responseBodyConverter(String.class, null, null).convert(body));

        // A single cue list, expected to cover event time 0 onward.
        var subtitle = new MultiCallbackHandler(new ArrayList<>(List.of("cue")));
        assertEquals(List.of("cue"), subtitle.getCues(3));
        assertEquals(List.of(), subtitle.getCues(-1));
        // One event at time 0: the next index from -1 is 0, and from 0 there is none, so -1.
        assertArrayEquals(new long[]{1, 0, 0, -1}, new long[]{subtitle.getEventTimeCount(), subtitle.getEventTime(0),
                subtitle.getNextEventTimeIndex(-1), subtitle.getNextEventTimeIndex(0)});
        // Indexes past the last event are rejected.
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));

        var names = new MultiCallbackHandler(RuntimeEnvironment.getApplication().getResources());
        var format = new Format.Builder().setLanguage("fr").setRoleFlags(2 | 8 | 64).build();
        // The language name comes first, then one label per role flag, joined by commas.
        assertEquals("French, Alternate, Commentary, CC", names.getAudioTrackLabel(format));
        format = new Format.Builder().setLanguage("und").setLabel("Main").build();
        // With an undetermined language the format's own label is expected.
        assertEquals("Main", names.getAudioTrackLabel(format));

        var settings = new AudioSettings();
        settings.contentType = 2; // music
        settings.usage = 4; // alarm
        settings.allowedCapturePolicy = 2; // by system
        settings.spatializationBehavior = 1; // never
        var attributes = (AudioAttributes) new MultiCallbackHandler(settings).target;
        // Each setting is expected to reach the built AudioAttributes unchanged.
        assertArrayEquals(new int[]{2, 4, 2, 1}, new int[]{attributes.getContentType(), attributes.getUsage(),
                attributes.getAllowedCapturePolicy(), attributes.getSpatializationBehavior()});
    }

    @Test
    public void timeSyncFinishesAndDrmManagers() {
        var source = new DashSource();
        var resolver = new TimeOffsetResolver(source);
        resolver.offsetMs = 42;
        var handler = new MultiCallbackHandler(resolver, 0);
        // TimeSync is static, so the test sets it explicitly before each completion.
        TimeSync.initialized = false;
        handler.onLoadCompleted(new StreamLoadable(), 1, 1);
        // Before sync finishes the manifest is processed but the offset stays Long.MIN_VALUE.
        assertTrue(source.manifestProcessed && source.elapsedRealtimeOffsetMs == Long.MIN_VALUE);
        TimeSync.initialized = true;
        handler.onLoadCompleted(new StreamLoadable(), 1, 1);
        // Once synced, the resolver's offset of 42 reaches the source.
        assertEquals(42, source.elapsedRealtimeOffsetMs);
        source.manifestProcessed = false;
        // A load error yields DONT_RETRY, processes the manifest and schedules a refresh.
        assertSame(Loader.DONT_RETRY, handler.onLoadError(new StreamLoadable(), 1, 1, new IOException(), 1));
        assertTrue(source.manifestProcessed && source.refreshScheduled);
        var entry = MediaItem.fromUri("a");
        var configuration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).build();
        // An item with no DRM configuration is expected to get SessionManager.NONE.
        assertSame(SessionManager.NONE, handler.buildEmptyResult(entry));
        // The built manager keeps the same configuration instance.
        assertSame(configuration, MultiCallbackHandler.createDrmSessionManager(configuration).configuration);
    }

    private static void call(Object hub, String callback) throws ReflectiveOperationException {
        // Invokes a public no-argument method by name, so loops can fire a family of callbacks.
        hub.getClass().getMethod(callback).invoke(hub);
    }

    @Test
    public void adEventsReachTheHolderCallbacks() throws ReflectiveOperationException {
        List<SparseArray<Object>> got = new ArrayList<>();
        // Every event array lands in got; the assertions index it in call order.
        Function callback = array -> got.add((SparseArray<Object>) array);
        var error = new AdError(3, "none");
        var interstitial = new InterstitialHolder();
        interstitial.callback = callback;
        interstitial.interstitialAd = new UnifiedInterstitialAD();
        var bridge = new AdCallbackBridge(interstitial, 22);
        bridge.onADReceive();
        // Wired after onADReceive; the following interstitial events are expected to report
        // through it.
        interstitial.adInfo.callback = callback;
        for (String event : "Exposure Clicked Closed Opened LeftApplication".split(" ")) call(bridge, "onAD" + event);
        bridge.onNoAD(error);
        var single = new NativeAdHolder();
        var list = new NativeHolder();
        var video = new VideoHolder();
        single.callback = list.callback = video.callback = callback;
        new AdCallbackBridge(single, 26).onADLoaded(List.of(new NativeUnifiedADData()));
        new AdCallbackBridge(single, 26).onNoAD(error);
        new AdCallbackBridge(list, 27).onADLoaded(List.of(new NativeUnifiedADData(), new NativeUnifiedADData()));
        new AdCallbackBridge(list, 27).onNoAD(error);
        new AdCallbackBridge(video, 25).onVideoComplete();
        new AdCallbackBridge(video, 25).onVideoError(error);
        var express = new ExpressAd();
        express.mGMAd = callback;
        new AdCallbackBridge(express, 23).onADClicked();
        new AdCallbackBridge(express, 23).onADExposed();
        var init = new InitHolder();
        init.initConfig = new com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig(callback);
        new AdCallbackBridge(init, 0).onButtonClick(2);
        var item = new NativeItem();
        var listItem = new NativeListItem();
        item.callback = listItem.callback = callback;
        for (MultiCallbackHandler h : new MultiCallbackHandler[]{new MultiCallbackHandler(item, 28), new MultiCallbackHandler(listItem, 29)}) {
            for (String event : "Start Pause Resume Completed Clicked".split(" ")) call(h, "onVideo" + event);
            h.onVideoError(error);
        }
        var full = new FullVideoAd();
        var banner = new BannerAd();
        full.mGMAd = banner.mGMAd = callback;
        new MultiCallbackHandler(full, 26).onVideoComplete();
        new MultiCallbackHandler(full, 26).onVideoError(error);
        banner.loader = new BannerLoader();
        var bannerHandler = new MultiCallbackHandler(banner, 30);
        for (String event : "Exposure Clicked Closed LeftApplication".split(" ")) call(bannerHandler, "onAD" + event);
        var codes = new StringBuilder();
        // Collects the value under key -99999987 from each array, one code per event in call
        // order.
        for (SparseArray<Object> array : got) codes.append(array.get(-99999987)).append(' ');
        // 34 codes: interstitial 7, two native holders 4, video 2, express 2, init 1, two item
        // handlers 12, full video 2 and banner 4.
        assertEquals("60008 60009 60004 60006 60011 60012 60001 60000 60001 60000 60001 60005 60010 1009 1008 8212 "
                + "60018 60019 60020 60005 60004 60010 60018 60019 60020 60005 60004 60010 1026 1021 1008 1009 1014 1016 ", codes.toString());
        // The first array carries the ad info for the same interstitial object.
        assertSame(interstitial.interstitialAd, ((AdInfo) got.get(0).get(50005)).interstitialAd);
        // Index 9 is the list holder's load, carrying both native items.
        assertEquals(2, ((List<?>) got.get(9).get(50015)).size());
        // Indexes 6, 8, 10, 12 and 21 are onNoAD or onVideoError events carrying the same AdError.
        for (int i : new int[]{6, 8, 10, 12, 21}) assertSame(error, ((AdErrorHolder) got.get(i).get(50006)).adError);
        // Index 15 is the button click with its argument 2; index 29 is the full-video error with
        // code 3 and message none.
        assertEquals("2 3 none", got.get(15).get(8095) + " " + got.get(29).get(8014) + " " + got.get(29).get(8015));

        banner.bannerView = new UnifiedBannerView(-5, "B");
        // With client bidding, the onNoAD that follows onADReceive is expected to leave no error
        // message.
        banner.loader.bridge.clientBidding = true;
        bannerHandler.onADReceive();
        bannerHandler.onNoAD(error);
        // cpm is expected to be 0 for a view built with -5, with the banner as the loaded ad.
        assertTrue(banner.cpm == 0 && banner.loader.bridge.loadedAd == banner && banner.loader.bridge.errorMsg == null);
        banner.notified = banner.loader.bridge.clientBidding = false;
        // Multi bidding with notified reset: onADReceive is expected to set cpmLevel to the view's
        // B.
        banner.loader.bridge.multiBidding = true;
        bannerHandler.onADReceive();
        var failed = new BannerAd();
        failed.loader = new BannerLoader();
        // A null error is expected to give code -1 with the fixed message shown in the assertion.
        new MultiCallbackHandler(failed, 30).onNoAD(null);
        assertEquals("B -1 位置错误", banner.cpmLevel + " " + failed.loader.bridge.errorCode + " " + failed.loader.bridge.errorMsg);
    }
}
