// Stand-in for the mobile-ads SDK's ad loading (not served): an ad's content goes into a view of
// its own, with no network.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.zzbgu;

import java.util.concurrent.Executor;

interface AdLoader<T> {
    AsyncResult<T> load(RequestContext requestContext, AdConfig config);

    boolean hasAdResponse(RequestContext requestContext, AdConfig config);
}

final class LoadedAd {
    final AdWebView view;

    LoadedAd(AdWebView view) {
        this.view = view;
    }
}

final class RequestContext {
    final AdRequest request;

    RequestContext(AdRequest request) {
        this.request = request;
    }
}

final class AdConfig {
    RenderInfo renderInfo;
    boolean viewFlag;
}

final class RenderInfo {
    String source;
    String content;
}

final class AdSettings {
    AdSize displayConfig;
}

final class AdViewFactory {
    final Context context;

    AdViewFactory(Context context) {
        this.context = context;
    }

    AdWebView create(AdSize size, AdConfig config, Bundle options) {
        return new zzbgu(context);
    }
}

final class AdContentLoader {
    static AsyncResult<AdWebView> loadContent(AdWebView view, String source, String content) {
        view.loadContent(source, content);
        return AsyncResults.immediate(view);
    }
}

final class AdLoadTask implements AsyncTransform {
    final AdSignalLoader loader;
    final AdConfig config;
    final RequestContext requestContext;
    final ViewAttachment attachment;

    AdLoadTask(AdSignalLoader loader, AdConfig config, RequestContext requestContext, ViewAttachment attachment) {
        this.loader = loader;
        this.config = config;
        this.requestContext = requestContext;
        this.attachment = attachment;
    }

    @Override
    public AsyncResult apply(Object input) {
        AdWebView view = loader.viewFactory.create(loader.settings.displayConfig, config, requestContext.request.options);
        attachment.attach(loader.context, (View) view);
        RenderInfo renderInfo = config.renderInfo;
        return AsyncResults.transform(AdContentLoader.loadContent(view, renderInfo.source, renderInfo.content),
                loaded -> new LoadedAd(view), loader.executor);
    }
}

/** Holds an ad view while it loads; release lets it go. */
final class ViewAttachment {
    Context context;
    View view;

    synchronized void attach(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    synchronized void release() {
        context = null;
        view = null;
    }
}

final class Clock {
}

final class SignalStore {
}

final class AdEventLogger {
}

class AdRenderException extends Exception {
}

final class FlagRegistry {
    static final FlagRegistry instance = new FlagRegistry();
    final FlagReader flags = new FlagReader();
}

final class Flags {
    static final Flag<Boolean> signalLoaderEnabled = new Flag<>("gads:signal_loader:enabled", false);
}
