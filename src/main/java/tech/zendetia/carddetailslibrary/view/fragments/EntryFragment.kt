/*
 * Loads the signed-in customer's data and then moves on to the card details screen. It reads two
 * ids from SharedPreferencesHelper and shows a loading dialog while CardViewModel runs nested
 * callbacks. Each step starts only inside the previous step's callback. The getCardStatus callback
 * dismisses the dialog and swaps in CardDetailsFragment.
 */
package tech.zendetia.carddetailslibrary.view.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import tech.zendetia.carddetailslibrary.R
import tech.zendetia.carddetailslibrary.model.network.responses.CustomerCredentials
import tech.zendetia.carddetailslibrary.model.util.SharedPreferencesHelper
import tech.zendetia.carddetailslibrary.view.loader.LoadingDialog
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

class EntryFragment : Fragment() {
    lateinit var viewModel: CardViewModel
    lateinit var loadingDialog: LoadingDialog
    val authToken = MutableLiveData<String>()
    private var prefHelper = SharedPreferencesHelper()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
// Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_entry, container, false)
        // Scoped to the hosting activity, so CardDetailsFragment gets this same CardViewModel
        // instance and whatever it loaded.
        viewModel = ViewModelProvider(requireActivity()).get(CardViewModel::class.java)

        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.startLoadingDialog()
        // A null id reaches the requests below as the text "null", because of toString().
        val clientHashId = prefHelper.clientHashId
        val customerHashId = prefHelper.customerHashId
        Log.i("ENTRY FRAGMENT","$clientHashId / $customerHashId")

        // Credentials -> auth token -> customer details and card status, then show the card details
        viewModel.getCustomerCredentials(clientHashId.toString(),customerHashId.toString()) { it: CustomerCredentials? ->
            viewModel.getAuthToken(it?.email.toString(),it?.password.toString()) {

                // Its callback is empty, so navigation depends only on getCardStatus.
                viewModel.getCustomerDetails(clientHashId.toString(),customerHashId.toString()) {
                }
                viewModel.getCardStatus {
                    // The dialog closes and navigation happens for every status; "Success" only
                    // adds a log line.
                    if (it == "Success") {
                        Log.i("Success", "ss")
                    }
                    loadingDialog.dismissLoadingDialog()
                    parentFragmentManager.beginTransaction().replace(R.id.EntryActivity,CardDetailsFragment())
                        .addToBackStack("").commit()
                }
            }
        }

        return v
    }

}
