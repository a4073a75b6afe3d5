/*
 * Lets a screen pick an image from the camera or the gallery through a view-less, retained
 * fragment that obtain attaches once per activity under its class name and reuses afterwards.
 * pickFromCamera and pickFromGallery check storage and that a handling activity exists, then pass
 * a start-for-result call to CommonUtils.withPermission. onActivityResult dispatches on request
 * codes 21001 (gallery), 21002 (camera) and 21003 (crop). Camera results, and gallery results when
 * cropping is on, go to cropImage, which targets a fresh timestamped outputFile that the crop
 * result then hands to onImagePicked. The fields cameraFile, outputFile, cropAfterPick and
 * isSquare carry state from each launch to its result, so isSquare must be set through obtain
 * before picking.
 */
package com.dravotec.huixue.library.utils.tools

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.dravotec.huixue.library.utils.picker.ImagePicker
import com.dravotec.huixue.library.utils.tools.date.DateFormatUtils
import app.replay.ui.toast.CommonUtils

import java.io.File
import java.util.Date
import timber.log.Timber

/**
 * 图片选取器的实现
 * 同一个 Activity 下只会有一个选取器对象
 */
class ImagePickerImpl : Fragment(), ImagePicker {

    companion object {

        /**
         * Looks up an attached picker by the class simple name tag and only creates and adds one
         * when none is found, so repeated calls in one activity share a single instance. square is
         * overwritten on every call, so the most recent caller's choice applies to the next crop.
         */
        fun obtain(activity: FragmentActivity, square: Boolean): ImagePicker {
            var impl =
                activity.supportFragmentManager.findFragmentByTag(ImagePickerImpl::class.java.simpleName) as ImagePickerImpl?
            if (impl != null) {
                // 使用之前的选取器
            } else {
                impl = ImagePickerImpl()
                CommonUtils.addFragment(activity, impl, tag = ImagePickerImpl::class.java.simpleName)
            }

            impl.isSquare = square
            return impl
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A ImagePicker is a Ui-less Fragment.
        return null
    }

    /**
     * 是否方形
     */
    private var isSquare: Boolean = false

    /**
     * 相机目录
     */
    private val cameraDir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")

    /**
     * 相机拍照后返回的文件
     */
    private var cameraFile: File? = null

    /**
     * ImagePicker 需要一个输出文件来接收它输出的图片
     * TODO: 查看 cropImage(.) 来了解原因。
     */
    private var outputFile: File? = null

    /**
     * 保存参数：在选择图片后，是否对图片进行裁剪
     */
    private var cropAfterPick: Boolean = true

    /**
     * Receives the final image file; the default does nothing, so results are dropped until a
     * caller assigns a handler.
     */
    override var onImagePicked: ((File) -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance across configuration changes keeps cameraFile, outputFile and
        // cropAfterPick while the camera, gallery or crop activity is in front.
        retainInstance = true
        // Created up front so that files from createImageFile have an existing parent directory
        // before another app writes into them.
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun pickFromCamera() {
        // A true result means storage is unusable and a toast was already shown, so the pick just
        // stops.
        if (checkStorageMounted()) {
            return
        }

        // Kept in a field because the camera result carries no path; the 21002 branch of
        // onActivityResult reads it back.
        val cameraFile = this.createImageFile()
        // 当前返回的相机文件
        this.cameraFile = cameraFile

        val context = requireContext()
        val cameraOutFile: Uri
        // From Android N on, file Uris may not be passed to other apps, so the file is exposed
        // through a FileProvider whose authority is the package name plus ".fileprovider";
        // getUriForFile throws if no such provider covers the camera directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraOutFile = FileProvider.getUriForFile(
                context,
                context.applicationInfo.packageName + ".fileprovider",
                cameraFile
            )
        } else {
            cameraOutFile = Uri.fromFile(cameraFile)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Set the camera take photo output file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutFile)
        // Checked before any permission request, so the user is not asked for access when no
        // camera app can take the intent.
        if (isActivityMissing(intent)) {
            Toast.makeText(
                requireActivity(),
                "找不到拍照应用，请至少安装一个拍照应用",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Both storage write and camera access are requested; request code 21002 routes the result
        // to the camera branch of onActivityResult.
        CommonUtils.withPermission(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        ) {
            // 21002: 拍照
            startActivityForResult(intent, 21002)
        }
    }

    override fun pickFromGallery(cropAfterPick: Boolean) {
        if (checkStorageMounted()) {
            return
        }

        // Stored before launching because onActivityResult runs later and reads it to decide
        // whether to crop.
        this.cropAfterPick = cropAfterPick
        val intent: Intent

        // Call album UI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT)
        }
        intent.type = "image/*"

        if (isActivityMissing(intent)) {
            Toast.makeText(
                requireActivity(),
                "不支持从相册选取图片的操作", Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The gallery needs only storage write access; request code 21001 routes the result to the
        // gallery branch.
        CommonUtils.withPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 21001: 从相册选取
            startActivityForResult(intent, 21001)
        }
    }


    /**
     * 检测存储是否可用
     */
    private fun checkStorageMounted(): Boolean {
        // Returns true after a toast when the external storage state is null or anything other
        // than MEDIA_MOUNTED, so a read-only state such as MEDIA_MOUNTED_READ_ONLY also counts as
        // unusable.
        val state = Environment.getExternalStorageState()
        var error: String? = null
        if (state == null) {
            error = "未检测到SD卡"
        } else if (state != Environment.MEDIA_MOUNTED) {
            error = "请检查SD卡"
        }

        if (error != null && error.isNotEmpty()) {
            Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    /**
     * Starts the system crop activity on source and asks it to write a JPEG to output. When no
     * crop activity exists, it resolves source to a filesystem path and hands that original file
     * straight to onImagePicked.
     */
    private fun cropImage(source: Uri?, output: Uri) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(source, "image/*")
        intent.putExtra("output", output)

        intent.putExtra("crop", "true")
        // Square mode locks the crop to a 1:1 aspect and a 150 by 150 pixel output; otherwise no
        // aspect or size extras are sent.
        if (isSquare) {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 150)
            intent.putExtra("outputY", 150)
        }
        intent.putExtra("scale", true)
        // With return-data off, no bitmap travels back in the result Intent, so the 21003 branch
        // reads the image from outputFile instead.
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // face detection

        Timber.d("Pick image resize file: $source")

        /**
         * Responding some device could not resize the image.
         */
        if (this.isActivityMissing(intent)) {
            // Can't resize the image, return default image uri.
            val context = requireContext()

            var path: String? = null
            if (source != null) {
                // For a content Uri the DATA column of the first row is read as the path, and any
                // query error is printed and leaves path null; a file Uri already holds its path.
                if (ContentResolver.SCHEME_CONTENT.equals(source.scheme, ignoreCase = true)) {
                    try {
                        val cursor = context.contentResolver.query(
                            source,
                            arrayOf(MediaStore.Images.ImageColumns.DATA),
                            null, null, null
                        )
                        cursor?.use {
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (ContentResolver.SCHEME_FILE.equals(source.scheme, ignoreCase = true)) {
                    path = source.path
                }
            }
            // When no path is found, onImagePicked is not called and the failure is only logged.
            if (path.isNullOrBlank()) {
                Timber.e("can not get file path from $source")
            } else {
                this.onImagePicked(File(path))
            }
        } else {
            // 21003: 裁剪
            this.startActivityForResult(intent, 21003)
        }
    }

    /**
     * 在指定目录创建一个带时间戳的图片文件。
     * 图片文件名是按照时间戳来命名的。
     */
    private fun createImageFile(): File {
        // The name has one-second resolution, so two files created within the same second get the
        // same path.
        val timeStamp = DateFormatUtils.format(Date(), "yyyy-MM-dd_HH-mm-ss")
        val destImagePath = "$timeStamp.jpg"
        // The file object is only built here and nothing is written; the camera or crop activity
        // creates the actual file.
        return File(this.cameraDir, destImagePath)
    }

    /**
     * resolveActivity returns null when no installed activity matches, so true means launching the
     * intent could not succeed.
     */
    internal fun isActivityMissing(intent: Intent): Boolean {
        // 下面的方式对改 Intent 能找到对于的 Activity 是否可用。
        val packageManager = requireContext().packageManager
        val activity = intent.resolveActivity(packageManager)
        return activity == null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("Pick image onActivityResult: $resultCode")
        // Cancelled or failed results fall through, so onImagePicked is not called and the stored
        // files stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            var path: String? = null
            when (requestCode) {
                21001 -> {
                    // 从相册选取返回
                    if (data?.data != null) {

                        // A fresh outputFile is made even when cropping is off; in that case it is
                        // used only in the failure log below.
                        val outputFile = this.createImageFile()
                        this.outputFile = outputFile

                        // With cropping on, the picked Uri goes to cropImage and the rest of this
                        // branch is skipped.
                        if (this.cropAfterPick) {
                            // 选取后裁剪一下
                            val outputUri = Uri.fromFile(outputFile)
                            this.cropImage(data.data, outputUri)
                            return
                        }

                        when {
                            // Storage access framework document Uris are resolved by their
                            // provider authority: external storage, downloads, or media documents,
                            // each with its own id format.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(this.activity, data.data) -> {
                                if (isExternalStorageDocument(data.data!!)) {
                                    val docId = DocumentsContract.getDocumentId(data.data)
                                    // For example, an id of "primary:Pictures/a.jpg" yields type
                                    // "primary" and the path external root + "/Pictures/a.jpg";
                                    // ids whose volume is not primary leave path null.
                                    val split = docId.split(":").toTypedArray()
                                    val type = split[0]
                                    if ("primary".equals(type, ignoreCase = true)) {
                                        path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                                    }

                                } else if ("com.android.providers.downloads.documents" == data.data!!.authority) {
                                    // The download document id is parsed as a number with
                                    // Long.valueOf, which throws NumberFormatException for a
                                    // non-numeric id.
                                    val id = DocumentsContract.getDocumentId(data.data)
                                    val contentUri = ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"),
                                        java.lang.Long.valueOf(id)
                                    )
                                    path = this.getDataColumn(contentUri, null, null)
                                } else if ("com.android.providers.media.documents" == data.data!!.authority) {
                                    val docId = DocumentsContract.getDocumentId(data.data)
                                    val split = docId.split(":").toTypedArray()
                                    // The id has the form "image:42", which yields type "image"
                                    // and, below, the selection argument "42".
                                    val type = split[0]

                                    // A type other than image, video or audio leaves contentUri
                                    // null for the lookup.
                                    var contentUri: Uri? = null
                                    if ("image" == type) {
                                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    } else if ("video" == type) {
                                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    } else if ("audio" == type) {
                                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    }

                                    val selection = "_id=?"
                                    val selectionArgs = arrayOf(split[1])

                                    path = this.getDataColumn(contentUri, selection, selectionArgs)
                                }
                            }
                            // Plain content Uris: for the photos app authority the last path
                            // segment is taken as the path, and any other authority has its DATA
                            // column read.
                            ContentResolver.SCHEME_CONTENT.equals(
                                data.data!!.scheme, ignoreCase = true
                            ) -> {

                                // Return the remote address
                                if ("com.google.android.apps.photos.content" == data.data!!.authority) {
                                    path = data.data!!.lastPathSegment
                                } else {
                                    path = getDataColumn(data.data, null, null)
                                }

                            }
                            // A file Uri already contains the path.
                            ContentResolver.SCHEME_FILE.equals(data.data!!.scheme, ignoreCase = true) -> {
                                path = data.data!!.path
                            }
                        }

                        val outputUri = Uri.fromFile(outputFile)
                        if (path.isNullOrBlank()) {
                            Timber.e("can not get file path from $outputUri")
                        } else {
                            // Without cropping, the original picked file is delivered, not
                            // outputFile.
                            this.onImagePicked(File(path!!))
                        }
                    }
                }
                21003 -> {
                    // 裁剪返回
                    this.outputFile?.let { onImagePicked(it) }
                }
                21002 -> {
                    // 从相机获取返回的图片
                    // 当拍了照片后，实际上待裁剪的图片是已经放置在 SD 卡上的。
                    val context = requireContext()

                    var photoUri: Uri? = null
                    // The camera wrote to cameraFile, so its absolute path is looked up in the
                    // media store to get a content Uri for the crop activity.
                    cameraFile?.let { cameraFile ->
                        val filePath = cameraFile.absolutePath
                        // 获取拍摄的图片的坐标
                        val cursor = context.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(MediaStore.Images.ImageColumns._ID),
                            MediaStore.Images.ImageColumns.DATA + "=? ",
                            arrayOf(filePath),
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID))
                            cursor.close()

                            // Get the content resolver url by content provider.
                            photoUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + index)
                        } else {
                            cursor?.close()
                            // 图片在不在SD卡中
                            if (cameraFile.exists()) {
                                // 将文件路径格式化为内容提供者的URL
                                val values = ContentValues()
                                values.put(MediaStore.Images.Media.DATA, filePath)

                                // 把文件插入到系统图库
                                photoUri = context.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                            }
                        }
                    }

                    // Camera photos go to cropImage whatever cropAfterPick holds; if neither the
                    // lookup nor the insert produced a Uri, the result is dropped without a
                    // message.
                    if (photoUri != null) {
                        val outputFile = this.createImageFile()
                        this.outputFile = outputFile
                        val outputUri = Uri.fromFile(outputFile)
                        this.cropImage(photoUri!!, outputUri)
                    }
                }
                else -> {
                }
            }// End when
        }// End if check resultCode
    }

    /**
     * Queries uri for the single DATA column and returns the value in the first row, or null when
     * the cursor is null or empty. The cursor is closed in finally, even when a query exception
     * propagates to the caller.
     */
    private fun getDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            cursor = requireActivity().contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }

        return null
    }

    /**
     * Matches the external storage documents provider, whose ids onActivityResult splits at the
     * colon into volume and relative path.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

}
