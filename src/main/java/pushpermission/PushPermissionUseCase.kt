package pushpermission

/**
 * Whether the ride screens should ask for the push notification permission (usecase.ShouldShowUseCase,
 * e.g. RequestCustomPushNotificationsPromptUseCaseImpl).
 */
typealias PushPermissionUseCase = usecase.ShouldShowUseCase
