package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzbgu;

public final class RewardLoaderFunction implements AsyncTransform {
    public final RewardAdRenderer factory;
    public final AdConfig request;
    public final RequestContext requestParams;
    public final ViewAttachment signal;

    public RewardLoaderFunction(RewardAdRenderer factory, AdConfig request, RequestContext requestParams, ViewAttachment signal) {
        this.factory = factory;
        this.request = request;
        this.requestParams = requestParams;
        this.signal = signal;
    }

    @Override
    public final AsyncResult apply(Object obj) throws AdRenderException {
        RewardAdRenderer factory = this.factory;
        AdConfig request = this.request;
        RequestContext requestParams = this.requestParams;
        ViewAttachment signal = this.signal;
        AdWebView webView = factory.viewFactory.create(factory.settings.displayConfig, request, requestParams.request.options);
        boolean viewFlag = request.viewFlag;
        zzbgu webViewImpl = (zzbgu) webView;
        webViewImpl.j.X(viewFlag);
        signal.attach(factory.context, (View) webView);
        ComponentHolder holder = new ComponentHolder<>();
        RewardComponentFactory componentFactory = factory.componentFactory;
        AdRequestInfo requestInfo = new AdRequestInfo(requestParams, request, (String) null);
        Context context = factory.context;
        AdViewFactory viewFactory = factory.viewFactory;
        AdSettings settings = factory.settings;
        Clock clock = factory.clock;
        AdEventLogger logger = factory.logger;
        boolean enabled = factory.enabled;
        RewardModule module = new RewardModule(context, viewFactory, settings, clock, request, holder, webView, logger, enabled);
        RewardComponent component = componentFactory.create(requestInfo, new ViewModule(module, webView));
        holder.set(component);
        RewardEventSource rewardEvents = component.rewardEvents();
        webViewImpl.H0("/reward", new RewardMessageHandler(rewardEvents));
        component.viewEvents().addListener(new ViewEventListener(webView), AdExecutors.callbackExecutor);
        component.viewTracker().track(webView, true, factory.enabled ? factory.logger : null);
        component.viewTracker();
        RenderInfo renderInfo = request.renderInfo;
        return AsyncResults.transform(AdContentLoader.loadContent(webView, renderInfo.source, renderInfo.content), new RewardResultTransform(factory, webView, request, component), factory.executor);
    }
}
