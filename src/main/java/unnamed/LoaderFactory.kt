package unnamed

import com.bumptech.glide.load.model.ModelLoaderFactory

/**
 * Glide's ModelLoaderFactory, under the name the merged loader classes implement: build(multiFactory) makes the
 * model loader, teardown() releases it. The model and data types are erased, as in the merged classes.
 */
typealias LoaderFactory = ModelLoaderFactory<Any, Any>
