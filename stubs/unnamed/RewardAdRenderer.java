// Stand-in for the mobile-ads SDK's rewarded-ad rendering (not served): the parts a rewarded ad's
// view is built from.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Function;

final class RewardAdRenderer {
    Context context;
    AdViewFactory viewFactory;
    AdSettings settings;
    Clock clock;
    AdEventLogger logger;
    boolean enabled;
    Executor executor;
    RewardComponentFactory componentFactory;
}

final class RewardComponentFactory {
    RewardComponent create(AdRequestInfo requestInfo, ViewModule viewModule) {
        return new RewardComponent(requestInfo, viewModule);
    }
}

final class RewardComponent {
    final AdRequestInfo requestInfo;
    final ViewModule viewModule;
    final RewardEventSource rewardEvents = new RewardEventSource();
    final ViewEventSource viewEvents = new ViewEventSource();
    final ViewTracker viewTracker = new ViewTracker();

    RewardComponent(AdRequestInfo requestInfo, ViewModule viewModule) {
        this.requestInfo = requestInfo;
        this.viewModule = viewModule;
    }

    RewardEventSource rewardEvents() {
        return rewardEvents;
    }

    ViewEventSource viewEvents() {
        return viewEvents;
    }

    ViewTracker viewTracker() {
        return viewTracker;
    }
}

final class RewardModule {
    final Context context;
    final AdViewFactory viewFactory;
    final AdSettings settings;
    final Clock clock;
    final AdConfig config;
    final ComponentHolder holder;
    final AdWebView view;
    final AdEventLogger logger;
    final boolean enabled;

    RewardModule(Context context, AdViewFactory viewFactory, AdSettings settings, Clock clock, AdConfig config,
            ComponentHolder holder, AdWebView view, AdEventLogger logger, boolean enabled) {
        this.context = context;
        this.viewFactory = viewFactory;
        this.settings = settings;
        this.clock = clock;
        this.config = config;
        this.holder = holder;
        this.view = view;
        this.logger = logger;
        this.enabled = enabled;
    }
}

final class ViewModule {
    final RewardModule module;
    final AdWebView view;

    ViewModule(RewardModule module, AdWebView view) {
        this.module = module;
        this.view = view;
    }
}

final class ComponentHolder<T> {
    T component;

    void set(T component) {
        this.component = component;
    }
}

final class AdRequestInfo {
    final RequestContext requestContext;
    final AdConfig config;
    final String adUnitId;

    AdRequestInfo(RequestContext requestContext, AdConfig config, String adUnitId) {
        this.requestContext = requestContext;
        this.config = config;
        this.adUnitId = adUnitId;
    }
}

/** The rewards an ad grants; the stand-in grants none. */
class RewardEventSource {
}

final class ViewEventSource {
    final ArrayList<ListenerWithExecutor<ViewEventListener>> listeners = new ArrayList<>();

    synchronized void addListener(ViewEventListener listener, Executor executor) {
        listeners.add(new ListenerWithExecutor<>(listener, executor));
    }
}

final class ViewEventListener {
    final AdWebView view;

    ViewEventListener(AdWebView view) {
        this.view = view;
    }
}

/** Tracks which ad views are on screen. */
final class ViewTracker {
    final ArrayList<AdWebView> tracked = new ArrayList<>();

    synchronized void track(AdWebView view, boolean visible, AdEventLogger logger) {
        if (visible) {
            tracked.add(view);
        }
    }
}

final class RewardResultTransform implements Function<Object, Object> {
    final RewardAdRenderer renderer;
    final AdWebView view;
    final AdConfig config;
    final RewardComponent component;

    RewardResultTransform(RewardAdRenderer renderer, AdWebView view, AdConfig config, RewardComponent component) {
        this.renderer = renderer;
        this.view = view;
        this.config = config;
        this.component = component;
    }

    @Override
    public Object apply(Object loaded) {
        return new LoadedAd(view);
    }
}
