// Stand-in for the mobile-ads SDK's dependency wiring (not served): providers, the modules that
// hold what they provide, and the objects the SDK's factories build from them.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.Executor;

interface Provider<T> {
    T get();
}

interface Factory<T> extends Provider<T> {
}

final class AdConfigProvider implements Provider<AdConfig> {
    final AdConfig config;

    AdConfigProvider(AdConfig config) {
        this.config = config;
    }

    AdConfig provide() {
        return config;
    }

    @Override
    public AdConfig get() {
        return provide();
    }
}

final class ClockProvider implements Provider<Clock> {
    final Clock clock = new Clock();

    Clock provide() {
        return clock;
    }

    @Override
    public Clock get() {
        return provide();
    }
}

final class ConfigSourceModule implements Provider<ConfigSource> {
    final ConfigSource source = new ConfigSource();

    @Override
    public ConfigSource get() {
        return source;
    }
}

final class SettingsStoreModule implements Provider<SettingsStore> {
    final SettingsStore store = new SettingsStore();

    SettingsStore provide() {
        return store;
    }

    @Override
    public SettingsStore get() {
        return provide();
    }
}

final class DataStoreModule implements Provider<DataStore> {
    final DataStore store = new DataStore();

    @Override
    public DataStore get() {
        return store;
    }
}

final class AppContextHolder {
    final Context context;

    AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}

final class ConfigSource {
}

final class SettingsStore {
}

final class DataStore {
}

final class AdService {
    final AppContextHolder context;
    final ConfigSource config;
    final SettingsStore settings;
    final DataStore store;

    AdService(AppContextHolder context, ConfigSource config, SettingsStore settings, DataStore store) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.store = store;
    }
}

final class AdSession {
    final String id;
    final Clock clock;
    final String adType;
    final JSONObject json;
    final boolean isNative;

    AdSession(String id, Clock clock, String adType, JSONObject json, boolean isNative) {
        this.id = id;
        this.clock = clock;
        this.adType = adType;
        this.json = json;
        this.isNative = isNative;
    }
}

final class AdModule {
}

final class AdEventHandler {
}

final class ListenerWithExecutor<T> {
    final T listener;
    final Executor executor;

    ListenerWithExecutor(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
