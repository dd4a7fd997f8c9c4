/*
 * Holds the delivery schedule display state, which by default is hidden with no scheduled date and
 * a button whose click runs NoOpAction.
 */
package app.delivery3

import app.model.PrimaryButtonModel

data class DeliveryScheduleModel(val isVisible: Boolean = false,
                                          val scheduledDate: String? = null,
                                          val scheduleButton: PrimaryButtonModel = PrimaryButtonModel("", null, false, false, onClick = NoOpAction))
