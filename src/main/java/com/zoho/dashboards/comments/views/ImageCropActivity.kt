/*
 * Shows an image in a crop view and returns the cropped result to the caller as an activity
 * result. The source Uri and the title come from the ContentUri and FileName extras. The crop view
 * is inflated inside AndroidView and kept in a local variable that the done button in the top bar
 * reads. Closing sets RESULT_CANCELED; done writes the cropped bitmap as a PNG into the cache
 * directory and returns RESULT_OK with its file Uri as the intent data, and both paths finish the
 * activity.
 */
package com.zoho.dashboards.comments.views

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import com.canhub.cropper.CropImageView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.ui.theme.ActionBarColor
import com.zoho.dashboards.ui.theme.DashboardsTheme
import java.io.File
import java.io.FileOutputStream
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopBar

class ImageCropActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be missing: a null name gives an empty title, and a null Uri is passed
        // on to setImageUriAsync as null.
        val contentUri = intent.extras?.getString("ContentUri")
        val name = intent.extras?.getString("FileName")
        // The AndroidView factory assigns this and the done button reads it; until the factory
        // runs it is null, and done then returns no image.
        var mCropImageView: CropImageView? = null
        setContent {
            val context = LocalContext.current
            DashboardsTheme {
                Scaffold(
                    topBar = {
                        val onClose = {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        ZDTopBar(
                            title = name ?: "",
                            onNavigationClick = { onClose() },
                            actions = { ZDAppBarButton(data =
                                    ZDAppBarButtonData(ZDAppBarButtonData.Type.Image,
                                        icon = if (AppProperties.isNightMode()) R.drawable.ic_action_done_white else R.drawable.ic_action_done_black,
                                        tag = "doneButton",
                                        onClick = {
                                            // Saves the cropped image to the cache dir and returns its Uri
                                            val data = Intent()
                                            val bitmap: Bitmap? = mCropImageView?.getCroppedImage()
                                            val uri = if (bitmap != null) {
                                                // The file name is the current time in milliseconds,
                                                // then the name, then _.png, so crops of the same
                                                // file get distinct names by timestamp; a missing
                                                // name is interpolated as the text null.
                                                val tempIconFile =
                                                    File(context.cacheDir, "${System.currentTimeMillis()}${name}_.png")
                                                // use closes the stream even if compress throws; PNG
                                                // is lossless, so the quality argument 100 is
                                                // ignored.
                                                FileOutputStream(tempIconFile).use { fout ->
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)
                                                }
                                                // Gives a file-scheme Uri pointing into the app's
                                                // cache directory.
                                                Uri.fromFile(tempIconFile)
                                            } else {
                                                // With no bitmap the result is still RESULT_OK and
                                                // the intent's data stays null, so callers must
                                                // check the data as well as the result code.
                                                null
                                            }
                                            data.data = uri
                                            setResult(Activity.RESULT_OK, data)
                                            finish()
                                        },
                                        isDisabled = false,
                                        isLoading = false
                                    )
                                )
                            }
                        )
                    }
                ) { paddingValues ->
                    Box(
                        Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .background(ActionBarColor)
                    ) {
                        // factory runs once when the view is created, and that is when
                        // mCropImageView is assigned and loading starts; update is empty, so
                        // recompositions never reload the image.
                        AndroidView(
                            factory = { viewContext ->
                                // Inflates the crop view and loads the image to crop
                                LayoutInflater.from(viewContext).inflate(R.layout.image_crop_layout, null, false)
                                    .also {
                                        mCropImageView = it.findViewById(R.id.cropImageView)
                                        // The completion listener does nothing; the crop is read
                                        // directly with getCroppedImage when done is pressed.
                                        mCropImageView?.setOnCropImageCompleteListener(
                                            CropImageView.OnCropImageCompleteListener { _, _ -> }
                                        )
                                        // Loading is asynchronous, so the image appears after the
                                        // view is already on screen.
                                        mCropImageView?.setImageUriAsync(contentUri?.toUri())
                                    }
                            },
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize(),
                            update = {}
                        )
                    }
                }
            }
        }
    }
}
