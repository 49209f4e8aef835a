/*
 * Adapts one object to several callback and writer interfaces. Volley string responses feed a
 * PendingResponse or a NodeNameRequest, menu callbacks drive a ToolbarActionBar, and the write
 * methods forward to a JsonToStringWriter. dispatch recycles image resources either directly or
 * through a main-thread Handler. The inProgress flag is shared by all roles: depending on kind it
 * is passed to complete, acts as a re-entry guard, or is the fallback answer of
 * checkDirectionality.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.ActionMenuView
import com.android.volley.Response
import com.bumptech.glide.load.engine.Resource
import kotlin.jvm.internal.TypeIntrinsics
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.internal.JsonToStringWriter
import androidx.appcompat.view.menu.MenuBuilder

/**
 * One object filling several roles picked by kind; each method casts target to the type its role
 * expects, so calling a method meant for another kind throws ClassCastException. The constructors
 * set kind 1 for a JsonToStringWriter, 3 for a Handler, 4 for a NodeNameRequest, 5 for a
 * DirectionAlgorithm and 7 for a PendingResponse.
 */
public class TypedWrapper : Response.Listener<String>, MenuCallback, androidx.appcompat.view.menu.MenuPresenter.Callback {
    @JvmField
    public var kind: Int;
    @JvmField
    public val target: Any?;
    /**
     * Per-role flag: the completion argument for responses, the re-entry guard for menu closing
     * and resource recycling, and the fallback result for directionality.
     */
    @JvmField
    public var inProgress: Boolean = false;

    constructor(target: Any?, inProgress: Boolean, kind: Int) : super() {
        this.kind = kind;
        this.target = target;
        this.inProgress = inProgress;
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind;
        this.target = target;
    }
    internal constructor(target: JsonToStringWriter) : this(target, true, 1) {
    }

    constructor(inProgress: Boolean, target: PendingResponse) : this(target, inProgress, 7) {
    }

    constructor(inProgress: Boolean, target: NodeNameRequest) : this(target, inProgress, 4) {
    }

    constructor(blockRunner: Any?, inProgress: Boolean) : this(blockRunner, 5) {
        this.inProgress = inProgress;
    }

    constructor() : this(Handler(Looper.getMainLooper()) { message ->
        // Message 1 carries a resource to recycle on the main thread.
        if (message.what == 1) { (message.obj as Resource<*>).recycle(); true } else false
    }, 3) {
    }

    public override fun onResponse(response: String) {
        val kind = this.kind;
        val target = this.target;
        when (kind) {
        // Kind 4 parses node names; every other kind treats target as a PendingResponse.
        4 -> {
            val q = target as NodeNameRequest;
            // Names are cleared first, so a literal null body leaves the request with an empty
            // list.
            q.nodeNames.clear();
            if (response != "null") {
                val value: Any = response;
                if (TypeIntrinsics.isMutableList(value)) {
                    val s = " Response as List " + response;
                    print(s);
                    for (item in TypeIntrinsics.asMutableList(value)) {
                        val s1 = " Response Obj " + item;
                        print(s1);
                    }
                } else {
                    // Expects a top-level array of objects, each holding a nodes array; a missing
                    // nodes key throws through the non-null assertion.
                    val configList = (JsonCodec.Default.parseToJsonElement(response)).jsonArray;

                    for (index in configList.indices) {
                        val connectors = (configList[index] as JsonObject)["nodes"]!!;

                        val connectorsList = connectors.jsonArray;
                        val size = connectorsList.size;
                        for (j in 0 until size) {
                            val configItem = connectorsList[j] as JsonObject
                            // The name element's JSON text has its quotes removed and is trimmed,
                            // so a node with name " A " adds A.
                            q.nodeNames.add(configItem["name"].toString().replace("\"", "", false).trim());
                        }
                    }
                    // The full parsed array is kept on the request alongside the extracted names.
                    q.nodes = (JsonCodec.Default.parseToJsonElement(response)).jsonArray;
                }
            }
            // Completes with inProgress whether or not the body was parsed.
            q.complete(inProgress);
        }
        else -> {
            val p = target as PendingResponse;
            p.response = response;
            p.complete(inProgress);
        }
    }
}

    public fun getInProgress(): Boolean {
        return this.inProgress;
    }

    public override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val callbacks = this.target as ToolbarActionBar;
        // A nested close that arrives while one is being handled returns at once, so popups are
        // dismissed and the panel is closed only once.
        if (this.inProgress) {
            return;
        }
        this.inProgress = true;
        // Hides the overflow menu and any open submenu popup of the toolbar's menu view.
        callbacks.toolbarWrapper.dismissPopupMenus();
        callbacks.windowCallback.onPanelClosed(108, menu);
        this.inProgress = false;
    }

    public fun markInProgress() {
        this.inProgress = true;
    }

    public fun checkDirectionality(i: Int, sequence: CharSequence?): Boolean {
        // Rejects a null sequence, a negative count or a count longer than the sequence, reporting
        // the bad arguments and answering false.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            Checks.reportInvalidArguments();
            return false;
        }
        // With no target, the answer is simply the inProgress flag.
        if (this.target == null) {
            return getInProgress();
        }

        // 0: right-to-left found, 1: left-to-right found, 2: no strong character yet
        var result = 2;

        // Scans the first i characters and stops at the first strong character, which decides the
        // result.
        for (j in 0 until i) {
            if (result == 2) {
                val directionality = Character.getDirectionality(sequence.get(j)).toInt();
                val heuristic = androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
                when (directionality) {
                    // Java directionality codes: 0 (left-to-right) and 14 and 15 (LTR embedding
                    // and override) give 1; 1 and 2 (right-to-left) and 16 and 17 (RTL embedding
                    // and override) give 0; any other code keeps scanning.
                    0 -> {
                        result = 1;
                    }
                    1 -> {
                        result = 0;
                    }
                    2 -> {
                        result = 0;
                    }
                    14 -> {
                        result = 1;
                    }
                    15 -> {
                        result = 1;
                    }
                    16 -> {
                        result = 0;
                    }
                    17 -> {
                        result = 0;
                    }
                    else -> {
                        result = 2;
                    }
                }
            } else {
                break;
            }
        }

        // Example: "abc" with i = 3 stops at 'a' and returns false, a Hebrew letter first returns
        // true, and a prefix of only digits or spaces returns inProgress.
        if (result != 0) {
            if (result != 1) {
                return getInProgress();
            }
            return false;
        }
        return true;
    }

    public fun resetInProgress() {
        this.inProgress = false;
    }

    public fun clearInProgress() {
        this.inProgress = false;
    }

    public fun writeByte(value: Byte) {
        (this.target as JsonToStringWriter).write(value.toString());
    }

    public fun writeChar(value: Char) {
        // The writer grows its own buffer and appends the character.
        (this.target as JsonToStringWriter).writeChar(value);
    }

    public fun writeInt(i: Int) {
        (this.target as JsonToStringWriter).write(i.toString());
    }

    public fun writeLong(j: Long) {
        (this.target as JsonToStringWriter).write(j.toString());
    }

    public fun writeRawString(s: String) {
        (this.target as JsonToStringWriter).write(s);
    }

    public fun writeShort(s: Short) {
        (this.target as JsonToStringWriter).write(s.toString());
    }

    public fun writeQuotedString(inputString: String) {
        // The writer quotes the string and escapes the characters JSON requires (its escape table).
        (this.target as JsonToStringWriter).writeQuoted(inputString);
    }

    @Synchronized
    public fun dispatch(resource: Resource<*>, isDispatching: Boolean) {
        // While a recycle is running, or when the caller is mid-dispatch, the resource is posted
        // as message 1 so the main-thread handler recycles it later instead of recycling it in a
        // nested call.
        if (this.inProgress || isDispatching) {
            (this.target as Handler).obtainMessage(1, resource).sendToTarget();
        } else {
            // The flag is set during recycle so that a dispatch triggered from inside it is posted
            // instead of recycled recursively.
            this.inProgress = true;
            resource.recycle();
            this.inProgress = false;
        }
    }

    public fun onStart() {
    }

    public fun onStop() {
    }

    /**
     * Forwards the submenu opening to the window callback and reports it as handled.
     */
    public override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (this.target as ToolbarActionBar).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    public override fun toString(): String {
        return when (kind) {
            // Kind 2 prints FALL_THROUGH while inProgress is set and the target's text otherwise;
            // other kinds use the default toString.
            2 -> if (inProgress) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }
}
