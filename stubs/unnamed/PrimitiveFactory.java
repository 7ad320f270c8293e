// Stand-in for the crypto library's primitive set (not served): a factory wraps a group of
// primitives into one.
package unnamed;

import java.util.ArrayList;

interface PrimitiveFactory {
    Class<?> getKeyClass();

    Class<?> getPrimitiveClass();

    Object createPrimitive(PrimitiveGroup group);
}

interface CryptoPrimitive {
}

final class PrimitiveGroup {
    final ArrayList<CryptoPrimitive> primitives = new ArrayList<>();
}

final class WrappedPrimitive implements CryptoPrimitive {
    final PrimitiveGroup group;

    WrappedPrimitive(PrimitiveGroup group) {
        this.group = group;
    }
}
