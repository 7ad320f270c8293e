/*
 * Task that, when run, sends one health-data entry with a fixed level of 5, the stored message and
 * the stored value to the owner's measurement service.
 */
package unnamed;

public final class HealthLogTask extends LogTask {
    public final MeasurementClient owner;
    public final String message;
    public final Object value;

    public HealthLogTask(MeasurementClient owner, String message, Object value) {
        super(owner, false);
        this.owner = owner;
        this.message = message;
        this.value = value;
    }

    @Override
    public final void run() {
        MeasurementService service = this.owner.service;
        // The service is read from the owner at run time, not at construction, and is checked for
        // null before use.
        Checks.checkNotNull(service);
        // Only the first of the three holders carries data; the other two wrap null.
        service.logHealthData(5, this.message, new ObjectHolder<>(this.value), new ObjectHolder<>(null), new ObjectHolder<>(null));
    }
}
