/*
 * Holds the build's version code as a string constant.
 */
package app.network;

public abstract class BuildConstants {

    public static final String versionCode = String.valueOf(12197995);

}
