/*
 * Reads two required ids and four optional colour strings from the launching intent, then either
 * hands them on and shows the entry layout, or refuses to start. The view model is fetched first
 * so the later setters have somewhere to write. When both ids are non-empty, the ids and colours
 * go to the CardViewModel and the ids go to prefHelper too. Otherwise the activity shows a toast
 * and closes before any layout is set.
 */
package tech.zendetia.carddetailslibrary

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import tech.zendetia.carddetailslibrary.model.util.SharedPreferencesHelper
import tech.zendetia.carddetailslibrary.viewModel.CardViewModel

class EntryActivity : AppCompatActivity() {

    /**
     * A caller must put the ids under these exact keys; as vars they can be changed before
     * onCreate reads them.
     */
    var clientHashId = "tech.zendetia.carddetaillibrary.CLIENT_HASH_ID"
    var customerHashId = "tech.zendetia.carddetaillibrary.CUSTOMER_HASH_ID"

    private val primaryColorIntent = "tech.zendetia.carddetaillibrary.PRIMARY_COLOR"
    private val secondaryColorIntent = "tech.zendetia.carddetaillibrary.SECONDARY_COLOR"
    private val textColorIntent = "tech.zendetia.carddetaillibrary.TEXT_COLOR"
    private val buttonColorIntent = "tech.zendetia.carddetaillibrary.BUTTON_COLOR"

    var clientHashIdValue = ""
    var customerHashIdValue = ""
    var primaryColor: String? = null
    var secondaryColor: String? = null
    var textColor: String? = null
    var buttonColor: String? = null

    /**
     * Set at the start of onCreate; any read before that throws.
     */
    lateinit var viewModel: CardViewModel

    private var prefHelper: SharedPreferencesHelper = SharedPreferencesHelper()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the instance to this activity, so any later request
        // through the same provider gets the values set below.
        viewModel = ViewModelProvider(this).get(CardViewModel::class.java)

        val extras = intent.extras
        // With no extras at all, both ids stay empty and the else branch finishes the activity.
        if (extras != null) {
            // A missing id extra reads as empty, so the check below refuses it like an empty one.
            // A missing colour stays null, which the screens take as "not set".
            clientHashIdValue = extras.getString(clientHashId).orEmpty()
            customerHashIdValue = extras.getString(customerHashId).orEmpty()
            primaryColor = extras.getString(primaryColorIntent)
            secondaryColor = extras.getString(secondaryColorIntent)
            textColor = extras.getString(textColorIntent)
            buttonColor = extras.getString(buttonColorIntent)
        }

        // Both ids are needed: client "abc" with customer "" still takes the else branch.
        if (clientHashIdValue.isNotEmpty() && customerHashIdValue.isNotEmpty()) {
            viewModel.setClientHashId(clientHashIdValue)
            viewModel.setCustomerHashId(customerHashIdValue)
            // Colours are assigned even when null.
            viewModel.primaryColor.value = primaryColor
            viewModel.secondaryColor.value = secondaryColor
            viewModel.textColor.value = textColor
            viewModel.buttonColor.value = buttonColor

            // The ids are stored here as well as in the view model, both in the same step.
            prefHelper.setClientHashId(clientHashIdValue)
            prefHelper.setCustomerHashId(customerHashIdValue)
        } else {
            Toast.makeText(application, "Id's Can't be empty", Toast.LENGTH_SHORT).show()
            // finish() does not end onCreate: return, so no screen starts for ids that are not there.
            finish()
            return
        }


        // The layout is set only after the view model holds the ids and colours, so views built
        // from it can read them at once.
        setContentView(R.layout.activity_entry)
    }
}
