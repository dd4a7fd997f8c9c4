/*
 * Exposes the current settings as a DomainEmail that may be null.
 */
package settings

import app.email2.DomainEmail

interface SettingsProvider {
    val settings: DomainEmail?
}
