package tech.zendetia.carddetailslibrary.view.loader

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import tech.zendetia.carddetailslibrary.databinding.CustomLoaderBinding

/**
 * A progress dialog that the user cannot cancel, shown while a request runs.
 */
class LoadingDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null

    fun startLoadingDialog() {
        dialog = AlertDialog.Builder(activity)
            .setView(CustomLoaderBinding.inflate(activity.layoutInflater).root)
            .setCancelable(false)
            .show()
    }

    fun dismissLoadingDialog() {
        dialog?.dismiss()
    }
}
