package unnamed

import androidx.viewbinding.ViewBinding

/** A generated layout binding: the view-binding library's [ViewBinding], whose `getRoot` is the layout's root view. */
interface u78 : ViewBinding
