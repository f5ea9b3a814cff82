/*
 * Shows a promotional screen built from ad data cached as JSON: a logo, a description and an
 * action button whose label may also hold a title. The action button opens the stored URL with
 * ACTION_VIEW. The next button opens MainActivity and finishes this screen, and back calls
 * finishAffinity.
 */
package com.quaroria.shortcutmaker.activities

import ads.AdCache
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.google.gson.Gson
import com.quaroria.shortcutmaker.databinding.ActivityDemoBinding
import listeners.AdCallback

class DemoActivity : BillingAdActivity<ActivityDemoBinding>(ActivityDemoBinding::inflate), View.OnClickListener {
    /**
     * Assigned in populateContent before the click listeners are set, so onClick always reads it
     * after initialisation.
     */
    private lateinit var adDataResponse: AdDataResponse
    override val completionCallback: AdCallback? get() = null

    private fun populateContent() {
        val adData = AdCache.getAdDataJson(this)
        // changeStatus may be null, so every field below is read through safe calls.
        adDataResponse = Gson().fromJson(adData, AdDataResponse::class.java)

        with(adDataResponse.changeStatus) {
            // An image-loading failure is caught and logged, so the text and buttons are still
            // filled.
            try {
                Glide.with(this@DemoActivity).load(this?.appLogo)
                    .into(binding.ivAppLogo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvDescription.text = this?.description
            this?.buttonText?.let {
                // button text may hold a title and a label separated by "##"
                val parts = it.split("##".toRegex()).dropLastWhile { part -> part.isEmpty() }
                if (parts.size == 2) {
                    binding.tvActionTitle.text = parts[0]
                    binding.btnAction.text = parts[1]
                } else {
                    binding.btnAction.text = this?.buttonText
                }
            }?: run {
                binding.btnAction.text = this?.buttonText
            }
        }
        setClickListeners()
    }

    private fun openPlayStore(url: String?) {
        // A null URL opens nothing.
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            startActivity(intent)
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("comeFromDemo", true)
        startActivity(intent)
        // Finishing keeps back navigation from MainActivity from returning here.
        finish()
    }

    private fun setClickListeners() {
        binding.btnAction.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnAction.id -> {
                openPlayStore(adDataResponse.changeStatus?.playStoreUrl)
            }
            binding.btnNext.id -> {
                openMainActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateContent()
    }
}
