/*
 * Injection factory that builds an AdService from four providers on each get call. Only the
 * context provider is called through its interface. The other three are cast to concrete module
 * classes and read directly, so any other Provider implementation makes get throw
 * ClassCastException.
 */
package unnamed;

public final class ServiceFactory implements Factory {
    public final Provider<AppContextHolder> contextProvider;
    public final Provider<ConfigSource> configProvider;
    public final Provider<SettingsStore> settingsProvider;
    public final Provider<DataStore> storeProvider;

    @Override
    public final Object get() {
        return new AdService(this.contextProvider.get(), ((ConfigSourceModule) this.configProvider).source, ((SettingsStoreModule) this.settingsProvider).provide(), ((DataStoreModule) this.storeProvider).store);
    }

    public ServiceFactory(Provider<AppContextHolder> contextProvider, Provider<ConfigSource> configProvider, Provider<SettingsStore> settingsProvider, Provider<DataStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }
}
