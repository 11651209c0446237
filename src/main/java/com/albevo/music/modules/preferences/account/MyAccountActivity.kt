/*
 * Shows the account screen, built at runtime from menuItems, which holds a single change-password
 * row shown as an AccountItemView. Tapping that row shows a loading dialog and dispatches
 * GetUserContact to AccountViewModel, and the replies come back through onEffect. A ContactSuccess
 * effect dispatches SendCode with the same contact. A SendCodeSuccess effect then opens
 * ResetInputCodeActivity with SignResetParams built from that contact. Either error effect
 * dismisses the loading dialog and shows the error as a toast, and onState does nothing with state
 * updates.
 */
package com.albevo.music.modules.preferences.account

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.account.AccountIntent
import app.account.AccountViewModel
import app.account.ContactResult
import app.login.reset.SignResetParams
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.preferences.items.ChangePasswordItem
import app.ui3.AccountItemView
import app.ui2.applyEdgeToEdge
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity
import app.databinding.MyAccountBinding as MusicPreferencesActivityMyAccountBinding
import com.sydavo.ui.app.mvi.MVIActivity
import java.util.Locale
import ui.dialog.LoadingTipDialog

class MyAccountActivity : MVIActivity() {

    private var loadingDialogFragment: LoadingTipDialog? = null
    private val viewModel: AccountViewModel by viewModels()
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MusicPreferencesActivityMyAccountBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onEffect(newMVIEffect: MviEffect) {
        // The loading dialog stays up across both steps, the contact lookup and the code send. It
        // is dismissed only when the send succeeds or when either step fails; ContactSuccess
        // leaves it showing.
        when (newMVIEffect) {
            is ContactResult.SendCodeError -> {
                dismissLoadingDialog()
                showToastWithDefaults(newMVIEffect.error)

            }

            is ContactResult.SendCodeSuccess -> {
                dismissLoadingDialog()
                newMVIEffect.run {
                    val intent = Intent(
                        this@MyAccountActivity, ResetInputCodeActivity::class.java
                    )
                    // The contact type is lowercased with Locale.ROOT so the value does not depend
                    // on the device locale. The default country's code is converted to a string,
                    // and the contact value is passed twice.
                    intent.putExtra(
                        "SignResetDielectric", SignResetParams(
                            this.contact.type.lowercase(
                                Locale.ROOT
                            ), this.contact.contact, this.contact.defaultCountry.countryCode,
                            this.contact.defaultCountry.code
                                .toString(), this.contact.contact, 0
                        )
                    )
                    // Started through the result launcher, whose callback takes no action on the
                    // returned result.
                    resetInputLauncher.launch(intent)
                }
            }

            is ContactResult.ContactError -> {
                dismissLoadingDialog()
                showToastWithDefaults(newMVIEffect.error)
            }

            is ContactResult.ContactSuccess -> {
                viewModel.dispatchIntent(
                    AccountIntent.SendCode(
                        newMVIEffect.contact
                    )
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, which the activity result API requires.
     */
    private val resetInputLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }


    override fun onState(newMVIState: MviState) {
    }

    /**
     * Dismissing with state loss allowed avoids an exception when the activity has already saved
     * its state, for example when an effect arrives after onStop.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Each tap builds and shows a new LoadingTipDialog and overwrites loadingDialogFragment, so
     * dismissLoadingDialog only reaches the most recent one.
     */
    private val menuItems = listOf(
        ChangePasswordItem {
            loadingDialogFragment = LoadingTipDialog.Factory.newInstance(getString(`R$string`.music_guidelines_loading_tip))
            loadingDialogFragment?.show(supportFragmentManager, LoadingTipDialog::class.java.name)
            viewModel.dispatchIntent(
                AccountIntent.GetUserContact.instance
            )
        }
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Written as a fully qualified name because the `R$string` imported at the top of this
        // file is the guidelines module's, not the preferences module's.
        binding.titleLayout.setTitle(getString(com.albevo.music.modules.preferences.`R$string`.music_preferences_my_acount))
        // Each row is full width and 50dp tall, and rows are added in list order. Only the row
        // whose index equals defaultIndex (0), the first one, gets a 16dp top margin.
        menuItems.forEachIndexed { index, guidelineItem ->
            val itemView = AccountItemView(this)
            val linearLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(50f).toInt()
            )
            if (index == MyAccountActivity.defaultIndex) {
                linearLayoutParams.topMargin = ScreenMetrics.dpToPx(16f).toInt()
            }
            itemView.layoutParams = linearLayoutParams
            itemView.bind(guidelineItem)
            binding.rootView.addView(itemView)
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
