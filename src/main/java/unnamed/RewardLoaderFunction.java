/*
 * Async step that builds the web view for a rewarded ad, wires a reward component to it and starts
 * loading the ad's content. The view is attached through the shared ViewAttachment. The component
 * is built from the renderer's factory and then stored in a holder that the module received while
 * it was still empty. The final result comes from transforming the content load with
 * RewardResultTransform on the renderer's executor.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzbgu;

public final class RewardLoaderFunction implements AsyncTransform {
    public final RewardAdRenderer renderer;
    public final AdConfig request;
    public final RequestContext requestContext;
    public final ViewAttachment attachment;

    public RewardLoaderFunction(RewardAdRenderer renderer, AdConfig request, RequestContext requestContext, ViewAttachment attachment) {
        this.renderer = renderer;
        this.request = request;
        this.requestContext = requestContext;
        this.attachment = attachment;
    }

    @Override
    public final AsyncResult apply(Object obj) throws AdRenderException {
        AdWebView webView = renderer.viewFactory.create(renderer.settings.displayConfig, request, requestContext.request.options);
        // The factory must return the zzbgu implementation; any other AdWebView makes this cast
        // throw ClassCastException.
        zzbgu webViewImpl = (zzbgu) webView;
        webViewImpl.client.setViewFlag(request.viewFlag);
        attachment.attach(renderer.context, (View) webView);
        // The holder goes to RewardModule while still empty and is filled with the component only
        // after the component is built.
        ComponentHolder holder = new ComponentHolder<>();
        AdRequestInfo requestInfo = new AdRequestInfo(requestContext, request, null);
        RewardModule module = new RewardModule(renderer.context, renderer.viewFactory, renderer.settings, renderer.clock, request, holder, webView, renderer.logger, renderer.enabled);
        RewardComponent component = renderer.componentFactory.create(requestInfo, new ViewModule(module, webView));
        holder.set(component);
        RewardEventSource rewardEvents = component.rewardEvents();
        webViewImpl.addMessageHandler("/reward", new RewardMessageHandler(rewardEvents));
        component.viewEvents().addListener(new ViewEventListener(webView), AdExecutors.callbackExecutor);
        // The tracker gets the logger only when the enabled flag is set; otherwise it gets null.
        component.viewTracker().track(webView, true, renderer.enabled ? renderer.logger : null);
        RenderInfo renderInfo = request.renderInfo;
        // renderInfo is read without a null check, so the request must carry it.
        return AsyncResults.transform(AdContentLoader.loadContent(webView, renderInfo.source, renderInfo.content), new RewardResultTransform(renderer, webView, request, component), renderer.executor);
    }
}
