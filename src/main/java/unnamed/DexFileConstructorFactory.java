/*
 * Creates instances of a given class through its constructor taking (File, boolean, File,
 * DexFile), which is looked up by reflection once and reused for every create call.
 */
package unnamed;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DexFileConstructorFactory implements DexFileFactory {
    public final Constructor<?> constructor;

    public DexFileConstructorFactory(Class<?> dexFileClass) throws NoSuchMethodException {
        // getConstructor finds only public constructors and throws NoSuchMethodException if this
        // exact signature is absent.
        this.constructor = dexFileClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
        this.constructor.setAccessible(true);
    }

    @Override
    public Object create(File path, DexFile dexFile) throws InvocationTargetException, InstantiationException, IllegalAccessException {
        // The same path fills both File arguments, with false for the boolean.
        return this.constructor.newInstance(path, false, path, dexFile);
    }
}
