/*
 * Posts fresh message content from the view model to the live data whenever a list arrives; the
 * list itself is never read.
 */
package app.elnovia.driverdetails

import androidx.lifecycle.MutableLiveData
import message.MessageContent

class DriverDetailsListPoster(
    private val liveData: MutableLiveData<MessageContent>,
    private val viewModel: DriverDetailsViewModel
) : (List<*>) -> Unit {

    override fun invoke(roster: List<*>) {
        liveData.postValue(viewModel.toMessageContent())
    }
}
