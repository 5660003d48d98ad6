/*
 * Prepares picked or captured images and documents as files and text. Content URIs are copied into
 * temp files under the app's external pictures directory. Captured or copied files are
 * recompressed to JPEG by Compressor, and any file can be read back as Base64 text. The gallery
 * path chains these steps: it copies first, compresses the copy, then deletes the copy. Temp names
 * come from the source name's stem, or from a random UUID when the stem is too short, and a
 * separate helper opens a system document picker limited to mimeTypes.
 */
package com.gallatia.mobile.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object ImageUtils {
    /**
     * Passed as EXTRA_MIME_TYPES by launchFilePicker, which narrows its wildcard type to these
     * entries.
     */
    val mimeTypes = arrayOf(
        "image/gif",
        "image/tiff",
        "image/jpeg",
        "image/png",
        "application/pdf"
    )

    fun encodeFileBase64(path: String): String {
        val file = File(path)
        // A missing file and an empty file both yield an empty string rather than an exception, so
        // callers can't tell the two apart from the result.
        if (!file.exists() || file.length() <= 0) return ""
        val imageArray = file.readBytes()
        // The whole file is held in memory before encoding, and Base64.DEFAULT breaks the output
        // into lines.
        return Base64.encodeToString(imageArray, Base64.DEFAULT)
    }

    fun copyUriToTempFile(context: ContextWrapper, fileName: String, uri: Uri): File {
        val dirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var uniqueFileName: String? = getFileNameWithoutExtension(fileName)
        // File.createTempFile rejects a prefix shorter than three characters, so stems of length 3
        // or less are replaced by a UUID. An empty stem, when the name has no extension, is
        // replaced too. For example "gallery.jpg" keeps "gallery", while "a.png" gets a UUID.
        if ((uniqueFileName?.length ?: 0) <= 3) {
            // Generate random file name
            uniqueFileName = null
        }
        if (uniqueFileName == null) {
            uniqueFileName = UUID.randomUUID().toString()
        }

        // createTempFile adds a random number to the prefix, so repeated copies under one name
        // don't overwrite each other. The extension comes from fileName, not from the URI's
        // content.
        val uriFile = File.createTempFile(uniqueFileName, ".${getFileExtension(fileName)}", dirPath)
        val inputStream = context.contentResolver.openInputStream(uri)!!
        val output = FileOutputStream(uriFile)
        inputStream.use { inputStream ->
            output.use { output ->
                inputStream.use { input ->
                    var read: Int
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (input.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        }
        return uriFile
    }

    /**
     * Returns everything after the last dot. With no dot, lastIndexOf gives -1 and the whole name
     * comes back: "photo" gives "photo", and "a.b.jpg" gives "jpg".
     */
    fun getFileExtension(fileName: String): String =
        fileName.substring(fileName.lastIndexOf('.') + 1)

    private fun getFileNameWithoutExtension(fileName: String): String {
        val index = fileName.lastIndexOf('.')
        val slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'))
        // Returns the text between the last path separator and the last dot. It returns an empty
        // string when there is no dot or the dot sits before the separator, so "dir.v2/photo"
        // gives "".
        return if (index > slash) fileName.substring(slash + 1, index) else ""
    }

    suspend fun compressCaptureFile(context: Context, file: File?): File? {
        if (file == null) return null
        return file.let {
            val outputDir =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The output name is "C" plus the input's stem, and it keeps the input's extension
            // even though the content is re-encoded as JPEG.
            val outputFile = File.createTempFile(
                "C${getFileNameWithoutExtension(it.name)}",
                ".${getFileExtension(file.name)}",
                outputDir
            )
            Timber.d("GlobalScope start compress ${System.currentTimeMillis()}")
            Timber.d("File Size ${file.name} ${file.length()}")
            // Suspends while Compressor scales the image to fit 1280x720, encodes it as JPEG at
            // quality 80 and writes it into outputFile.
            Compressor.compress(context, file) {
                resolution(1280, 720)
                quality(80)
                format(Bitmap.CompressFormat.JPEG)
                destination(outputFile)
            }
            Timber.d("File Size ${outputFile.name} ${outputFile.length()}")
            Timber.d("GlobalScope end compress ${System.currentTimeMillis()}")
            outputFile
        }
    }

    /**
     * A JPEG copy of the picture at [uri] (from a gallery pick), compressed as
     * [compressCaptureFile] does; the uncompressed copy in between is deleted.
     */
    suspend fun compressGalleryFile(context: ContextWrapper, uri: Uri): File? {
        // The fixed name gives the stem "gallery" and the extension "jpg", whatever the URI holds.
        val copy = copyUriToTempFile(context, "gallery.jpg", uri)
        return try {
            compressCaptureFile(context, copy)
        } finally {
            // Runs even if compression throws, so the intermediate copy is always removed. The
            // compressed output is a separate file and survives.
            copy.delete()
        }
    }

    fun launchFilePicker(fileResult: ActivityResultLauncher<Intent?>) {
        val intent = Intent()
        intent.action = (Intent.ACTION_GET_CONTENT)
        // EXTRA_MIME_TYPES needs the wildcard type to list several types; the picker then offers
        // only those in mimeTypes.
        intent.type =("*/*")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        fileResult.launch(intent)
    }
}
