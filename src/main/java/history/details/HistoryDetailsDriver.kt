package history.details

/** The driver section of a ride's details (driver name, car), under the name the details screen takes it by. */
typealias HistoryDetailsDriver = HistoryDetailsDriverModel
