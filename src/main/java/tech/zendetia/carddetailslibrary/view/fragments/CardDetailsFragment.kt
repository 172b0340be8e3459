/*
 * Shows the card state held in the activity-scoped CardViewModel and routes card actions from it.
 * On view creation it themes the screen, greets by first name and wires the switch, block/create,
 * show/hide and copy buttons. The switch and block actions push AuthenticationFragment with
 * "actionText" and "actionName" arguments, while create calls the ViewModel and redraws in place.
 * changeScreensBasedOnCardDetails picks the active-card or create-card layout from
 * virtualCardStatus, always ends by masking the details, and runs again on every back stack change
 * while the view exists. showDetails and hideDetails keep the ViewModel's showDetails flag in step
 * with what is on screen, and the show button reads that flag.
 */
package tech.zendetia.carddetailslibrary.view.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import tech.zendetia.carddetailslibrary.R
import tech.zendetia.carddetailslibrary.databinding.FragmentCardDetailsBinding
import tech.zendetia.carddetailslibrary.model.util.getProgressDrawable
import tech.zendetia.carddetailslibrary.model.util.loadImage
import tech.zendetia.carddetailslibrary.view.loader.LoadingDialog
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

class CardDetailsFragment : Fragment() {
    private var _binding: FragmentCardDetailsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after inflation in onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Comes from the activity's ViewModelProvider, so every fragment of the same activity shares
     * one instance and its values.
     */
    lateinit var viewModel: CardViewModel
    public val defaultZendetiaUrl = "https://assets.example/cardbalance/cardBalance.png"
    lateinit var loadingDialog: LoadingDialog
    /**
     * Held in a field so that onDestroyView can remove the same instance it added; a fresh lambda
     * could not be removed.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { changeScreensBasedOnCardDetails() }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.i("res", "re creating view")
        loadingDialog = LoadingDialog(requireActivity())
        _binding = FragmentCardDetailsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(CardViewModel::class.java)
        val root: View = binding.root
        // Must run after both binding and viewModel are assigned, since applyTheme reads the two
        // of them.
        applyTheme()
        // Returning from a pushed fragment changes the back stack, so the screen is rebuilt from
        // the current ViewModel state. The listener lives as long as this view (see onDestroyView).
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        // A null first name gives just "Hello," with no trailing name.
        binding.nameText.text =
            if (viewModel.firstName.value == null) "Hello," else "Hello, ${viewModel.firstName.value}"
        binding.switch1.setOnClickListener({
            Log.i("asd", "clicked")
            var fragment = AuthenticationFragment()
            var bundle = Bundle()
            Log.i("Vtrans flag", "${viewModel.virtualCardTransactionFlag.value}")
            // The flag is stringified first, so null becomes "null". With "D" the text says
            // "enable" and the action is "E"; any other value, null included, gives "disable" and
            // "D".
            bundle.putString(
                "actionText",
                "Enter MPIN to ${if ("${viewModel.virtualCardTransactionFlag.value}" == "D") "enable" else "disable"} online \ntransactions?"
            )
            bundle.putString(
                "actionName",
                if ("${viewModel.virtualCardTransactionFlag.value}" == "D") "E" else "D"
            )
            fragment.arguments = bundle
            // Added to the back stack, so popping the authentication screen returns here and fires
            // backStackListener, which redraws.
            parentFragmentManager.beginTransaction()
                .replace(R.id.EntryActivity, fragment)
                .addToBackStack(CardDetailsFragment::class.java.name).commit()
        })
        binding.switch1.setOnCheckedChangeListener({ buttonView, isChecked ->
            Log.i("is checekd ", "again")
        })
        binding.blockCardOrCreateCardView.setOnClickListener {
            // Blocking is offered only for a non-null status that is not exactly "BLOCKED" (case
            // counts, so "blocked" still blocks). A null or "BLOCKED" status takes the create path
            // instead.
            if (viewModel.virtualCardStatus.value?.equals(
                    "BLOCKED",
                    false
                ) != true && viewModel.virtualCardStatus.value != null
            ) {
                var fragment = AuthenticationFragment()
                var bundle = Bundle()
                bundle.putString("actionText", "Enter MPIN to Block card?")
                bundle.putString("actionName", "BL")
                fragment.arguments = bundle
                parentFragmentManager.beginTransaction()
                    .replace(R.id.EntryActivity, fragment)
                    .addToBackStack(CardDetailsFragment::class.java.name).commit()
            } else {
                loadingDialog.startLoadingDialog()
                // Only a "Success" result shows the toast, but the dialog is dismissed and the
                // screen redrawn for any result.
                viewModel.createVirtualCard {
                    if (it == "Success") {
                        Toast.makeText(
                            activity, "Virtual Card Created", Toast.LENGTH_SHORT
                        ).show()
                    }
                    loadingDialog.dismissLoadingDialog()
                    changeScreensBasedOnCardDetails()
                }
            }

        }
        binding.showButton.setOnClickListener {
            // A null flag counts as hidden, so the first press shows the details.
            if (viewModel.showDetails.value != true) {
                showDetails()
            } else {
                hideDetails()
            }
        }
        binding.clipboardButton.setOnClickListener {
            // Copies whatever the card number view holds. The button is visible only after
            // showDetails, so this is the unmasked number.
            val textToCopy = binding.cardNumberText.text
            val clipboardManager =
                context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) } as ClipboardManager
            val clipData = ClipData.newPlainText("text", textToCopy)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onCreateView, so each view registers the listener once.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    private fun hideDetails() {
        binding.showButton.setBackgroundResource(R.drawable.eye_foreground)
        binding.cardNumberText.text = "XXXX XXXX XXXX XXXX"
        binding.expiryValueText.text = "XX / XXXX"
        binding.cvvValueText.text = "XXX"
        binding.clipboardButton.visibility = View.GONE
        viewModel.showDetails.value = false
    }

    private fun showDetails() {
        binding.showButton.setBackgroundResource(R.drawable.eye_off_foreground)
        binding.clipboardButton.visibility = View.VISIBLE
        // Null values show as the text "null" because of the string templates.
        binding.cardNumberText.text = "${viewModel.cardNumber.value}"
        binding.expiryValueText.text = "${viewModel.cardExpiryDate.value}"
        binding.cvvValueText.text = "${viewModel.cardCvv.value}"
        viewModel.showDetails.value = true
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    internal fun changeScreensBasedOnCardDetails() {
        // The same status rule as the block button: a non-null status other than exactly "BLOCKED"
        // counts as an active card.
        if (viewModel.virtualCardStatus.value != null && !(viewModel.virtualCardStatus.value.equals("BLOCKED"))) {
            binding.enableDisableCardView.visibility = View.VISIBLE
            binding.expiryText.visibility = View.VISIBLE
            binding.cvvText.visibility = View.VISIBLE
            binding.expiryText.visibility = View.VISIBLE
            binding.expiryValueText.visibility = View.VISIBLE
            binding.cvvValueText.visibility = View.VISIBLE
            binding.cardNumberText.visibility = View.VISIBLE
            binding.showButton.visibility = View.VISIBLE
            // These real values are masked straight away by hideDetails at the end of this method.
            binding.cardNumberText.text = "${viewModel.cardNumber.value}"
            binding.expiryValueText.text = "${viewModel.cardExpiryDate.value}"
            binding.cvvValueText.text = "${viewModel.cardCvv.value}"
            binding.blockOrCreateCardText.text = "Block Card"
            // The value "default card url" stands for no custom image and falls back to
            // defaultZendetiaUrl.
            val imageUrl =  if("${viewModel.cardImageUrl.value}" != "default card url")"${viewModel.cardImageUrl.value}"else defaultZendetiaUrl
            binding.imageView.loadImage(
                imageUrl, getProgressDrawable(
                    requireContext()
                )
            )
        } else {
            binding.imageView.loadImage(
                defaultZendetiaUrl, getProgressDrawable(
                    requireContext()
                )
            )
            binding.enableDisableCardView.visibility = View.GONE
            binding.expiryText.visibility = View.GONE
            binding.cvvText.visibility = View.GONE
            binding.expiryText.visibility = View.GONE
            binding.expiryValueText.visibility = View.GONE
            binding.cvvValueText.visibility = View.GONE
            binding.cardNumberText.visibility = View.GONE
            binding.showButton.visibility = View.GONE
            binding.blockOrCreateCardText.text = "Create Virtual Card"
        }
        // Checked only for flag "E". setChecked also fires the checked-change listener, which only
        // logs.
        binding.switch1.setChecked(("${viewModel.virtualCardTransactionFlag.value}" == "E"))
        // Every redraw ends masked with showDetails false, so the user must press show again after
        // returning from another screen.
        hideDetails()
    }

    /**
     * Each color string must be in a format Color.parseColor accepts, such as "#RRGGBB", or
     * parseColor throws IllegalArgumentException.
     */
    private fun applyTheme() {
        // primary color set: text color, when set, goes to the name text, primary color to the background
        if (viewModel.primaryColor.value !== null) {
            viewModel.textColor.value?.let { binding.nameText.setTextColor(Color.parseColor(it)) }
            binding.frameLayout.setBackgroundColor(Color.parseColor(viewModel.primaryColor.value))
        }
        // button color is applied to the card views
        if (viewModel.buttonColor.value !== null) {
            binding.blockCardOrCreateCardView.setCardBackgroundColor(
                Color.parseColor(
                    viewModel.buttonColor.value
                )
            )
            binding.enableDisableCardView.setCardBackgroundColor(Color.parseColor(viewModel.buttonColor.value)
            )
        }
    }
}
