/*
 * Shows the MPIN prompt for a card action and runs that action once the MPIN is accepted. The
 * fragment takes the activity-scoped CardViewModel, so it sees the same colours and card state as
 * the other screens of that activity. Its header and action code come from the arguments
 * "actionText" and "actionName". Submit shows the loading dialog, calls login with the typed MPIN
 * and, only on "Success", calls blockCard or changeOnlineTransactionsFlag. Those calls get a
 * callback that closes the dialog and pops this fragment. Cancel pops it without a request, and
 * "forgot MPIN" stacks the mobile verification screen on top.
 */
package tech.zendetia.carddetailslibrary.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tech.zendetia.carddetailslibrary.R
import tech.zendetia.carddetailslibrary.databinding.FragmentAuthenticationBinding
import tech.zendetia.carddetailslibrary.view.loader.LoadingDialog
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

/**
 * Asks for the MPIN before a card action. actionName "BL" blocks the card; "E" or "D" enables or
 * disables online transactions. After the action the card details screen is shown again.
 */
class AuthenticationFragment : Fragment() {
    private var _binding: FragmentAuthenticationBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView before applyTheme runs; applyTheme reads it, so calling it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CardViewModel
    lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthenticationBinding.inflate(inflater, container, false)
        val root: View = binding.root

        loadingDialog = LoadingDialog(requireActivity())
        // The provider is scoped to the activity, not to this fragment, so this is the instance
        // the activity and its other fragments use.
        viewModel = ViewModelProvider(requireActivity()).get(CardViewModel::class.java)
        applyTheme()

        binding.headerText.text = arguments?.getString("actionText")
        // toString on a null argument gives the text "null", so actionName is never null.
        val actionName = arguments?.getString("actionName").toString()

        binding.submitButton.setOnClickListener {
            loadingDialog.startLoadingDialog()
            viewModel.login(binding.otpET.text.toString()) {
                if (it == "Success") {
                    // The string the action passes back is ignored. Any answer closes the dialog
                    // and returns to the previous screen.
                    val onDone: (String) -> Unit = {
                        loadingDialog.dismissLoadingDialog()
                        parentFragmentManager.popBackStack()
                    }
                    // Only the exact code "BL" blocks the card. Every other value, such as "E" or
                    // "D", is passed on unchanged as the transaction flag.
                    if (actionName == "BL") viewModel.blockCard(onDone)
                    else viewModel.changeOnlineTransactionsFlag(actionName, onDone)
                } else {
                    // The view model has already shown the service's message; the user stays here.
                    loadingDialog.dismissLoadingDialog()
                }
            }
        }

        binding.cancelButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.forgotMpinText.setOnClickListener {
            // Replaces whatever fills the EntryActivity container and records the step on the back
            // stack, so Back returns to this prompt.
            parentFragmentManager.beginTransaction()
                .replace(R.id.EntryActivity, MobileVerificationFragment())
                .addToBackStack(AuthenticationFragment::class.java.name).commit()
        }
        return root
    }

    /**
     * Each colour is applied only when its value is set. Color.parseColor throws
     * IllegalArgumentException on a malformed string; a value such as "#80CBC4" parses.
     */
    fun applyTheme() {
        if (viewModel.primaryColor.value != null) {
            binding.AuthenticationLayout.setBackgroundColor(Color.parseColor(viewModel.primaryColor.value))
        }
        if (viewModel.textColor.value != null) {
            binding.headerText.setTextColor(Color.parseColor(viewModel.textColor.value))
            binding.forgotMpinText.setTextColor(Color.parseColor(viewModel.textColor.value))
        }
        if (viewModel.buttonColor.value != null) {
            binding.submitButton.setBackgroundColor(Color.parseColor(viewModel.buttonColor.value))
            binding.cancelButton.setBackgroundColor(Color.parseColor(viewModel.buttonColor.value))
        }
    }
}
