/*
 * Injection factory that creates a new AdSession on each get call. Each session gets a random UUID
 * id, the provided clock, JSON and ad type, and a flag marking native ads.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionFactory implements Factory {
    public final Provider<AdConfig> configProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<String> adTypeProvider;

    @Override
    public final Object get() {
        ((AdConfigProvider) this.configProvider).provide();
        // The config and clock providers must be the concrete provider classes cast here, or get
        // throws ClassCastException.
        Clock clock = ((ClockProvider) this.clockProvider).provide();
        JSONObject json = this.jsonProvider.get();
        String adType = this.adTypeProvider.get();
        // The comparison is exact and accepts null: "native" gives true, while "Native" or a null
        // type gives false.
        boolean isNative = "native".equals(adType);
        String id = UUID.randomUUID().toString();
        return new AdSession(id, clock, adType, json, isNative);
    }

    public SessionFactory(Provider<AdConfig> configProvider, Provider<Clock> clockProvider, Provider<JSONObject> jsonProvider, Provider<String> adTypeProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.jsonProvider = jsonProvider;
        this.adTypeProvider = adTypeProvider;
    }
}
