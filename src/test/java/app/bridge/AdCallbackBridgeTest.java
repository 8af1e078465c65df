package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.*;
import android.net.Uri;
import android.os.*;
import android.view.Display;
import android.widget.ImageView;
import app.media.adapter.MultiCallbackHandler;
import audio.*;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.util.FlagSet;
import com.sun.net.httpserver.HttpServer;
import crashdb.CrashDbManager;
import crashfile.FileUtils;
import dom.*;
import extractor.PeekInput;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import manifest.StreamManifest;
import mediautil.FlagSetBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;
import posting.PostedTask;
import splash.PlayerDelegate;
import stark.common.apis.base.*;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.*;
import stark.common.core.appconfig.AppConfig;
import stark.common.core.splash.ADBaseSplashActivity;
import stream.XmlInput;
import zoom.ZoomAttacher;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesStoreTheFreshBeanAndFallBackToTheCache() {
        List<Object> got = new ArrayList<>();
        IReqRetCallback<Object> callback = (success, msg, result) -> got.add(result);
        AdCallbackBridge pay = new AdCallbackBridge(callback, 1);
        MultiCallbackHandler free = new MultiCallbackHandler(callback, 2);
        AppSwitchBean off = new AppSwitchBean();
        AppSwitchBean on = new AppSwitchBean();
        on.value = 1;
        pay.onResult(true, "", null);
        pay.onResult(true, "", off);
        pay.onResult(true, "", null);
        free.onResult(true, "", off);
        free.onResult(true, "", on);
        free.onResult(true, "", null);
        assertEquals(Arrays.asList(true, false, false, false, true, true), got);
        assertEquals("{\"value\":0}", SPStaticUtils.getString("app_switch_getPaySwitch"));
    }

    @Test
    public void weatherAndJokesBecomeApiBeans() {
        Object[] got = new Object[4];
        StkWeatherLivingIndex index = new StkWeatherLivingIndex();
        index.name = "uv";
        StkJokeBean joke = new StkJokeBean();
        joke.setContent("a&nbsp;b");
        new AdCallbackBridge((response.ResponseCallback) (s, m, r) -> got[0] = r, 0).onResult(true, "", index);
        new AdCallbackBridge((response.ResponseCallback) (s, m, r) -> got[1] = r, 0).onResult(true, "", null);
        new MultiCallbackHandler((joke.JokeCallback) (s, m, r) -> got[2] = r, 0).onResult(true, "", List.of(joke));
        new MultiCallbackHandler((joke.JokeCallback) (s, m, r) -> got[3] = r, 0).onResult(true, "", null);
        assertEquals("uv", ((WeatherLivingIndex) got[0]).name);
        assertEquals("ab", ((List<JokeBean>) got[2]).get(0).content);
        assertNull(got[1]);
        assertNull(got[3]);
    }

    @Test
    public void splashShowsOnlyWithAdsOnARealDevice() {
        int[] shown = {0};
        AdCallbackBridge bridge = new AdCallbackBridge(new PlayerDelegate() {
            public boolean checkReady() {
                return shown[0] > 0;
            }

            public void showSplash(ADBaseSplashActivity a, android.widget.FrameLayout f, String s, splashad.SplashCallback c) {
                shown[0]++;
            }
        }, 3);
        List<ADBaseSplashActivity> finished = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AppConfig.getInstance().adEnabled = i != 1;
            app.getSharedPreferences("app_config", 0).edit().putBoolean("ad_blocked", i == 2).commit();
            if (i == 3) ShadowBuild.setFingerprint("generic/sdk_phone");
            ADBaseSplashActivity activity = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
            bridge.showSplash(activity, null, "launch", activity);
            if (activity.isFinishing()) finished.add(activity);
        }
        assertEquals(1, shown[0]);
        assertTrue(bridge.checkReady());
        assertEquals(3, finished.size());
    }

    @Test
    public void crashLogsAreUploadedOnceAndTheHistoryResetDaily() throws Exception {
        AdCallbackBridge bridge = new AdCallbackBridge(app, 10);
        bridge.cleanCrashLogs(false);
        long first = app.getSharedPreferences("npth", 0).getLong("history_time", -1);
        File history = new File(FileUtils.getCrashRoot(app), "crash_history");
        File dir = new File(FileUtils.getCrashRoot(app), "CrashLogJava");
        dir.mkdirs();
        history.createNewFile();
        app.getSharedPreferences("npth", 0).edit().putLong("history_time", first - 86400001L).commit();
        bridge.cleanCrashLogs(false);
        assertTrue(first > 0 && !history.exists());

        File sent = new File(dir, "java_1.npth"), gone = new File(dir, "java_2.npth"), refused = new File(dir, "java_3.npth");
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            if (path.equals("/gone")) gone.delete(); // sent, but there is no file left to delete
            exchange.sendResponseHeaders(path.equals("/refuse") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String name : new String[]{"java_1.npth:ok", "java_2.npth:gone", "java_3.npth:refuse", "note.txt:ok", "java_2.npth:gone"}) {
            String[] log = name.split(":");
            Files.write(new File(dir, log[0]).toPath(), ("{\"url\":\"" + base + "/" + log[1] + "\",\"body\":{\"n\":\"" + log[0] + "\"}}").getBytes());
            if (log[0].equals("note.txt")) bridge.cleanCrashLogs(true);
        }
        assertEquals(3, bodies.size());
        assertTrue(bodies.get(0).contains("\"n\":\"java_3.npth\"") && bodies.get(0).contains("\"upload_scene\":\"launch_scan\""));
        assertTrue(!sent.exists() && refused.exists() && gone.exists() && new File(dir, "note.txt").exists());
        CrashDbManager db = CrashDbManager.getInstance();
        assertTrue(db.dao.hasRecord(db.database, gone.getAbsolutePath()));
        assertFalse(db.dao.hasRecord(db.database, refused.getAbsolutePath()));
        bridge.cleanCrashLogs(true);
        server.stop(0);
        assertFalse(gone.exists()); // already recorded: deleted, not sent again
        assertEquals(4, bodies.size());
    }

    @Test
    public void smoothStreamingManifestIsParsed() throws IOException {
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"1\" Duration=\"500\" IsLive=\"TRUE\">"
                + "<StreamIndex Type=\"video\" Name=\"v\" Url=\"q/{bitrate}\"><QualityLevel/><QualityLevel/><c d=\"1\"/></StreamIndex>"
                + "<StreamIndex Type=\"audio\"><QualityLevel/></StreamIndex></SmoothStreamingMedia>";
        AdCallbackBridge bridge = new AdCallbackBridge(0x7fff);
        StreamManifest manifest = (StreamManifest) bridge.parse(Uri.EMPTY, new XmlInput(new ByteArrayInputStream(xml.getBytes())));
        StreamManifest.StreamIndex video = manifest.streamIndexes.get(0);
        assertEquals("2 1 500 10000000 true 2", manifest.majorVersion + " " + manifest.minorVersion + " " + manifest.duration
                + " " + manifest.timeScale + " " + manifest.isLive + " " + manifest.streamIndexes.size());
        assertEquals("video v q/{bitrate} 2 1", video.type + " " + video.name + " " + video.url + " " + video.qualityLevels + " " + video.chunks);
        for (String bad : new String[]{"<SmoothStreamingMedia MajorVersion=\"2\"", "<SmoothStreamingMedia MajorVersion=\"2\"/>"}) {
            assertThrows(IOException.class, () -> bridge.parse(Uri.EMPTY, new XmlInput(new ByteArrayInputStream(bad.getBytes()))));
        }
    }

    private static void walk(AdCallbackBridge bridge, Node node) {
        bridge.appendText(node, 0);
        if (node instanceof ElementNode) {
            for (Node child : ((ElementNode) node).children) walk(bridge, child);
        }
        bridge.appendSpace(node, 0);
    }

    @Test
    public void textIsNormalisedAndBlocksAreSpaced() {
        ElementNode body = new ElementNode("BODY")
                .appendChild(new ElementNode("p").appendChild(new TextNode("  one \n  two ")))
                .appendChild(new ElementNode("div").appendChild(new TextNode("three")))
                .appendChild(new TextNode("four"))
                .appendChild(new ElementNode("br"))
                .appendChild(new ElementNode("pre").appendChild(new TextNode(" a  b")))
                .appendChild(new CDataNode("c  d"));
        StringBuilder sb = new StringBuilder();
        walk(new AdCallbackBridge(sb, 11), body);
        assertEquals(" one two three four  a  b c  d", sb.toString());
    }

    @Test
    public void id3TagIsPeekedAndDecoded() throws IOException {
        byte[] input = Arrays.copyOf("ID3\4\0\0\0\0\0\21TIT2\0\0\0\6\0\0\3Hello".getBytes(), 40);
        PeekInput peek = new PeekInput(input);
        Metadata metadata = new AdCallbackBridge(12).peekId3Data(peek, null);
        assertEquals(1, metadata.length());
        assertEquals("Hello", ((TextInformationFrame) metadata.get(0)).values.get(0));
        assertEquals(27, peek.peekPosition);
        PeekInput audio = new PeekInput(new byte[12]);
        assertNull(new AdCallbackBridge(12).peekId3Data(audio, null));
        assertEquals(0, audio.peekPosition);
    }

    @Test
    public void smallCallbacks() {
        AdCallbackBridge flags = new AdCallbackBridge(7);
        flags.addFlagIf(3, true);
        flags.addFlagIf(5, false);
        FlagSet set = ((FlagSetBuilder) flags.target).builder.build();
        assertTrue(set.contains(3) && !set.contains(5));
        AdCallbackBridge latch = new AdCallbackBridge(13);
        latch.releaseLatch();
        assertEquals(0, ((CountDownLatch) latch.target).getCount());
        Display[] display = new Display[1];
        new AdCallbackBridge(app.getSystemService(android.view.WindowManager.class), 14).attachDisplay(d -> display[0] = d);
        assertEquals(Display.DEFAULT_DISPLAY, display[0].getDisplayId());

        SQLiteDatabase db = SQLiteDatabase.create(null);
        AdCallbackBridge sql = new AdCallbackBridge(db, 15);
        sql.execSql("CREATE TABLE t (n INTEGER, s TEXT)");
        sql.beginTransaction2();
        MultiCallbackHandler statement = sql.compile("INSERT INTO t VALUES (?, ?)");
        statement.bindLong(1, 7);
        statement.bindString(2, "x");
        ((SQLiteStatement) statement.target).executeInsert();
        sql.markTransactionSuccessful();
        sql.endTransaction2();
        assertEquals(7, DatabaseUtils.longForQuery(db, "SELECT n FROM t WHERE s = 'x'", null));

        AudioSinkHolder holder = new AudioSinkHolder();
        holder.handler = new Handler(Looper.getMainLooper());
        Exception[] delivered = new Exception[1];
        holder.listener = e -> delivered[0] = e;
        Exception error = new IllegalStateException();
        new AdCallbackBridge(new PlayerHost(holder), 16).onAudioSinkError(error);
        MultiCallbackHandler posted = MultiCallbackHandler.forHandler(holder.handler);
        posted.notifyPostedRunnables();
        assertNull(delivered[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, delivered[0]);
        assertTrue(((PostedTask) ((List<?>) posted.target).get(0)).ran);

        ZoomAttacher zoom = new ZoomAttacher(new ImageView(app));
        zoom.maxScale = 2f;
        float[] seen = new float[4];
        for (int i = 0; i < 4; i++) {
            new AdCallbackBridge(zoom, 17).onScale(i < 3 ? 1.5f : 0.5f, 0, 0);
            seen[i] = zoom.getScale();
        }
        assertArrayEquals(new float[]{1.5f, 2.25f, 2.25f, 1.125f}, seen, 1e-4f);
    }
}
