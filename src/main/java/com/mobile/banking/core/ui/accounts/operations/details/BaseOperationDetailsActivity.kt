/*
 * Downloads an operation's PDF export and hands it to a share chooser. The controller from
 * crashConfig receives the export metadata; when downloading is allowed, it requests the file by
 * id through viewModel and remembers its name. A controller from addOverlayView renders each
 * downloaded body and calls writePdfAndShare, which writes the body into the cache directory
 * inside a Single and then shares it through a FileProvider URI. The written file is kept in
 * pdfFile and deleted in onDestroy.
 */
package com.mobile.banking.core.ui.accounts.operations.details

import io.reactivex.Single
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse
import com.mobile.banking.core.data.result.Resource
import com.mobile.banking.core.data.errors.HttpException as ErrorMessage
import com.mobile.banking.core.data.subscription.SubscriptionHelper
import com.mobile.banking.core.util.StreamUtils
import com.mobile.banking.core.util.base.KotlinBaseActivity
import com.mobile.banking.core.util.views.StateViewController
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Base for operation details screens that export the operation as a .pdf report and share it.
 *
 * Subclasses provide the view model used to download the report.
 */
abstract class BaseOperationDetailsActivity : KotlinBaseActivity() {

    /**
     * Set only after a successful write; onDestroy deletes this file, so only the most recent one
     * is tracked.
     */
    private var pdfFile: File? = null
    /**
     * Read by writePdfAndShare; reading it before onContentChanged assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileName: String

    abstract val viewModel: OperationDetailsExportViewModel

    protected fun crashConfig(): StateViewController<ExportResponse> {
        return object : StateViewController<ExportResponse>(this) {

            override fun onContentChanged(data: ExportResponse) {
                super.onContentChanged(data)

                // When the download action is not offered, only a snackbar is shown and no
                // download starts.
                if (!data.file.actions.download) {
                    showErrorSnackbar(getString(R.string.account_operation_pdf_generation_error))
                } else {
                    // The download is requested before fileName is assigned, yet the write reads
                    // fileName, so the body must not reach writePdfAndShare during this call.
                    handleErrorCode(data.file.id)
                    fileName = data.file.name
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                // 422: the export action can't be executed for this operation
                if (e is ErrorMessage && e.code == 422) {
                    showErrorSnackbar(getString(R.string.export_pdf_action_cant_be_executed))
                } else {
                    showErrorOrFallback(e)
                }
            }
        }
    }

    /**
     * The single controller built here renders each Resource the download emits, while this
     * activity is started.
     */
    private fun handleErrorCode(s: String) {
        val viewController = addOverlayView()
        viewModel.downloadDocument(s)
            .observe(this, Observer { actidProductCodes: Resource<ResponseBody> ->
                viewController.renderActivity(
                    actidProductCodes
                )
            })
    }


    private fun addOverlayView(): StateViewController<ResponseBody> {
        return object : StateViewController<ResponseBody>(this) {

            override fun onContentChanged(data: ResponseBody) {
                super.onContentChanged(data)
                writePdfAndShare(data)
            }

            override fun handleError(throwable: Throwable) {
                super.handleError(throwable)
                // 422: the export action can't be executed for this operation
                if (throwable is ErrorMessage && throwable.code == 422) {
                    showErrorSnackbar(getString(R.string.export_pdf_action_cant_be_executed))
                } else {
                    showErrorOrFallback(throwable)
                }
            }
        }
    }

    private fun writePdfAndShare(b: ResponseBody) {
        showLoading()

        getDataComponent().subscribe(
            Single.fromCallable<Any?>(Callable {
                // The file lives directly under cacheDir and is named with the server-provided
                // file name.
                val file = File("${cacheDir.path}${String.format("/%s", fileName)}")
                val basePath = cacheDir.canonicalPath + File.separator
                // Canonical paths resolve "..", so a name like "../x.pdf" lands outside the cache
                // and is rejected; the trailing separator keeps a sibling directory such as
                // "cache2" from matching the "cache" prefix.
                if (!file.canonicalPath.startsWith(basePath)) {
                    throw IOException("Invalid file name: $fileName")
                }
                StreamUtils.copyToFile(b.byteStream(), file)
                file
            }),
            object : SubscriptionHelper.SuccessListener<Any?> {
                override fun onSuccess(data: Any?) {
                    // The Callable returns the written File, so this cast holds on success.
                    val file = data as File
                    hideLoading()
                    pdfFile = file
                    // FileProvider throws IllegalArgumentException when the file lies outside the
                    // paths configured for this authority.
                    val uri = FileProvider.getUriForFile(
                            this@BaseOperationDetailsActivity,
                            "${appConfig.applicationId}.shareProvider",
                            file)
                    startShareChooser(uri)
                }
            },
            object : SubscriptionHelper.BusinessErrorListener {
                override fun onBusinessError(b: ErrorMessage?) {
                    // Business errors end the spinner started in writePdfAndShare and show a
                    // generic message.
                    clearCachedData()
                }
            }
        )
    }

    override fun onDestroy() {
        refreshSession()
        super.onDestroy()
    }

    private fun refreshSession() {
        pdfFile?.let { if (it.exists()) it.delete() }
    }

    private fun startShareChooser(uri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "application/pdf"
            // Lets the chosen app read the content URI without storage access.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivityForResult(Intent.createChooser(intent, getString(R.string.operations_details_share_chooser_title)), 1234)
    }

    private fun clearCachedData() {
        hideLoading()
        showErrorSnackbar(getString(R.string.error_unexpected))
    }

    companion object {
        const val OPERATION_EXTRA_KEY = "OPERATION_EXTRA_KEY"
        const val DETAILS_RESPONSE_EXTRA = "DETAILS_RESPONSE_EXTRA"
    }
}
