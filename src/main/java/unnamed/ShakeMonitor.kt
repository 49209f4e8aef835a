package unnamed

import android.content.Context

// Stand-in for the feedback SDK's shake monitor (the detector over the device's accelerometer), as SingletonFactory
// case 6 builds it; the tree calls no members on it, so it keeps the context and the detector only.
class ShakeMonitor(val context: Context, val detector: ShakeDetector)
