/*
 * Collects an OTP, a new MPIN and its confirmation, then submits them through
 * CardViewModel.verifyOtpForForgotMpin together with the "mobile" argument. A press first runs
 * checkInputs to highlight bad fields, and the same condition then gates the request. On a
 * "Success" result the screen is replaced by a fresh CardDetailsFragment; any other result leaves
 * it in place. The loading dialog is shown for the length of the request, and cancel pops the back
 * stack.
 */
package tech.zendetia.carddetailslibrary.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tech.zendetia.carddetailslibrary.R
import tech.zendetia.carddetailslibrary.databinding.FragmentChangeMpinBinding
import tech.zendetia.carddetailslibrary.view.loader.LoadingDialog
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

class ChangeMpinFragment : Fragment() {
    /**
     * Cleared nowhere in this class; binding throws if it is read before inflation sets it.
     */
    private var _binding: FragmentChangeMpinBinding? = null
    private val binding get() = _binding!!
    lateinit var viewModel: CardViewModel
    lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentChangeMpinBinding.inflate(inflater, container, false)
        val root: View = binding.root

        loadingDialog = LoadingDialog(requireActivity())

        viewModel = ViewModelProvider(requireActivity()).get(CardViewModel::class.java)
        // Needs both binding and viewModel assigned above, since applyTheme reads the two of them.
        applyTheme()

        if (viewModel.buttonColor.value != null) {
            binding.changeMpinButton.setBackgroundColor(
                Color.parseColor(
                    viewModel.buttonColor.value
                )
            )
            binding.cancelChangeMpinButton.setBackgroundColor(
                Color.parseColor(viewModel.buttonColor.value)
            )
        }

        // A missing argument or missing key gives the text "null", which is then sent as the
        // mobile number.
        val mobile = arguments?.getString("mobile").toString()

        binding.changeMpinButton.setOnClickListener {
            Log.i("CHECK", "coming")
            // Fields are highlighted first, then the same test decides whether to submit: each
            // field filled, and the confirmation equal to the new MPIN that the request carries.
            checkInputs()
            if(binding.otpET.text.isNotEmpty() && binding.newMpinET.text.isNotEmpty() && binding.confirmMpinET.text.toString() == binding.newMpinET.text.toString()){
                loadingDialog.startLoadingDialog()
                Log.i("CHECK", "coming inside")
                // The callback dismisses the dialog for every result. Only "Success" navigates,
                // and other results show nothing here.
                viewModel.verifyOtpForForgotMpin(
                    mobile,
                    binding.otpET.text.toString(),
                    binding.newMpinET.text.toString()
                ) {
                    if (it == "Success") {
                        // Pushes a new CardDetailsFragment rather than popping, so this screen
                        // stays on the back stack beneath it.
                        parentFragmentManager.beginTransaction().replace(R.id.EntryActivity, CardDetailsFragment()
                        ).addToBackStack(CardDetailsFragment::class.java.name).commit()
                    }
                    loadingDialog.dismissLoadingDialog()
                }

            }else{
                Toast.makeText(context,"Please fill all highlighted fields!",Toast.LENGTH_SHORT).show()
            }
        }

        binding.cancelChangeMpinButton.setOnClickListener {
            // Removes the top back stack entry and returns to the screen that pushed this one.
            parentFragmentManager.popBackStack()
        }
        return root
    }

    /**
     * Sets each field's background on every call, so a corrected field loses its error highlight.
     * The confirmation is highlighted when empty or unlike the new MPIN.
     */
    fun checkInputs(){
        if(binding.otpET.text.isNotEmpty()) binding.otpET.setBackgroundResource(R.drawable.custom_input) else binding.otpET.setBackgroundResource(R.drawable.custom_input_error)
        if(binding.newMpinET.text.isNotEmpty()) binding.newMpinET.setBackgroundResource(R.drawable.custom_input) else binding.newMpinET.setBackgroundResource(R.drawable.custom_input_error)
        if(binding.confirmMpinET.text.isNotEmpty() && binding.confirmMpinET.text.toString() == binding.newMpinET.text.toString()) binding.confirmMpinET.setBackgroundResource(R.drawable.custom_input) else binding.confirmMpinET.setBackgroundResource(R.drawable.custom_input_error)
    }

    /**
     * Each color group is applied only when its value is non-null. Every present value must be
     * parseable by Color.parseColor, or it throws IllegalArgumentException.
     */
    fun applyTheme() {
        if (viewModel.primaryColor.value !== null) {
            binding.changeMpinLayout.setBackgroundColor(Color.parseColor(viewModel.primaryColor.value))
        }

        // The one text color goes to all three field labels.
        if (viewModel.textColor.value !== null) {
            binding.otpLabel.setTextColor(Color.parseColor(viewModel.textColor.value))
            binding.newMpinLabel.setTextColor(Color.parseColor(viewModel.textColor.value))
            binding.confirmMpinLabel.setTextColor(Color.parseColor(viewModel.textColor.value))
        }

        if (viewModel.buttonColor.value !== null) {
            binding.cancelChangeMpinButton.setBackgroundColor(
                Color.parseColor(
                    viewModel.buttonColor.value
                )
            )
            binding.changeMpinButton.setBackgroundColor(Color.parseColor(viewModel.buttonColor.value))
        }
    }

}
