/*
 * Primitive factory that reports CryptoPrimitive as both its key class and its primitive class,
 * and builds each primitive by wrapping the supplied group.
 */
package unnamed;

import java.util.logging.Logger;

public final class PrimitiveRegistration implements PrimitiveFactory {
    static {
        Logger.getLogger(PrimitiveRegistration.class.getName());
    }

    @Override
    public final Class<CryptoPrimitive> getKeyClass() {
        return CryptoPrimitive.class;
    }

    @Override
    public final Class<CryptoPrimitive> getPrimitiveClass() {
        return CryptoPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveGroup group) {
        // Each call makes a new wrapper and passes the group on as given.
        return new WrappedPrimitive(group);
    }
}
