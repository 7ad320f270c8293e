/*
 * Ad loader that runs each load as an asynchronous task on the supplied executor, and reports
 * whether a request already carries renderable content. load starts from an immediately completed
 * result and chains an AdLoadTask onto it. A fresh ViewAttachment is shared with that task and
 * released once the result completes, whether it succeeds or fails.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdSignalLoader implements AdLoader<LoadedAd> {
    public final boolean enabled;
    public final Context context;
    public final Clock clock;
    public final Executor executor;
    public final SignalStore signalStore;
    public final AdSettings settings;
    public final AdViewFactory viewFactory;
    public final AdEventLogger logger;

    public AdSignalLoader(Context context, Clock clock, AdSettings settings, Executor executor, SignalStore signalStore, AdViewFactory viewFactory, AdEventLogger logger) {
        this.context = context;
        this.settings = settings;
        this.signalStore = signalStore;
        this.executor = executor;
        this.clock = clock;
        this.viewFactory = viewFactory;
        this.logger = logger;
        // The flag is read once at construction from the global registry, so a loader keeps the
        // value it saw when it was built.
        this.enabled = FlagRegistry.instance.flags.get(Flags.signalLoaderEnabled);
    }

    @Override
    public final AsyncResult<LoadedAd> load(RequestContext requestContext, AdConfig inputParams) {
        ViewAttachment attachment = new ViewAttachment();
        AsyncResult result = AsyncResults.transformAsync(AsyncResults.immediate(null), new AdLoadTask(this, inputParams, requestContext, attachment), this.executor);
        ((AbstractAsyncResult) result).addListener(attachment::release, this.executor);
        return result;
    }

    @Override
    public final boolean hasAdResponse(RequestContext requestContext, AdConfig inputParams) {
        RenderInfo renderInfo = inputParams.renderInfo;
        // Both the render info and its content must be present; a missing render info counts as no
        // response instead of throwing.
        return renderInfo != null && renderInfo.content != null;
    }
}
