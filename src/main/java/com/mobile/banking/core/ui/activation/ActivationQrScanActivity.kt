/*
 * Scans a QR code with the camera and returns its verified text to the calling screen. On creation
 * it checks the camera permission. If the permission is granted, it builds a CaptureManager over
 * the barcodeScanner view and starts continuous decoding. Otherwise it requests the permission and
 * resumes setup from onRequestPermissionsResult. Lifecycle callbacks are forwarded to the manager
 * and the view, and each decoded text goes through BarcodeVerifier: success finishes with result
 * code 2 and a QR_CODE extra, while failure shows an error snackbar and scanning goes on.
 */
package com.mobile.banking.core.ui.activation

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.mobile.banking.core.R
import com.mobile.banking.core.ui.prelogin.PreLoginActivity
import com.mobile.banking.core.util.BarcodeVerifier
import com.mobile.banking.core.util.base.KotlinBaseActivity
import com.mobile.banking.core.util.ext.setBlockingClickListener
import javax.inject.Inject

class ActivationQrScanActivity(private val layoutId: Int = R.layout.activation_qr_scan_activity
                               ) : KotlinBaseActivity(), BarcodeCallback {

    companion object

    /**
     * Read in barcodeResult; as a lateinit it throws if it has not been injected before the first
     * decode arrives.
     */
    @Inject
    lateinit var barcodeUtils : BarcodeVerifier
    /**
     * Stays null until the camera permission is granted, so every lifecycle forward uses ?. and
     * does nothing before setup.
     */
    private var capture: CaptureManager? = null
    override fun getLayoutResId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wasRecreated(savedInstanceState)
    }


    /**
     * Runs on create and again after the permission is granted, with a null bundle in that case.
     * It either starts scanning or requests the camera with request code 250, which
     * onRequestPermissionsResult matches.
     */
    private fun wasRecreated(savedInstanceState: Bundle?) {
        if (installCrashHandler()) {
            capture = CaptureManager(this, findViewById(R.id.barcodeScanner))
            // initializeFromIntent reads scan settings from the launching intent and restores
            // saved state when the bundle is not null.
            capture!!.initializeFromIntent(intent, savedInstanceState)
            // decodeContinuous keeps sending results to barcodeResult, so a failed verification
            // does not stop the scanner.
            findViewById<DecoratedBarcodeView>(R.id.barcodeScanner).decodeContinuous(this)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA),
             250)
        }

    }


    override fun initViews() {
        setTranslucentStatusBar()
        crashConfig()
    }


    /**
     * True only when the camera permission is already granted.
     */
    private fun installCrashHandler() = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun crashConfig() {
        // Unlike a successful scan, skipping returns RESULT_OK with an intent that carries no
        // extras.
        findViewById<Button>(R.id.enterCodeManually).setBlockingClickListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()

        }
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
        findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)?.resume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
        findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first; only keys it does not consume fall through to the
        // default handling.
        return findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == 250){
            // An empty grant array matches neither branch, so the screen stays open without a
            // scanner.
            when(grantResults.firstOrNull()){
                PackageManager.PERMISSION_GRANTED -> wasRecreated(null)
                PackageManager.PERMISSION_DENIED -> {
                    // A denied permission ends the screen the same way as the manual-entry button.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }

    }



    override fun onBackPressed() {
        val title = getString(R.string.all_information)
        val description = getString(R.string.activation_back_message)

        // Confirming clears the task and restarts at PreLoginActivity; null is passed in place of
        // a second listener.
        val callBack = DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            val connectIntent = Intent(this, PreLoginActivity::class.java)
            connectIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(connectIntent)
        }


        val positiveLabel = getString(R.string.all_yes).toUpperCase()
        val negativeLabel = getString(R.string.all_no).toUpperCase()
        showTwoButtonDialog(title, description, callBack, positiveLabel, null, negativeLabel)
    }

    override fun barcodeResult(result: BarcodeResult) {

       // Passes the raw decoded text to the verifier, along with the success and failure handlers
       // below.
       barcodeUtils.verifyBarcode(result.text, ::handleVerificationSuccessful, ::handleVerificationUnsuccessful)

    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    private fun handleVerificationUnsuccessful() {

        // The error is shown only when isSnackbarDismissed reports true, so repeated failed
        // decodes do not each post a snackbar.
        if (isSnackbarDismissed()) {
            showErrorSnackbar(getString(R.string.activation_step3_qr_code_error))
        }
    }


    private fun handleVerificationSuccessful(flatString: String) {
        // Returns the scanned code to the caller
        setResult(2, Intent().putExtra("QR_CODE", flatString))
        // Result code 2 with the QR_CODE extra is the only exit from this screen that carries
        // scanned text.
        finish()
    }

}
