package tech.zendetia.carddetailslibrary.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the library's view models: gives them the application through getApplication().
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
