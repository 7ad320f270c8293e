// Stand-in for the app-measurement client (not served): log tasks run against the measurement
// service the client is bound to, which writes health data to the log.
package unnamed;

import android.util.Log;

public class MeasurementClient {
    public MeasurementService service;
}

class MeasurementService {
    void logHealthData(int priority, String message, ObjectHolder<?> value1, ObjectHolder<?> value2, ObjectHolder<?> value3) {
        Log.println(priority, "Measurement", message + " " + value1.value + " " + value2.value + " " + value3.value);
    }
}

abstract class LogTask implements Runnable {
    final MeasurementClient client;
    final boolean urgent;

    LogTask(MeasurementClient client, boolean urgent) {
        this.client = client;
        this.urgent = urgent;
    }
}

final class ObjectHolder<T> {
    final T value;

    ObjectHolder(T value) {
        this.value = value;
    }
}

final class Checks {
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
