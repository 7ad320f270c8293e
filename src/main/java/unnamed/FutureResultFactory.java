/*
 * Injection factory that pairs the provided ad event handler with the shared worker executor,
 * returning a new listener-executor wrapper on every get call.
 */
package unnamed;

public final class FutureResultFactory implements Factory {
    public final Provider<AdEventHandler> provider;

    @Override
    public final Object get() {
        AdEventHandler handler = this.provider.get();
        return new ListenerWithExecutor<>(handler, AdExecutors.workerExecutor);
    }

    public FutureResultFactory(AdModule module, Provider<AdEventHandler> provider) {
        this.provider = provider;
    }
}
