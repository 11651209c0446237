/*
 * Shows the preferences screen as a RecyclerView list driven by a GuidelinesAdapter. The adapter
 * sends clicks to itemClickHandler, which acts on each item by its type: it opens a deep link,
 * clears the cache, opens the language screen, shows a logout confirmation dialog or opens a web
 * page. The binding becomes the content view the first time onCreate touches it, and the adapter
 * is attached right after. Each onResume redraws the whole list, so the rows show any changes made
 * on screens opened from here. The adapter is public so ClearCacheCoroutine can refresh the cache
 * rows after clearing.
 */
package com.albevo.music.modules.preferences

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.account.LogoutDialogListener
import base.BaseActivity
import app.di.AppHelper
import app.preferences.items.AppLanguageItem
import app.preferences.items.ClearCacheItem
import app.preferences.items.CopyrightPolicyItem
import app.preferences.items.LogoutItem
import app.preferences.items.MyAccountItem
import app.preferences.items.PrivacyPolicyItem
import app.preferences.items.SettingsItem
import app.preferences.items.TermsOfServiceItem
import app.ui3.GuidelinesAdapter
import app.ui2.applyEdgeToEdge
import app.crypto.AppUtils
import com.albevo.music.foundation.web.WebActivity
import app.databinding.PreferencesBinding as MusicPreferencesActivityPreferencesBinding
import com.albevo.music.modules.preferences.language.LanguageActivity
import kotlinx.coroutines.launch
import ui.dialog.MusicGuidelinesDialog

class PreferencesActivity : BaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MusicPreferencesActivityPreferencesBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Each branch handles one SettingsItem subtype. An item of any other type matches no branch,
     * so its click does nothing.
     */
    private val itemClickHandler: (SettingsItem) -> Unit = { item ->
        item.toString()
        when (item) {
            is MyAccountItem -> {
                AppUtils.openDeepLink(this, "/preferences/account", null)
            }

            is ClearCacheItem -> {
                // Launched in lifecycleScope, so the clear is cancelled if the activity is
                // destroyed first. clearCache then refreshes the matching rows through this
                // activity's adapter.
                lifecycleScope.launch {
                    ClearCacheCoroutine.clearCache(this@PreferencesActivity)
                }
            }

            is AppLanguageItem -> {
                AppUtils.logElementClickDefaults(`R$string`.element_language, null, null, 19)
                startActivity(Intent(this, LanguageActivity::class.java))
            }


            is LogoutItem -> {
                AppUtils.logElementClickDefaults(`R$string`.element_logout, null, null, 19)
                // The description string is formatted with the signed-in user's nickname, read
                // from AppHelper.userInfo when the dialog is built.
                val dialog = MusicGuidelinesDialog.Factory.newInstance(
                    getString(`R$string`.music_preferences_logout_title),
                    getString(
                        `R$string`.music_preferences_logout_description,
                        AppHelper.userInfo?.nickname
                    ),
                    getString(`R$string`.music_preferences_logout_sure),
                    getString(`R$string`.music_preferences_logout_cancel)
                )
                // The listener is set before show, so it is already in place when either dialog
                // button is pressed.
                dialog.listener = LogoutDialogListener(this, dialog)
                dialog.show(supportFragmentManager, "LogoutHelper")
            }

            is PrivacyPolicyItem -> {
                WebActivity.start(this, item.url)
            }

            is CopyrightPolicyItem -> {
                WebActivity.start(this, item.url)
            }

            is TermsOfServiceItem -> {
                WebActivity.start(this, item.url)
            }
        }
    }

    /**
     * Created on first access, which is in onCreate. ClearCacheCoroutine reads its items to find
     * which rows to notify.
     */
    val adapter by lazy {
        GuidelinesAdapter(itemClickHandler)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        binding.titleLayout.setTitle(getString(`R$string`.music_preferences_activity_title))
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Rebinds every row instead of tracking which ones changed while another screen was in
        // front.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val defaultIndex: Int = 0

    }


}
