package faremodel

/** The fare's kind: fixed, estimated or a range. */
typealias DomainFareType = app.fare2.DomainFareType
