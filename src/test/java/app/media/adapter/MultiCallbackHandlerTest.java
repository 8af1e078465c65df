package app.media.adapter;

import static org.junit.Assert.*;

import android.media.AudioAttributes;
import android.util.SparseArray;

import adload.*;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import app.bridge.AdCallbackBridge;
import app.DrmConfiguration;
import audio.AudioSettings;
import converter.StringConverterFactory;
import dash.DashSource;
import dash.TimeOffsetResolver;
import gdt.BannerAd;
import gdt.BannerLoader;
import gdt.FullVideoAd;
import gdtadapter.ExpressAd;
import gdtadapter.InitHolder;
import loader.Loader;
import media.Format;
import media.MediaEntry;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import session.SessionManager;
import source.SequenceableLoader;
import stark.common.basic.appserver.AppServerConst;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import streaming.StreamLoadable;
import util.Shared;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackHandlerTest {
    @Test
    public void translateHelperUsesTheAppServer() {
        BdTranslateApiHelper helper = (BdTranslateApiHelper) new MultiCallbackHandler(0).target;
        assertEquals(AppServerConst.getBaseUrl(), helper.service.baseUrl);
    }

    @Test
    public void headersGetCanonicalNames() {
        MultiCallbackHandler headers = new MultiCallbackHandler("ua/1", "s1", 3);
        headers.parseHeaderLines(Arrays.asList("content-length: 5", "cseq:4", "no header"));
        assertEquals("{User-Agent=[ua/1], CSeq=[3, 4], Session=[s1], Content-Length=[5]}",
                ((MultiCallbackHandler) headers.target).target.toString());
        assertFalse(((Map<?, ?>) ((MultiCallbackHandler) new MultiCallbackHandler("ua", null, 1).target).target).containsKey("Session"));
    }

    // a loader whose next load position moves on by 10 each time it loads up to positionUs
    private static SequenceableLoader loader(long[] next) {
        return new SequenceableLoader() {
            public long getNextLoadPositionUs() {
                return next[0];
            }

            public long getBufferedPositionUs() {
                return next[0] == Long.MIN_VALUE ? Long.MIN_VALUE : next[0] - 1;
            }

            public void reevaluateBuffer(long positionUs) {
                next[1] = positionUs;
            }

            public boolean isLoading() {
                return next[0] != Long.MIN_VALUE;
            }

            public boolean continueLoading(long positionUs) {
                if (next[0] == Long.MIN_VALUE || next[0] > positionUs) return false;
                next[0] += 10;
                return true;
            }
        };
    }

    @Test
    public void loadersConverterSubtitleAndLabels() throws IOException {
        long[] a = {0, 0}, b = {5, 0}, done = {Long.MIN_VALUE, 0};
        MultiCallbackHandler loaders = new MultiCallbackHandler(new SequenceableLoader[]{loader(a), loader(b), loader(done)}, 19);
        assertEquals(0, loaders.getNextLoadPositionUs());
        assertTrue(loaders.continueLoading(20));
        assertArrayEquals(new long[]{30, 25, 29, 24}, new long[]{a[0], b[0], loaders.getBufferedPositionUs() + 5, loaders.getNextLoadPositionUs() - 1});
        loaders.reevaluateBuffer(7);
        assertTrue(a[1] == 7 && loaders.isLoading());
        assertFalse(new MultiCallbackHandler(new SequenceableLoader[]{loader(done)}, 19).continueLoading(99));

        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), "héllo".getBytes(StandardCharsets.UTF_16));
        assertEquals("héllo", new StringConverterFactory("UTF-16").responseBodyConverter(String.class, null, null).convert(body));

        MultiCallbackHandler subtitle = new MultiCallbackHandler(new ArrayList<>(List.of("cue")));
        assertEquals(List.of("cue"), subtitle.getCues(3));
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertArrayEquals(new long[]{1, 0, 0, -1}, new long[]{subtitle.getEventTimeCount(), subtitle.getEventTime(0),
                subtitle.getNextEventTimeIndex(-1), subtitle.getNextEventTimeIndex(0)});
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));

        MultiCallbackHandler names = new MultiCallbackHandler(RuntimeEnvironment.getApplication().getResources());
        Format format = new Format();
        format.language = "fr";
        format.roleFlags = 2 | 8 | 64;
        assertEquals("French, Alternate, Commentary, CC", names.getAudioTrackLabel(format));
        format.language = "und";
        format.roleFlags = 0;
        format.label = "Main";
        assertEquals("Main", names.getAudioTrackLabel(format));

        AudioSettings settings = new AudioSettings();
        settings.contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
        settings.usage = AudioAttributes.USAGE_ALARM;
        settings.allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM;
        settings.spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER;
        AudioAttributes attributes = (AudioAttributes) new MultiCallbackHandler(settings).target;
        assertArrayEquals(new int[]{2, 4, 2, 1}, new int[]{attributes.getContentType(), attributes.getUsage(),
                attributes.getAllowedCapturePolicy(), attributes.getSpatializationBehavior()});
    }

    @Test
    public void timeSyncFinishesAndDrmManagers() {
        DashSource source = new DashSource();
        TimeOffsetResolver resolver = new TimeOffsetResolver(source);
        resolver.offsetMs = 42;
        MultiCallbackHandler handler = new MultiCallbackHandler(resolver, 0);
        Shared.initialized = false;
        handler.onLoadCompleted(new StreamLoadable(), 1, 1);
        assertTrue(source.manifestProcessed && source.elapsedRealtimeOffsetMs == Long.MIN_VALUE);
        Shared.initialized = true;
        handler.onLoadCompleted(new StreamLoadable(), 1, 1);
        assertEquals(42, source.elapsedRealtimeOffsetMs);
        source.manifestProcessed = false;
        assertSame(Loader.DONT_RETRY, handler.onLoadError(new StreamLoadable(), 1, 1, new IOException(), 1));
        assertTrue(source.manifestProcessed && source.refreshScheduled);
        MediaEntry entry = new MediaEntry();
        entry.playback = new Object();
        assertSame(SessionManager.NONE, handler.buildEmptyResult(entry));
        DrmConfiguration configuration = new DrmConfiguration();
        assertSame(configuration, MultiCallbackHandler.createDrmSessionManager(configuration).configuration);
    }

    @Test
    public void adEventsReachTheHolderCallbacks() {
        List<String> events = new ArrayList<>();
        Function<SparseArray, Object> callback = array -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.size(); i++) {
                Object value = array.valueAt(i);
                sb.append(value instanceof AdErrorHolder ? ((AdErrorHolder) value).adError.getErrorMsg()
                        : value instanceof Collection ? ((Collection<?>) value).size() : value instanceof Class || value == null ? "" : value).append(' ');
            }
            return events.add(sb.toString().trim().replaceAll(" +", " "));
        };
        Function<SparseArray<Object>, Object> typed = array -> callback.apply(array);
        AdError error = new AdError(3, "none");

        InterstitialHolder interstitial = new InterstitialHolder();
        interstitial.callback = callback;
        interstitial.interstitialAd = new UnifiedInterstitialAD();
        AdCallbackBridge bridge = new AdCallbackBridge(interstitial, 22);
        bridge.onADReceive();
        assertSame(interstitial.interstitialAd, interstitial.adInfo.interstitialAd);
        events.set(0, events.get(0).replaceAll("adload.AdInfo@\\w+", "info"));
        interstitial.adInfo.callback = callback;
        bridge.onADExposure();
        bridge.onADClicked();
        bridge.onADClosed();
        bridge.onADOpened();
        bridge.onADLeftApplication();
        bridge.onNoAD(error);
        NativeAdHolder single = new NativeAdHolder();
        single.callback = callback;
        new AdCallbackBridge(single, 26).onADLoaded(List.of(new NativeUnifiedADData()));
        events.set(7, events.get(7).replaceAll("adload.NativeItem@\\w+", "item"));
        new AdCallbackBridge(single, 26).onNoAD(error);
        NativeHolder list = new NativeHolder();
        list.callback = callback;
        new AdCallbackBridge(list, 27).onADLoaded(List.of(new NativeUnifiedADData(), new NativeUnifiedADData()));
        new AdCallbackBridge(list, 27).onNoAD(error);
        VideoHolder video = new VideoHolder();
        video.callback = callback;
        new AdCallbackBridge(video, 25).onVideoComplete();
        new AdCallbackBridge(video, 25).onVideoError(error);
        ExpressAd express = new ExpressAd();
        express.mGMAd = typed;
        new AdCallbackBridge(express, 23).onADClicked();
        new AdCallbackBridge(express, 23).onADExposed();
        InitHolder init = new InitHolder();
        init.initConfig = new com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig(typed);
        new AdCallbackBridge(init, 0).onButtonClick(2);

        NativeItem item = new NativeItem();
        item.callback = callback;
        MultiCallbackHandler nativeVideo = new MultiCallbackHandler(item, 28);
        NativeListItem listItem = new NativeListItem();
        listItem.callback = callback;
        MultiCallbackHandler expressVideo = new MultiCallbackHandler(listItem, 29);
        for (MultiCallbackHandler h : new MultiCallbackHandler[]{nativeVideo, expressVideo}) {
            h.onVideoStart();
            h.onVideoPause();
            h.onVideoResume();
            h.onVideoCompleted();
            h.onVideoClicked();
            h.onVideoError(error);
        }
        FullVideoAd full = new FullVideoAd();
        full.mGMAd = typed;
        new MultiCallbackHandler(full, 26).onVideoComplete();
        new MultiCallbackHandler(full, 26).onVideoError(error);
        BannerAd banner = new BannerAd();
        banner.mGMAd = typed;
        banner.loader = new BannerLoader();
        MultiCallbackHandler bannerHandler = new MultiCallbackHandler(banner, 30);
        bannerHandler.onADExposure();
        bannerHandler.onADClicked();
        bannerHandler.onADClosed();
        bannerHandler.onADLeftApplication();
        assertEquals(Arrays.asList("60008 info", "60009", "60004", "60006", "60011", "60012", "60001 none", "60000 item",
                "60001 none", "60000 2", "60001 none", "60005", "60010 none", "1009", "1008", "8212 2",
                "60018", "60019", "60020", "60005", "60004", "60010 none", "60018", "60019", "60020", "60005", "60004", "60010 none",
                "1026", "1021 3 none", "1008", "1009", "1014", "1016"), events);

        banner.bannerView = new UnifiedBannerView(-5, "B");
        banner.loader.bridge.clientBidding = true;
        bannerHandler.onADReceive();
        bannerHandler.onNoAD(error);
        assertTrue(banner.cpm == 0 && banner.loader.bridge.loadedAd == banner && banner.loader.bridge.errorMsg == null);
        BannerAd levelBanner = new BannerAd();
        levelBanner.bannerView = banner.bannerView;
        levelBanner.loader = new BannerLoader();
        levelBanner.loader.bridge.multiBidding = true;
        new MultiCallbackHandler(levelBanner, 30).onADReceive();
        assertEquals("B", levelBanner.cpmLevel);
        BannerAd failed = new BannerAd();
        failed.loader = new BannerLoader();
        new MultiCallbackHandler(failed, 30).onNoAD(null);
        assertEquals(-1 + " 位置错误", failed.loader.bridge.errorCode + " " + failed.loader.bridge.errorMsg);
    }
}
