/*
 * Runs the first activation step. The activate button asks DeviceIntegrityChecker whether the
 * device is compromised and, if it is, replaces the host activity with the security violation
 * screen. Otherwise, when AppSettings enables the device check, the fragment makes sure
 * READ_PHONE_STATE is granted: it explains the request in a dialog, asks the system, and handles
 * the answer in onRequestPermissionsResult. Once the permission is present, or the check is off,
 * ImeiViewModel loads the IMEIs, ActivationStepTwoActivity opens and the host activity finishes. A
 * permanent denial leads to a dialog that can open this app's system settings page.
 */
package com.mobile.banking.core.ui.activation.devicecheck

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.mobile.banking.core.R
import com.mobile.banking.core.config.AppSettings
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker
import com.mobile.banking.core.ui.activation.ActivationStepTwoActivity
import com.mobile.banking.core.ui.login.SecurityViolationActivity
import com.mobile.banking.core.util.LocationPermissions
import com.mobile.banking.core.util.base.BaseActivity
import com.mobile.banking.core.util.base.KotlinBaseFragment
import com.mobile.banking.core.util.ext.setBlockingClickListener
import javax.inject.Inject

class ActivationFragment : KotlinBaseFragment() {

    @Inject lateinit var deviceSecurityVerifier: DeviceIntegrityChecker
    @Inject lateinit var configurationConstants: AppSettings
    /**
     * Created only in initViewModel when the device check is enabled, and read only in
     * proceedToActivationStepTwo under the same flag, so the lateinit is not touched when the flag
     * is off.
     */
    private lateinit var activationStepOneViewModel: ImeiViewModel

    companion object {
        /**
         * Links the READ_PHONE_STATE request to its answer in onRequestPermissionsResult, where
         * results with any other code are ignored.
         */
        private const val PRIVILEGE_REQUEST_CODE = 3001
    }

    override fun getLayoutResId(): Int = R.layout.activation_step_one_fragment

    override fun setupViews() {
        initActivateButton()
        if (configurationConstants.isDeviceCheckEnabled) {
            initViewModel()
        }
    }

    private fun initActivateButton() {
        view!!.findViewById<Button>(R.id.activateButton).setBlockingClickListener {
            // Returns early when the fragment is detached, since every branch below relies on the
            // host activity.
            if (activity == null) return@setBlockingClickListener

            if (!deviceSecurityVerifier.isCompromised()) {
                checkPhoneStatePermission()
            } else {
                openSecurityViolation()
            }
        }
    }

    private fun initViewModel() {
        activationStepOneViewModel = ViewModelProviders.of(this, viewModelFactory).get(ImeiViewModel::class.java)
    }

    private fun checkPhoneStatePermission() {
        // With the device check disabled the permission is not needed, so a missing grant does not
        // stop the flow.
        if (configurationConstants.isDeviceCheckEnabled && !LocationPermissions.hasPhoneStatePermission(context)) {
            showPrivilegeInfoDialog()
        } else {
            proceedToActivationStepTwo()
        }
    }

    private fun showPrivilegeInfoDialog() {
        // The dialog's button starts the system permission prompt, whose result arrives later in
        // onRequestPermissionsResult.
        baseActivity.showDialog(
            getString(R.string.activation_step1_info_privilege_title),
            getString(R.string.activation_step1_info_privilege_content),
            DialogInterface.OnClickListener { _, _ ->
                requestPhoneStatePermission()
            }
        )
    }

    private fun requestPhoneStatePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            PRIVILEGE_REQUEST_CODE
        )
    }

    private fun proceedToActivationStepTwo() {
        if (configurationConstants.isDeviceCheckEnabled) {
            activationStepOneViewModel.loadPhoneImeis()
        }
        baseActivity.startActivity(
            ActivationStepTwoActivity.newIntent(baseActivity)
        )
        // Finishing the host activity takes step one off the back stack, so Back from step two
        // does not return here.
        baseActivity.finish()
    }

    private fun openSecurityViolation() {
        startActivity(
            SecurityViolationActivity.createIntent(baseActivity)
        )
        // As with step two, the host activity is finished so the user cannot go back to the
        // activate button.
        baseActivity.finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PRIVILEGE_REQUEST_CODE) {
            // Only the first entry is checked because exactly one permission is requested; an
            // empty array, as on a cancelled request, counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToActivationStepTwo()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.READ_PHONE_STATE)) {
                // Permission permanently denied: point the user to the app settings.
                showPermissionDeniedDialog()
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        // The first listener opens the app settings page; the cancel label is passed without a
        // listener.
        baseActivity!!.showTwoButtonDialog(getString(R.string.activation_step1_info_privilege_title),
            getString(R.string.activation_step1_info_granting_privilege),
            DialogInterface.OnClickListener { _, _ -> openAppSettings(baseActivity!!) },
            getString(R.string.all_yes).toUpperCase(),null, getString(R.string.all_cancel).toUpperCase()
        )

    }

    private fun openAppSettings(activity: BaseActivity) {
        activity.dismissDialog()

        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI built from the app's own package name points the details screen at this
        // app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        // The settings screen is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
