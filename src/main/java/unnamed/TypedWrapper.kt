package unnamed

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.ActionMenuView
import com.android.volley.Response
import kotlin.jvm.internal.TypeIntrinsics
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

/**
 * One object filling several roles picked by kind; each method casts target to the type its role
 * expects, so calling a method meant for another kind throws ClassCastException. The constructors
 * set kind 1 for an AlertDialogBuilder, 3 for a Handler, 4 for a NodeNameRequest, 5 for a
 * DirectionAlgorithm and 7 for a PendingResponse.
 */
public class TypedWrapper : Response.Listener<String>, MenuCallback {
    @JvmField
    public var kind: Int;
    @JvmField
    public val target: Any?;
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
    constructor(target: AlertDialogBuilder) : this(target, true, 1) {
    }

    constructor(inProgress: Boolean, target: PendingResponse) : this(target, inProgress, 7) {
    }

    constructor(inProgress: Boolean, target: NodeNameRequest) : this(target, inProgress, 4) {
    }

    constructor(blockRunner: DirectionAlgorithm, inProgress: Boolean) : this(blockRunner, 5) {
        this.inProgress = inProgress;
    }

    /**
     * The handler runs on the main looper, so recycles posted by dispatch happen on the main
     * thread.
     */
    constructor() : this(Handler(Looper.getMainLooper(), RecycleCallback(1)), 3) {
    }

    /**
     * Only kind 4 parses the response; every other kind stores it raw on a PendingResponse. Both
     * paths end by calling complete with inProgress.
     */
    public override fun onResponse(response: String) {
        val kind = this.kind;
        val target = this.target;
        when (kind) {
        4 -> {
            val q = target as NodeNameRequest;
            // Cleared before parsing, so a "null" response completes with an empty list.
            q.nodeNames.clear();
            if (response != "null") {
                val value: Any = response;
                if (TypeIntrinsics.g(value)) {
                    val s = " Response as List " + response;
                    print(s);
                    for (item in TypeIntrinsics.b(value)) {
                        val s1 = StdHelpers.prefixed(item, " Response Obj ");
                        print(s1);
                    }
                } else {
                    val configList = (JsonCodec.Default.parseToElement(response)).jsonArray;

                    for (index in CollectionHelpers.indices(configList)) {
                        // Every entry must carry a "nodes" key; a missing one throws
                        // NullPointerException here.
                        val connectors = (configList[index] as JsonObject)["nodes"]!!;

                        val connectorsList = connectors.jsonArray;
                        val size = connectorsList.content.size;
                        for (j in 0 until size) {
                            val configItem = connectorsList[j] as JsonObject
                            // toString keeps the JSON quotes; every quote character is removed,
                            // then whitespace trimmed, so " A1 " becomes A1.
                            q.nodeNames.add(TextTrimming.trim(TextReplacing.replace(configItem["name"].toString(), false, "\"", "")).toString());
                        }
                    }
                    // Holds the whole parsed response array, not only the nodes lists.
                    q.nodes = (JsonCodec.Default.parseToElement(response)).jsonArray;
                }
            }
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

    public override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val callbacks = this.target as ToolbarActionBar;
        // Reentry guard: a nested call made while this one runs returns at once, so the
        // panel-closed callback fires once per close.
        if (this.inProgress) {
            return;
        }
        this.inProgress = true;
        // Hides the overflow menu and any open submenu popup of the toolbar's menu view.
        callbacks.toolbarWrapper.toolbar.dismissPopupMenus();
        callbacks.windowCallback.onPanelClosed(108, menu);
        this.inProgress = false;
    }

    public fun markInProgress() {
        this.inProgress = true;
    }

    /**
     * True when the first strong character among the first i is right-to-left, false when it is
     * left-to-right, inProgress when none is found or target is null. Codes 0, 14 and 15 are
     * Character's left-to-right classes; 1, 2, 16 and 17 its right-to-left ones.
     */
    public fun checkDirectionality(i: Int, sequence: CharSequence?): Boolean {
        // i may equal the length; negative i or i past the end is reported and yields false.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            Checks.reportInvalidArguments();
            return false;
        }
        if (this.target == null) {
            return getInProgress();
        }

        // 0: right-to-left found, 1: left-to-right found, 2: no strong character yet
        var result = 2;

        // Scanning stops at the first strong character; weak and neutral ones leave result at 2.
        // For "  abc" with i 5, the spaces are skipped and 'a' gives false.
        for (j in 0 until i) {
            if (result == 2) {
                val directionality = Character.getDirectionality(sequence.get(j)).toInt();
                val heuristic = TextDirections.defaultHeuristic;
                when (directionality) {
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
        (this.target as AlertDialogBuilder).append(value.toString());
    }

    public fun writeChar(value: Char) {
        val builder = this.target as AlertDialogBuilder;
        builder.ensureCapacity(builder.size, 1);
        val chars = builder.buffer as CharArray;
        val pos = builder.size;
        builder.size = pos + 1;
        chars[pos] = value;
    }

    public fun writeInt(i: Int) {
        (this.target as AlertDialogBuilder).append(i.toString());
    }

    public fun writeLong(j: Long) {
        (this.target as AlertDialogBuilder).append(j.toString());
    }

    public fun writeRawString(s: String) {
        (this.target as AlertDialogBuilder).append(s);
    }

    public fun writeShort(s: Short) {
        (this.target as AlertDialogBuilder).append(s.toString());
    }

    public fun writeQuotedString(inputString: String) {
        val output = this.target as AlertDialogBuilder
        // Room for the input plus both quotes: "ab" written at size 10 fills slots 10 to 13 and
        // leaves size 14.
        val length = inputString.length + 2;
        output.ensureCapacity(output.size, length);
        val chars = output.buffer as CharArray;
        val start = output.size;
        val iStart = start + 1;
        chars[start] = '\"';
        val inputLength = inputString.length;
        // Copies the whole input unescaped first; the scan below rewrites only once it meets a
        // character flagged in escapeMarkers. Codes past the table's end are never escaped.
        inputString.toCharArray(chars, iStart, 0, inputLength);
        val iEnd = inputLength + iStart;
        var i = iStart;
        while (i < iEnd) {
            val current = chars.get(i);
            val markers = JsonEscapes.escapeMarkers;
            if (current.code < markers.size && markers[current.code].toInt() != 0) {
                // The fast copy hit a character that needs escaping: rewrite from here on.
                var pos = i;
                // len is the flagged character's index in inputString; everything before it is
                // already in place.
                var len = i - iStart;

                while (len < inputString.length) {
                    // Two slots per character covers the backslash form; table strings reserve
                    // their own length. The buffer is re-read after each call, so a larger array,
                    // if one was swapped in, gets the write.
                    output.ensureCapacity(pos, 2);
                    val curChar = inputString.get(len);
                    val escapeMarkers = JsonEscapes.escapeMarkers;
                    if (curChar.code < escapeMarkers.size) {
                        // 0 copies as is, 1 writes the full string from escapeStrings, any other
                        // code is written after a backslash as that character.
                        val escapeCode = escapeMarkers[curChar.code].toInt();
                        if (escapeCode == 0) {
                            (output.buffer as CharArray)[pos] = curChar;
                            pos = pos + 1;
                        } else if (escapeCode == 1) {
                            val escapedStr = JsonEscapes.escapeStrings[curChar.code]!!;
                            output.ensureCapacity(pos, escapedStr.length);
                            escapedStr.toCharArray(output.buffer as CharArray, pos, 0, escapedStr.length);
                            pos = escapedStr.length + pos;
                            output.size = pos;
                        } else {
                            val dst = output.buffer as CharArray;
                            dst[pos] = '\\';
                            dst[pos + 1] = escapeCode.toChar();
                            pos = pos + 2;
                            output.size = pos;
                        }
                    } else {
                        (output.buffer as CharArray)[pos] = curChar;
                        pos = pos + 1;
                    }
                    len++;
                }
                output.ensureCapacity(pos, 1);
                (output.buffer as CharArray)[pos] = '\"';
                output.size = pos + 1;
                return;
            } else {
                i++;
            }
        }
        // No escapes needed: the closing quote fits in the space reserved above.
        chars[iEnd] = '\"';
        output.size = iEnd + 1;
    }

    /**
     * While a recycle runs, or when the caller is already dispatching, the resource is posted to
     * the handler instead of recycled inline; inProgress stays true during recycle so a nested
     * dispatch is posted rather than nested.
     */
    @Synchronized
    public fun dispatch(resource: Recyclable, isDispatching: Boolean) {
        if (this.inProgress || isDispatching) {
            (this.target as Handler).obtainMessage(1, resource).sendToTarget();
        } else {
            this.inProgress = true;
            resource.recycle();
            this.inProgress = false;
        }
    }

    public fun onStart() {
    }

    public fun onStop() {
    }

    public override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (this.target as ToolbarActionBar).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    public override fun toString(): String {
        return when (kind) {
            2 -> if (inProgress) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }
}
