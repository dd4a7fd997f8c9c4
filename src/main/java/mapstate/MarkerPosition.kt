package mapstate

/**
 * On which side of its point a marker's card sits (app.map.model.MarkerDirection).
 */
typealias MarkerPosition = app.map.model.MarkerDirection
