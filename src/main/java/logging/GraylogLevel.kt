package logging

/**
 * Severity of an entry sent to Graylog, with its syslog level number.
 */
enum class GraylogLevel(val syslogLevel: Int) {
    ERROR(3),
    WARNING(4),
    INFORMATIONAL(6),
    DEBUG(7),
}
