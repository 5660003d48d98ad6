package com.gallatia.mobile.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Picking a picture from the gallery and copying it for upload. */
object CameraUtils {

    /**
     * An intent that picks one image: the gallery's pick action when an app handles it, else the
     * document picker.
     */
    fun createPickImageIntent(packageManager: PackageManager): Intent {
        val pick = Intent(Intent.ACTION_PICK).setType("image/*")
        if (pick.resolveActivity(packageManager) != null) return pick
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
    }

    /**
     * The picked image's uri from a pick result, or null without one. [options] are the decoding
     * options the caller reads the picture with; the uri does not depend on them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getImageUriFromIntent(data: Intent?, options: BitmapFactory.Options): Uri? = data?.data

    /**
     * A copy of the picture at [uri] in the app's pictures folder, named after the picture's
     * display name (see [ImageUtils.copyUriToTempFile]); null when it cannot be read.
     */
    fun processImageUri(context: Context, uri: Uri): File? = try {
        ImageUtils.copyUriToTempFile(ContextWrapper(context), displayName(context, uri), uri)
    } catch (e: Exception) {
        null
    }

    private fun displayName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment
            ?: "image.jpg"
}
