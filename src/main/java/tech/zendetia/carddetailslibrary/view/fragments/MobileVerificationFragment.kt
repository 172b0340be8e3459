/*
 * Lets the user enter a mobile number and request an OTP for a forgotten MPIN through the
 * activity-scoped CardViewModel. On a "Success" reply it opens ChangeMpinFragment and passes the
 * number under the "mobile" argument key. Theme colours are hex strings held in the view model's
 * LiveData and parsed with Color.parseColor. The binding exists only from onCreateView until
 * onDestroyView.
 */
package tech.zendetia.carddetailslibrary.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tech.zendetia.carddetailslibrary.R
import tech.zendetia.carddetailslibrary.databinding.FragmentMobileVerificationBinding
import tech.zendetia.carddetailslibrary.view.loader.LoadingDialog
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

class MobileVerificationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view tree alive.
     */
    private var _binding: FragmentMobileVerificationBinding? = null
    lateinit var viewModel: CardViewModel
    lateinit var loadingDialog: LoadingDialog

    // Only valid once onCreateView has inflated the layout.
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMobileVerificationBinding.inflate(inflater, container, false)
        val view = binding.root
        loadingDialog = LoadingDialog(requireActivity())
        viewModel = ViewModelProvider(requireActivity()).get(CardViewModel::class.java)
        // Must run after the binding is inflated and viewModel is assigned, since applyTheme reads
        // both.
        applyTheme()

        // Starts disabled; only a text change can enable it, through the watcher below.
        binding.getOtpButton.isEnabled=false;
        binding.getOtpButton.setBackgroundColor(Color.parseColor("#DEDEDE"))
        // When a theme button colour exists it replaces the grey, even though the button is still
        // disabled.
        if (viewModel.buttonColor.value!=null)
        binding.getOtpButton.setBackgroundColor(Color.parseColor(viewModel.buttonColor.value))

        // The OTP button is only enabled for a 10-digit mobile number
        binding.mobileNumberET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              // Only the length is checked: 9 characters keeps the button disabled, 10 enables it,
              // and an 11th disables it again.
              if (s!=null&&s.length==10){
                  binding.getOtpButton.isEnabled=true;
                  if (viewModel.buttonColor.value!=null)
                  binding.getOtpButton.setBackgroundColor(Color.parseColor(viewModel.buttonColor.value))
              }else{
                  binding.getOtpButton.isEnabled=false;
                  binding.getOtpButton.setBackgroundColor(Color.parseColor("#DEDEDE"))
              }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.getOtpButton.setOnClickListener {
            loadingDialog.startLoadingDialog()
            // The number is read again inside the callback, so the argument holds the field's text
            // at the moment the reply arrives.
            viewModel.sendOtpForForgotMpin(binding.mobileNumberET.text.toString()) {
                if (it == "Success") {
                    val fragment  = ChangeMpinFragment()
                    val args = Bundle()
                    args.putString("mobile", binding.mobileNumberET.text.toString())
                    fragment.setArguments(args)
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.EntryActivity, fragment).addToBackStack("")
                        .commit()
                }
                // Runs for every reply; on any result other than "Success" the user stays here and
                // can tap again.
                loadingDialog.dismissLoadingDialog()
            }

        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun applyTheme() {
        if (viewModel.primaryColor.value!= null){
            binding.mobileVerificationlayout.setBackgroundColor(Color.parseColor(viewModel.primaryColor.value))
        }
        if (viewModel.textColor.value!=null){
            binding.headingText.setTextColor(Color.parseColor(viewModel.textColor.value))
            binding.mobileTextLabel.setTextColor(Color.parseColor(viewModel.textColor.value))
        }
        // Here the theme button colour only leads to the grey being set; onCreateView applies the
        // themed colour after applyTheme returns.
        if (viewModel.buttonColor.value!= null){
            binding.getOtpButton.setBackgroundColor(Color.parseColor("#DEDEDE"))

        }
    }
}
