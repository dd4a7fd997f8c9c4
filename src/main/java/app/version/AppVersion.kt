/*
 * Declares a read-only version name that implementations expose as text.
 */
package app.version

public interface AppVersion {
    public val versionName: String
}
