/*
 * On click, reports the checkbox's current checked state to the optional callback, then dismisses
 * the owner's dialog if one exists.
 */
package app.ui.components

import android.view.View
import android.widget.CheckBox

class CheckBoxClickListener(
    val onCheckedChange: Function1<Boolean, kotlin.Unit>?,
    val checkBox: CheckBox,
    val owner: ConfirmationDialog2
): View.OnClickListener {

    override fun onClick(v: View?) {
        onCheckedChange?.invoke(checkBox.isChecked)
        owner.dialog?.dismiss()
    }
}
