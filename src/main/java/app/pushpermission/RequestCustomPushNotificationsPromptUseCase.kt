package app.pushpermission

/**
 * Whether the custom push notification prompt should be shown (usecase.ShouldShowUseCase,
 * implemented by pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl).
 */
typealias RequestCustomPushNotificationsPromptUseCase = usecase.ShouldShowUseCase
