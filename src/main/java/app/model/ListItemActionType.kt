package app.model

/**
 * What a list action does to its item, which sets how the action is shown.
 */
enum class ListItemActionType {
    EDIT,
    DELETE,
}
