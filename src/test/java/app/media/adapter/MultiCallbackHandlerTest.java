package app.media.adapter;

import static org.junit.Assert.*;

import adload.*;
import android.media.AudioAttributes;
import android.util.SparseArray;
import app.DrmConfiguration;
import app.bridge.AdCallbackBridge;
import audio.AudioSettings;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import converter.StringConverterFactory;
import dash.*;
import gdt.*;
import gdtadapter.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import loader.Loader;
import media.*;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import session.SessionManager;
import source.SequenceableLoader;
import stark.common.basic.appserver.AppServerConst;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import streaming.StreamLoadable;
import util.Shared;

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
            public long getNextLoadPositionUs() { return next[0]; }

            public long getBufferedPositionUs() { return next[0] == Long.MIN_VALUE ? Long.MIN_VALUE : next[0] - 1; }

            public void reevaluateBuffer(long positionUs) { next[1] = positionUs; }

            public boolean isLoading() { return next[0] != Long.MIN_VALUE; }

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
        List<SparseArray<Object>> got = new ArrayList<>();
        Function callback = array -> got.add((SparseArray<Object>) array);
        AdError error = new AdError(3, "none");
        InterstitialHolder interstitial = new InterstitialHolder();
        interstitial.callback = callback;
        interstitial.interstitialAd = new UnifiedInterstitialAD();
        AdCallbackBridge bridge = new AdCallbackBridge(interstitial, 22);
        bridge.onADReceive();
        interstitial.adInfo.callback = callback;
        bridge.onADExposure();
        bridge.onADClicked();
        bridge.onADClosed();
        bridge.onADOpened();
        bridge.onADLeftApplication();
        bridge.onNoAD(error);
        NativeAdHolder single = new NativeAdHolder();
        NativeHolder list = new NativeHolder();
        VideoHolder video = new VideoHolder();
        single.callback = list.callback = video.callback = callback;
        new AdCallbackBridge(single, 26).onADLoaded(List.of(new NativeUnifiedADData()));
        new AdCallbackBridge(single, 26).onNoAD(error);
        new AdCallbackBridge(list, 27).onADLoaded(List.of(new NativeUnifiedADData(), new NativeUnifiedADData()));
        new AdCallbackBridge(list, 27).onNoAD(error);
        new AdCallbackBridge(video, 25).onVideoComplete();
        new AdCallbackBridge(video, 25).onVideoError(error);
        ExpressAd express = new ExpressAd();
        express.mGMAd = callback;
        new AdCallbackBridge(express, 23).onADClicked();
        new AdCallbackBridge(express, 23).onADExposed();
        InitHolder init = new InitHolder();
        init.initConfig = new com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig(callback);
        new AdCallbackBridge(init, 0).onButtonClick(2);
        NativeItem item = new NativeItem();
        NativeListItem listItem = new NativeListItem();
        item.callback = listItem.callback = callback;
        for (MultiCallbackHandler h : new MultiCallbackHandler[]{new MultiCallbackHandler(item, 28), new MultiCallbackHandler(listItem, 29)}) {
            h.onVideoStart();
            h.onVideoPause();
            h.onVideoResume();
            h.onVideoCompleted();
            h.onVideoClicked();
            h.onVideoError(error);
        }
        FullVideoAd full = new FullVideoAd();
        BannerAd banner = new BannerAd();
        full.mGMAd = banner.mGMAd = callback;
        new MultiCallbackHandler(full, 26).onVideoComplete();
        new MultiCallbackHandler(full, 26).onVideoError(error);
        banner.loader = new BannerLoader();
        MultiCallbackHandler bannerHandler = new MultiCallbackHandler(banner, 30);
        bannerHandler.onADExposure();
        bannerHandler.onADClicked();
        bannerHandler.onADClosed();
        bannerHandler.onADLeftApplication();
        StringBuilder codes = new StringBuilder();
        for (SparseArray<Object> array : got) codes.append(array.get(-99999987)).append(' ');
        assertEquals("60008 60009 60004 60006 60011 60012 60001 60000 60001 60000 60001 60005 60010 1009 1008 8212 "
                + "60018 60019 60020 60005 60004 60010 60018 60019 60020 60005 60004 60010 1026 1021 1008 1009 1014 1016 ", codes.toString());
        assertSame(interstitial.interstitialAd, ((AdInfo) got.get(0).get(50005)).interstitialAd);
        assertSame(item.getClass(), got.get(7).get(50005).getClass());
        assertEquals(2, ((List<?>) got.get(9).get(50015)).size());
        for (int i : new int[]{6, 8, 10, 12, 21, 27}) assertSame(error, ((AdErrorHolder) got.get(i).get(50006)).adError);
        assertEquals("2 3 none", got.get(15).get(8095) + " " + got.get(29).get(8014) + " " + got.get(29).get(8015));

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
        BannerAd failed = new BannerAd();
        failed.loader = new BannerLoader();
        new MultiCallbackHandler(failed, 30).onNoAD(null);
        assertEquals("B -1 位置错误", levelBanner.cpmLevel + " " + failed.loader.bridge.errorCode + " " + failed.loader.bridge.errorMsg);
    }
}
