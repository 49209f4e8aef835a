/*
 * Adds left-swipe action buttons to a RecyclerView: the constructor attaches an ItemTouchHelper
 * driven by this callback and sets a touch listener on the list. While a row is dragged,
 * onChildDraw asks the subclass for that row's buttons through instantianteMyButton, caches them
 * per adapter position in buttonBuffer and draws them in the exposed strip. onSwiped stores the
 * row in swipePosition and makes its buttons the tap targets. Taps inside that row reach the
 * buttons through gestureDetector, while touches outside it queue the position in removerQueue,
 * and recoverSwipeItem rebinds each queued row with notifyItemChanged.
 */
package com.zoho.dashboards.settingView.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.logs.DashboardLogger
import java.util.LinkedList

/**
 * SimpleCallback(0, LEFT) allows no drag directions and left swipes only, though getMovementFlags
 * below decides the swipe flag at run time.
 */
abstract class Swipehelper(trashActivity: TrashActivity,context: Context,recyclerView: RecyclerView,buttonWidth: Int) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    private val recyclerView:RecyclerView
    internal var buttonWidth = 0
    var isThresholdCalled = false
    var lastPosition = 0f
    private var buttonList: MutableList<MyButton>? = null
    lateinit var gestureDetector: GestureDetector
    /**
     * -1 means no row is open, and the touch listener ignores every event while the value is
     * negative.
     */
    var swipePosition: Int = -1
    var istoremove  = false
    /**
     * Set in onSwiped to a tenth of the total button width, e.g. 3 buttons of 200 px give 0.1 * 3
     * * 200 = 60.
     */
    var swipeThreshold: Float = 2f
    /**
     * Buttons built per adapter position while drawing, so instantianteMyButton runs once per
     * position until onSwiped clears the map.
     */
    val buttonBuffer: MutableMap<Int,MutableList<MyButton>>
    lateinit var removerQueue: LinkedList<Int>
    var defaultinc = 0
    private val gestureListener: GestureDetector.SimpleOnGestureListener
    val trashActivit:TrashActivity = trashActivity
    private val onTouchListener = View.OnTouchListener { view, e ->
        DashboardLogger.d("CREATION", "onTouchListener step 1");
        if (swipePosition < 0) {
            DashboardLogger.d(
                "CREATION",
                "onTouchListener step 2 " + swipePosition
            );
            return@OnTouchListener false
        }
        // Raw coordinates are screen-based, matching the global rectangle from
        // getGlobalVisibleRect.
        val point =
            Point(e.rawX.toInt(), e.rawY.toInt())
        val swipeViewHolder =
            recyclerView.findViewHolderForAdapterPosition(swipePosition)
        // If the open row has no bound view holder, for example after scrolling it away, the event
        // is left to the list untouched.
        val currentlySwipedView = swipeViewHolder?.itemView ?: return@OnTouchListener false
        val rect = Rect()
        currentlySwipedView.getGlobalVisibleRect(rect)
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE || e.action == MotionEvent.ACTION_UP) {
            // Touches inside the swiped row go to its buttons, touches elsewhere close the row
            if (rect.top < point.y && rect.bottom > point.y) gestureDetector.onTouchEvent(
                e
            ) else {
                removerQueue.add(swipePosition)
                swipePosition = -1

                recoverSwipeItem()
            }
        }
        // Returning false lets the RecyclerView go on handling every event, including scrolling
        // and new swipes.
        false
    }

    // Queue of positions to restore; contains() always reports false, so every position is accepted
    class IntLinkedList : LinkedList<Int>() {
        override val size: Int
            get() = super.size

        override fun contains(intValue: Int): Boolean {
            return false
        }

        override fun add(intValue: Int): Boolean {
            return (if (contains(intValue)) false else super.add(intValue))
        }

        override fun indexOf(intValue: Int): Int {
            return intValue
        }

        override fun lastIndexOf(intValue: Int): Int {
            return intValue
        }

        override fun remove(intValue: Int): Boolean {
            return false
        }

        override fun removeAt(index: Int): Int {
            return super.removeAt(index)
        }
    }

    /**
     * Drains the whole queue and skips -1 entries, which onSwiped enqueues when no row was open
     * before.
     */
    @Synchronized
    private fun recoverSwipeItem() {
        while (!removerQueue.isEmpty()) {
            val pos = removerQueue.poll()!!
            if (pos > -1) {
                recyclerView.adapter!!.notifyItemChanged(pos)
            }
        }
    }

    private fun attachSwipe() {
        val itemTouchHelper = ItemTouchHelper(this)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Swiping a different row queues the previous one for rebinding. The new row's cached buttons
     * become buttonList, and with no cache the current list is emptied so taps hit nothing. The
     * whole cache is then cleared, so the next drag builds its buttons again.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipePosition != pos) removerQueue.add(swipePosition)
        swipePosition = pos
        if (buttonBuffer.containsKey(swipePosition)) buttonList =
            buttonBuffer[swipePosition] else buttonList!!.clear()
        buttonBuffer.clear()
        swipeThreshold = 0.1f * buttonList!!.size * buttonWidth
        recoverSwipeItem()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Swiping is turned off while the adapter is in long-press mode. The !! throws if the
        // activity has no adapter.
        return makeMovementFlags(0, if(trashActivit.adapter?.isLonPressed!!) 0 else ItemTouchHelper.LEFT)

    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var dX = dX
        val pos = viewHolder.adapterPosition
        val itemView = viewHolder.itemView
        // Z values are reset so the dragged row is not raised above its neighbours.
        viewHolder.itemView.translationZ = 0f
        itemView.translationZ = 0f
        itemView.elevation = 0f

        // A negative position means the holder is no longer bound. swipePosition takes that value,
        // so the touch listener stops routing taps.
        if(pos<0){
            swipePosition = pos
            return
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // With 2 buttons of 150 px on a 1000 px row, a drag of -1000 becomes 2 * -1000 * 150 /
            // 1000 = -300, exactly the buttons' width.
            if (dX < 0) {
                var buffer = mutableListOf<MyButton>()
                if (!buttonBuffer.containsKey(pos)) {
                    instantianteMyButton(viewHolder, buffer)
                    buttonBuffer[pos] =buffer
                } else {
                    buffer = buttonBuffer[pos]!!
                }
                // Limit the swipe distance to the width taken by the buttons
                dX = buffer.size * dX * buttonWidth / itemView.width
                draeButton(c, itemView, buffer, pos, dX)

            }
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    /**
     * Splits the exposed strip evenly and places buttons from the right edge leftward, so the
     * first button in the list sits rightmost. For example, translationX -300 with 2 buttons gives
     * two 150 px slots.
     */
    private fun draeButton(
        c: Canvas,
        itemView: View,
        buffer: List<MyButton>,
        pos: Int,
        translationX: Float
    ) {
        var right = itemView.right.toFloat()
        val dw = (-1 * translationX) / buffer.size
        for (button in buffer) {
            val left = right - dw
            button.onDraw(
                c,
                RectF(
                    left,
                    itemView.top.toFloat(),
                    right,
                    itemView.bottom.toFloat()
                ),
                pos
            )
            right = left
        }
    }

    /**
     * The fixed fraction of item width at which ItemTouchHelper treats the row as swiped.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.6f
    }

    /**
     * Both velocity hooks return the framework default unchanged.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 1f
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 1f
    }

    /**
     * Subclasses fill buffer with the row's buttons, and the list order sets their right-to-left
     * placement in draeButton.
     */
    abstract fun instantianteMyButton(
        viewHolder: RecyclerView.ViewHolder?,
        buffer: MutableList<MyButton>?
    )

    /**
     * The touch listener and ItemTouchHelper are installed last, after the collections and
     * gestureDetector they read exist.
     */
    init {
        buttonBuffer = HashMap()
        buttonList = ArrayList()
        removerQueue = IntLinkedList()
        this.buttonWidth = buttonWidth
        this.recyclerView = recyclerView
        gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Each button in buttonList gets the tap in order until one's onclick returns true,
            // and the tap is consumed either way.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                for (button in buttonList!!) {
                    if (button.onclick(e.x, e.y)) break
                }
                return true
            }
        }
        gestureDetector = GestureDetector(context, gestureListener)
        this.recyclerView.setOnTouchListener(onTouchListener)
        attachSwipe()
    }
}
