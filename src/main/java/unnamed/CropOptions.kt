package unnamed

/** How the image cropper sizes its output: the library's CropImageView.RequestSizeOptions. */
typealias CropOptions = com.canhub.cropper.CropImageView.RequestSizeOptions
