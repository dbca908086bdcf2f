// Stand-in for the Android support library's MultiDex: here all the classes stand on one classpath, so there is
// no secondary dex file to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
