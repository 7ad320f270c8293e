// Stand-in for the multidex library (not served): makes the element that holds a secondary dex file.
package unnamed;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

interface DexFileFactory {
    Object create(File path, DexFile dexFile) throws InvocationTargetException, InstantiationException, IllegalAccessException;
}
