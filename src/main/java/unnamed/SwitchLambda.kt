/*
 * Packs many small callbacks into one Function1. The constructor stores three captured values and
 * an opcode, and invoke casts those captures and its one argument to the types the chosen branch
 * needs. Most branches either forward to a single helper or run a short inline body, then return
 * Unit; a few return a helper's result or a registration object. Branches share no state with each
 * other. Any state lives in the captured objects, such as Ref holders that persist between calls
 * of the same instance.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.foundation.lazy.LazyListScope
import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.zoho.dashboards.comments.AttachmentFileState
import com.zoho.dashboards.comments.SendAttachmentViewState
import com.zoho.dashboards.comments.views.SendAttachmentViewKt
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.ShareNavHostKt
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.di.LegacyProvider
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel
import com.zoho.dashboards.zdfeature.filter.ui.editor.TimelineFilterEditorKt
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.CommitTextCommand

/**
 * Each instance is one fixed callback: first, second and third are its captured values, and opcode
 * selects the body invoke runs, so the same instance behaves the same way on every call.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {
    /**
     * Casts the captures to the branch's types and p1 to the input that branch expects; unless a
     * branch returns something else, the result is Unit (a1).
     */
    override fun invoke(p1: Any?): Any? {
        val input = p1
        val l = opcode
        // Only branches 9 and 16 assign o1; elsewhere it stays null, and that null is what branch
        // 16 returns for an action it has no case for.
        var o1: Any? = null
        val a1 = Unit
        val o2      = third
        val n       = second
        val m       = first
// The opcode picks exactly one branch: 0 through 28 are listed, and any other value falls to the
// last branch.
when(l){
// Forwards all four values to the sign-out helper and returns whatever it returns.
0   -> return LegacyProvider.`signOutSsoUser-8pomMdw`(m as ZDSSOKitProvider,n as Function2<SsoSignoutType,String?,Unit>,o2 as Application,input as Function1<ZDAppError,Unit>)
1   -> {run{val lo=m as LifecycleHost;val vs=n as ViewStateListener;val oe=o2 as (ViewStateEvent)->Unit
                // The same ObjectRef goes to the observer and to the returned registration, so
                // both see whatever either of them stores there.
                val or: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                val lo1 = StateLifecycleObserver(vs, or, oe, 0)
                // The observer is attached before the registration is built, so the returned
                // object always refers to an observer already added to the lifecycle.
                lo.getLifecycle().addObserver(lo1)
                return ObserverRegistration(lo, lo1, or, 1)}}
2   -> {run{val ld=m as ObservableData<Int>;val lo=n as LifecycleHost;val ov=o2 as OfflineValue<Int>
                // The forwarder wraps the offline value and is used both as the observer and
                // inside the returned BoundAction, so the caller can reach the exact instance that
                // was registered.
                val o = ValueForwarder(ov, 5)
                ld.observe(lo, o)
                return BoundAction(5,ld,o)}}
3   -> return MapViewHandler.bindReport(m as MapViewHandler,n as MapOverlayManager,o2 as ReportDataModal,input as HashMap<String,Double>)
4   -> {run{val m1=m as CoroutineScope2;val sr=n as ResizableState;val fm=o2 as Function0<Unit>;val f1=input as Float
// The resize animation runs in a new coroutine on m1, and GuardedCallback receives the resizable
// state and fm when that job completes; the branch returns Unit without waiting.
CoroutineLauncher.launch(m1,null,null,ResizeAnimation(sr,f1,null,2),3).invokeOnCompletion(GuardedCallback(sr,fm,1))
return a1}}
5   -> return MoreOptionUtils.showOptionsFor(m as ListDataModal,n as Ref.ObjectRef<LocalDateTime>,o2 as Function1<String?,Unit>,input as String)
6   -> {run{val q=m as ListDataModal;val mc=n as Context;val va=o2 as ()->Unit

            // The input Long is passed on as nullable, so a null id reaches the helper unchanged.
            return MoreOptionUtils.showMoreOptionFor(q,input as Long?,mc,va)}}
7   ->{run{val sv=m as Set<Any?>;val sv1=n as FakeScope;val sv2=o2 as Ref.ObjectRef<ArrayList<Value>?>
// Nothing is collected unless the input is a member of the set, and a member with no entry in
// scopeMap is skipped too.
if(sv.contains(input)){
    val o3=sv1.scopeMap.get(input)
    if(o3!=null){
        if(o3 is ValueSet){
            // Walks the set's slot metadata eight bytes at a time and collects every occupied slot
            val b2=o3.elements
            val a2=o3.metadata
            val i=a2.size-2
            if(i>=0){
                var i1=0
                while(true){
                    var l1=a2[i1]
                    if((l1.inv() shl 7 and l1 and -9187201950435737472L)!=-9187201950435737472L){
                        // i2 is how many slots of this word to check. Every word before the last
                        // gets 8, and for the last word (i1 == i) the expression gives 8 - 1 = 7.
                        // Example: with i = 2, words 0 and 1 get 8 and word 2 gets 7.
                        val i2=8-((i1-i).inv() ushr 31)
                        for(i3 in 0 until i2){
                            // Only a byte below 128 marks a filled slot. After each check the word
                            // shifts right by 8, so the next slot's byte moves into the low
                            // position.
                            if((0xffL and l1)<128L){
                                // The element index is the word index times 8 plus the byte
                                // position; for example, word 1, byte 3 gives index 11.
                                val qr=b2[(i1 shl 3)+i3] as Value
                                // The list is created only on the first match, so sv2.element
                                // stays null when nothing is found.
                                if(sv2.element==null)sv2.element=ArrayList()
                                (sv2.element as MutableList<Value>).add(qr)
                            }
                            l1=l1 shr 8
                        }
                        // A short word is the final one, so the walk ends there; after a full
                        // word, the walk also ends once the last word index is reached.
                        if(i2!=8)return a1
                    }
                    if(i1==i)return a1
                    i1++
                }
            }
        }else{
            // An entry that is not a ValueSet is treated as a single Value and appended the same
            // way.
            val qr=o3 as Value
            if(sv2.element==null)sv2.element=ArrayList()
            (sv2.element as MutableList<Value>).add(qr)
        }
    }
}}
return a1
}
8   -> {run{val sk=m as ColorChannel
            val s=n as ColorChannel
            val sk1=o2 as ColorChannel
            val lo=input as ColorSample

            // Each channel function is applied to the same sample, and its number is rounded to
            // the nearest Int before clamping.
            val s5=(sk.invoke(lo) as Number).toDouble().roundToInt()
            val s6=(s.invoke(lo) as Number).toDouble().roundToInt()
            val s7=(sk1.invoke(lo) as Number).toDouble().roundToInt()
            // This ratio is always 1.0 and becomes the item's second value.
            val d=100.0 / 100.0
            // Channels are clamped to 0..255 and packed as first shl 16, second shl 8, then third.
            // Example: 300, 128 and -4 become 255, 128 and 0, giving 16711680 + 32768 + 0 =
            // 16744448.
            val i=(s5.coerceIn(0, 255) shl 16)+(s6.coerceIn(0, 255) shl 8)
            val i1=s7.coerceIn(0, 255)+i
            return ColorItem(i1, d)}}
9   -> {run{val oz=m as FakeContentManager
val or=o2 as RegistryEntry
val dm=oz.table
// The key is registered only when the table lacks it. It is first removed from registry, then
// mapped to the entry, and the result is a registration holding the manager, the key and the
// entry.
if(!dm.containsKey(n))
{
oz.registry.remove(n)
dm.set(n,or)
o1=ObserverRegistration(oz,n,or,2)
}else{ErrorReporter2.reportError(TextConcat.generate("Key ",n," was used multiple times "))}
return o1}}
10  -> {run{val atu=m as DateRangeCursor;val ge=n as SelectionMode;val eu=o2 as Ref.BooleanRef
                val sea=input as SiteEvent
                val timestamp=sea.timestamp
                val ssait=atu.selectionState as SelectionStartAnswerImpl
                val layoutState=ssait.timelineState
                // ss is true only when focus is restricted, the text is non-empty, and both a
                // timeline state and its layout result exist; only then is the selection applied
                // at the event's timestamp.
                val ss=if(ssait.isTextFieldFocusRestricted()&&ssait.emitter().text.content.length!=0&&layoutState!=null&&layoutState.layoutResult()!=null){
                atu.applySelectionToView(ssait.emitter(),timestamp,false,ge)
               true}else false
                // On success the event is consumed and the shared flag is set, so the caller can
                // tell that this handler took it.
                if(ss){sea.consume()
                eu.element=true}}
                return a1}
11  -> return SendAttachmentViewKt.onAttachmentEditResult(m as SendAttachmentViewState,n as Context,o2 as AttachmentFileState,input as EditResult)
12  -> return ShareNavHostKt.savePermissionAndNavigateBack(m as ShareViewPresenter,n as Ref.ObjectRef<LazyListState2>,o2 as NavigationHandle,input as List<String>)
13  -> return ShareNavHostKt.applyCurrentPermissions(m as ShareViewPresenter,n as Ref.ObjectRef<LazyListState2>,o2 as OfflineValue<*>,input as PermissionSelection)
14  -> {run{      val ref = m as Ref.BooleanRef
                val full = n as AnnotatedString.Range<*>
                val val5 = o2 as SpanStyle?
                val val1 = input as AnnotatedString.Range<*>
                // A span of the same range directly after the marked one takes the given style
                val uq3 = if (ref.element) {
                    val a2 = val1.item
                    val c1 = val1.end
                    val b1 = val1.start
                    if (a2 is SpanStyle && b1 == full.start && c1 == full.end) {
                        // A null style falls back to a default SpanStyle.
                        AnnotatedString.Range(val5 ?: SpanStyle(), b1, c1)
                    } else {
                        val1
                    }
                } else {
                    val1
                }
                // The flag is set only when this range equals the full range, so the restyling
                // applies to the range right after it. For example, with full 0..5 followed by a
                // SpanStyle range 0..5, the first call sets the flag and the second range gets
                // val5's style.
                ref.element = full == val1
                return uq3
            }}
15  ->{run{val ld=m as ZDLayerDelegate;val function=n as Function1<Any?,Unit>;val ref=o2 as Ref.ObjectRef<ValueSubscriber?>;val list=input as List<*>
// The subscriber is read before the edits are applied. It then gets the new result, with null as
// the first argument, before function sees the same result.
val l1=ref.element
val vk=ld.applyEdits(list)
if(l1!=null)l1.update(null,vk)
function.invoke(vk)
return a1}}
16  ->{val cv=m as TextEditAction
val zj=n as ReportDataProcessor
val wj=o2 as Ref.BooleanRef
val kot=input as TextEditState
// Each key action maps to one edit. Horizontal and jump moves clear columnCache first and do
// nothing on empty text, while most SELECT_ variants make the same move and then call
// extendSelection.
when(cv){
TextEditAction.COPY -> zj.selectionManager.copy(false)
TextEditAction.PASTE -> zj.selectionManager.paste()
TextEditAction.CUT -> zj.selectionManager.cut()


TextEditAction.LEFT_CHAR -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (SelectionMath.isCollapsed(kot.selection)){
kot.moveCursorLeft()
}else if (kot.isLtr()){
val start=SelectionMath.min(kot.selection)
kot.setSelection(start,start)
}else{
val end=SelectionMath.max(kot.selection)
kot.setSelection(end,end)
}
}
}

TextEditAction.RIGHT_CHAR -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (SelectionMath.isCollapsed(kot.selection)){
kot.moveCursorRight()
}else if (kot.isLtr()){
val end=SelectionMath.max(kot.selection)
kot.setSelection(end,end)
}else{
val start=SelectionMath.min(kot.selection)
kot.setSelection(start,start)
}
}
}
TextEditAction.LEFT_WORD -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
// In non-LTR text the left key moves to the next word offset; a null offset leaves the selection
// unchanged.
val offset=if (kot.isLtr()) kot.previousWordOffset() else kot.nextWordOffset()
if (offset!=null){
val intValue=offset.toInt()
kot.setSelection(intValue,intValue)
}
}
}
TextEditAction.RIGHT_WORD -> {
kot.columnCache.value=null
if (kot.text.content.length>0) {
val offset=if (kot.isLtr()) kot.nextWordOffset() else kot.previousWordOffset()
if (offset!=null){
val intValue=offset.toInt()
kot.setSelection(intValue,intValue)
}
}
}
TextEditAction.PREV_PARAGRAPH -> kot.movePreviousParagraph()
TextEditAction.NEXT_PARAGRAPH -> kot.moveNextParagraph()
// Vertical and page moves do not clear columnCache, and they do nothing when no layout is present.
TextEditAction.UP  ->if (kot.text.content.length>0){
val c1=kot.textLayout
if (c1!=null){
val g=kot.offsetByLines(c1,-1)
kot.setSelection(g,g)
}
}
TextEditAction.DOWN ->if (kot.text.content.length>0){
val c1=kot.textLayout
if (c1!=null){
val g=kot.offsetByLines(c1,1)
kot.setSelection(g,g)
}
}
TextEditAction.PAGE_UP -> if (kot.text.content.length>0){
val i=kot.pageLayout
if (i!=null){
val h1=kot.offsetByPages(i,-1)
kot.setSelection(h1,h1)
}
}
TextEditAction.PAGE_DOWN -> if (kot.text.content.length>0){
val i=kot.pageLayout
if (i!=null){
val h1=kot.offsetByPages(i,1)
kot.setSelection(h1,h1)
}
}
TextEditAction.LINE_START -> kot.moveLineStart()
TextEditAction.LINE_END -> kot.moveLineEnd()
TextEditAction.LINE_LEFT -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (kot.isLtr()) kot.moveLineStart() else kot.moveLineEnd()
}
}
TextEditAction.LINE_RIGHT -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (kot.isLtr()) kot.moveLineEnd() else kot.moveLineStart()
}
}
TextEditAction.HOME     -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
kot.setSelection(0,0)
}
}
TextEditAction.END -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
val length=kot.text.content.length
kot.setSelection(length,length)
}
}

// A null command list ends invoke early with Unit; otherwise the commands go to applyCommands.
TextEditAction.DELETE_PREV_CHAR     -> kot.deletionCommands(DeletionRange(26)).let{zj.applyCommands(it?:return a1)}
TextEditAction.DELETE_NEXT_CHAR     -> kot.deletionCommands(DeletionRange(27)).let{zj.applyCommands(it?:return a1)}
TextEditAction.DELETE_PREV_WORD     -> kot.deletionCommands(DeletionRange(28)).let{zj.applyCommands(it?:return a1)}
TextEditAction.DELETE_NEXT_WORD     -> kot.deletionCommands(DeletionRange(29)).let{zj.applyCommands(it?:return a1)}
TextEditAction.DELETE_FROM_LINE_START -> kot.deletionCommands(LineDeletionRange(0)).let{zj.applyCommands(it?:return a1)}
TextEditAction.DELETE_TO_LINE_END   -> kot.deletionCommands(LineDeletionRange(1)).let{zj.applyCommands(it?:return a1)}
TextEditAction.NEW_LINE -> {
                // In single-line mode, Enter runs the IME action and stores its result in the
                // shared flag instead of inserting a newline.
                if(zj.singleLine){wj.element=zj.state.keyboardHandler.runner.actions.performAction(zj.imeAction)}else{zj.applyCommands(listOf(CommitTextCommand("\n", 1)))}

              }
// In single-line mode, Tab inserts nothing and sets the shared flag to false.
TextEditAction.TAB  -> {if (zj.singleLine) wj.element=false else zj.applyCommands(listOf(CommitTextCommand("\u0009",1)))}
TextEditAction.SELECT_ALL           -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
kot.setSelection(0,kot.text.content.length)
}
}

// These two actions are accepted and change nothing.
TextEditAction.CHARACTER_PALETTE, TextEditAction.CENTER -> {}
// SELECT_LEFT_CHAR and SELECT_RIGHT_CHAR do not clear columnCache and do not check for empty text;
// extendSelection runs right after the cursor move.
TextEditAction.SELECT_LEFT_CHAR     ->  {
                kot.moveCursorLeft()
                kot.extendSelection()
              }
TextEditAction.SELECT_RIGHT_CHAR    ->  {
            kot.moveCursorRight()
            kot.extendSelection()
             }
TextEditAction.SELECT_LEFT_WORD     ->  {
kot.columnCache.value=null
if (kot.text.content.length>0){
val offset=if (kot.isLtr()) kot.previousWordOffset() else kot.nextWordOffset()
if (offset!=null){
val intValue=offset.toInt()
kot.setSelection(intValue,intValue)
}
}
                // extendSelection runs even when the text is empty or no word offset was found.
                kot.extendSelection()
                         }
TextEditAction.SELECT_RIGHT_WORD    -> {
                kot.columnCache.value=null
                if (kot.text.content.length>0){
                val offset=if (kot.isLtr()) kot.nextWordOffset() else kot.previousWordOffset()
                if (offset!=null){
                val intValue=offset.toInt()
                kot.setSelection(intValue,intValue)
                }
                }
                kot.extendSelection()
               }
TextEditAction.SELECT_PREV_PARAGRAPH-> {
                kot.movePreviousParagraph(); kot.extendSelection()
               }
TextEditAction.SELECT_NEXT_PARAGRAPH->{
                kot.moveNextParagraph(); kot.extendSelection()
              }
TextEditAction.SELECT_UP            -> {
if (kot.text.content.length>0){
val c1=kot.textLayout
if (c1!=null){
val g=kot.offsetByLines(c1,-1)
kot.setSelection(g,g)
}
}
                kot.extendSelection()
               }
TextEditAction.SELECT_DOWN          ->  {
if (kot.text.content.length>0){
val c1=kot.textLayout
if (c1!=null){
val g=kot.offsetByLines(c1,1)
kot.setSelection(g,g)
}
}
kot.extendSelection()
             }
TextEditAction.SELECT_PAGE_UP       ->
                {
if (kot.text.content.length>0){
val i=kot.pageLayout
if (i!=null){
val h1=kot.offsetByPages(i,-1)
kot.setSelection(h1,h1)
}
}
kot.extendSelection()
          }
TextEditAction.SELECT_PAGE_DOWN     ->  {
if (kot.text.content.length>0){
val i=kot.pageLayout
if (i!=null){
val h1=kot.offsetByPages(i,1)
kot.setSelection(h1,h1)
}
}
kot.extendSelection()

             }
TextEditAction.SELECT_LINE_START    ->
              {
                kot.moveLineStart(); kot.extendSelection()
              }
TextEditAction.SELECT_LINE_END-> { kot.moveLineEnd(); kot.extendSelection()}
TextEditAction.SELECT_LINE_LEFT-> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (kot.isLtr()) kot.moveLineStart() else kot.moveLineEnd()
}
kot.extendSelection()
         }
TextEditAction.SELECT_LINE_RIGHT-> {
kot.columnCache.value=null
if (kot.text.content.length>0){
if (kot.isLtr()) kot.moveLineEnd() else kot.moveLineStart()
}
kot.extendSelection()
          }
TextEditAction.SELECT_HOME          -> {
kot.columnCache.value=null
if (kot.text.content.length>0){
kot.setSelection(0,0)
}
kot.extendSelection()
              }
TextEditAction.SELECT_END           ->
 {
kot.columnCache.value=null
if (kot.text.content.length>0){
val length=kot.text.content.length
kot.setSelection(length,length)
}
kot.extendSelection()
}
TextEditAction.DESELECT             ->  {
kot.columnCache.value=null
if (kot.text.content.length>0){
// the low 32 bits of the packed selection hold its end offset
val i=(kot.selection and 0xFFFFFFFFL).toInt()
kot.setSelection(i,i)
}
              }
TextEditAction.UNDO                 ->  {
val h1=zj.undoManager
if (h1!=null){
// The current value is recorded first, so undo pops from a stack that already holds the latest
// state.
h1.record(TextValue.copyDefault(kot.originalValue,kot.text,kot.selection,null,4))
}
val h2=zj.undoManager
if (h2!=null){
val a2=h2.undoStack
if (a2!=null){
// Undo proceeds only when the top entry has an older entry below it. The top value moves to the
// redo stack, and size drops by its text length; for example, size 40 with a popped text of 12
// characters leaves 28.
val m1=a2.first as TaggedHolder2?
if (m1!=null){
h2.undoStack=m1
h2.size-=(a2.second as TextValue).text.content.length
val n1=a2.second as TextValue
val b1=h2.redoStack
h2.redoStack=TaggedHolder2(22,b1,n1)
// The value now on top of the undo stack is what gets reported through onValueChange.
o1=m1.second as TextValue
}
}
if (o1!=null){
zj.onValueChange.invoke(o1 as TextValue)
}
}
               }
TextEditAction.REDO                 -> {
val h1=zj.undoManager
if (h1!=null){
val b1=h1.redoStack
if (b1!=null){
// Redo pops the redo top, pushes it onto the undo stack and adds its length to size, so 28 plus 12
// gives 40; that value is then reported as the new one.
h1.redoStack=b1.first as TaggedHolder2?
val n1=b1.second as TextValue
val a2=h1.undoStack
h1.undoStack=TaggedHolder2(22,a2,n1)
val c1=h1.size
h1.size=n1.text.content.length+c1
o1=b1.second as TextValue
}
if (o1!=null){
zj.onValueChange.invoke(o1 as TextValue)
}
}
               }
   else ->  {
// An action with no case here is reported, and invoke returns o1, which is still null at this
// point.
ErrorReporter2.reportUnknown()
return o1
}
}
                   return (a1)
               }
17  -> {run{val skj=m as SelectionStartAnswerImpl
                val cc=n as CoroutineScope2
                val cc1=o2 as Context
                val ze=input as DualCache
                // a2 and a3 are the same list. A divider is added first and again at the end, so
                // the items sit between two dividers.
                val a2=ze.items
                val a3=ze.items
                val b1=MenuDivider.DEFAULT
                a2.add(b1)
                val cj=TextMenuItem.Cut
                // Cut is offered only for a non-empty selection in an editable field that has a
                // focus handler and whose transformation is not a FieldCallback.
                val i=!SelectionMath.isCollapsed(skj.emitter().selection)&&skj.isEditable()&&skj.transformation !is FieldCallback&&skj.focusHandler!=null
                val hk=ClipboardActionCallback(skj,null,1)
                // UNDISPATCHED starts the suspend callback immediately on the calling thread until
                // its first suspension, so the clipboard action begins before the menu closes.
                val ud={ cc.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { (hk as suspend () -> Unit).invoke() }; Unit }
                val resources: Resources = cc1.resources
                // The menu item's click: the plain lambda CallbackDispatcher2's kind 29 states (run, then close the menu).
                val vl={ p1: Any? -> (ud as () -> Unit).invoke(); (p1 as Closeable2).close() }
                if(i){
                    val o3=cj.icon()
                    val string=resources.getString(cj.titleResId())
                    val e=cj.itemId()
                    a3.add(StandardMenuItem(string,vl,e,o3))
                }
                val cj1=TextMenuItem.Copy
                // Copy uses the same test as Cut, minus the editable check.
                val i1=!SelectionMath.isCollapsed(skj.emitter().selection)&&skj.transformation !is FieldCallback&&skj.focusHandler!=null
                val hk1=ClipboardActionCallback(skj,null,2)
                val ud1={ cc.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { (hk1 as suspend () -> Unit).invoke() }; Unit }
                val resources1: Resources = cc1.resources
                val vl1={ p1: Any? -> (ud1 as () -> Unit).invoke(); (p1 as Closeable2).close() }
                if(i1){
                    val o3=cj1.icon()
                    val string=resources1.getString(cj1.titleResId())
                    val e=cj1.itemId()
                    a3.add(StandardMenuItem(string,vl1,e,o3))
                }
                val cj2=TextMenuItem.Paste
                // Paste needs an editable field, canPaste currently true, and a focus handler; the
                // selection does not matter.
                val i2=skj.isEditable()&&(skj.canPaste.getValue() as Boolean)&&skj.focusHandler!=null
                val hk2=ClipboardActionCallback(skj,null,3)
                val ud2={ cc.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { (hk2 as suspend () -> Unit).invoke() }; Unit }
                val resources2: Resources = cc1.resources
                val vl2={ p1: Any? -> (ud2 as () -> Unit).invoke(); (p1 as Closeable2).close() }
                if(i2){
                    val o3=cj2.icon()
                    val string=resources2.getString(cj2.titleResId())
                    val e=cj2.itemId()
                    a3.add(StandardMenuItem(string,vl2,e,o3))
                }
                val cj3=TextMenuItem.SelectAll
                // Select all is hidden only when the selection already spans the whole text
                // length.
                val i3=SelectionMath.length(skj.emitter().selection)!=skj.emitter().text.content.length
                val rk=SelectionActionCallback(skj,0)
                val rk1=SelectionActionCallback(skj,1)
                val resources3: Resources = cc1.resources
                // The close is skipped only when the second callback answers false.
                val vl3={ p1: Any? -> (rk1 as () -> Unit).invoke(); if ((rk as () -> Boolean).invoke()) (p1 as Closeable2).close() }
                if(i3){
                    val o3=cj3.icon()
                    val string=resources3.getString(cj3.titleResId())
                    val e=cj3.itemId()
                    a3.add(StandardMenuItem(string,vl3,e,o3))
                }
                val cj4=TextMenuItem.Autofill
                // Autofill appears only in an editable field with a collapsed selection.
                val i4=skj.isEditable()&&SelectionMath.isCollapsed(skj.emitter().selection)
                val rk2=SelectionActionCallback(skj,2)
                val resources4: Resources = cc1.resources
                val vl4={ p1: Any? -> (rk2 as () -> Unit).invoke(); (p1 as Closeable2).close() }
                if(i4){
                    val o3=cj4.icon()
                    val string=resources4.getString(cj4.titleResId())
                    val e=cj4.itemId()
                    a3.add(StandardMenuItem(string,vl4,e,o3))
                }
               a3.add(b1);return (a1)}}
18  -> return TimelineFilterEditorKt.invokePeriodSelected(m as Function1<TimelineFilteredSource?,Unit>,n as TimelineState,o2 as TimelineSpec,input as FilterOption)
19  -> {
    val rh = m as FolderAction
    val rl = n as (Any?, Any?) -> Any?
    val iy = o2 as FolderItem
    val v = input as ApiResponse
    // The JSON body is read before the kind check but is used only on success.
    val c = v.getJson()
    val es = v.getKind()
    if (es == ZDErrorType.None) {
                val s = "$rh API Success"
                val logHolder = LogHolder.logger
                logHolder.tag("WorkspaceAPI")
                logHolder.info(s)
        try {
            val json = JsonConfig.json
            val folderId = if (c != null) c.get("folderId") else null
            // A null body or a missing folderId makes the !! throw, and the catch turns that into
            // a null result with ResponseError. On success, the folder copy gets the decoded id
            // and the original kind is passed along.
            rl.invoke(FolderItem.copyDefault(iy, json.decodeFromJsonElement(HttpClientOptionSerializer.instance, folderId!!) as String, null, null, 126), es)
        } catch (e: Exception) {
            val s1 = e.stackTraceToString()
                    val logHolder1 = LogHolder.logger
                    logHolder1.tag("WorkspaceAPI")
                    logHolder1.error(s1)
            rl.invoke(null, ZDErrorType.ResponseError)
        }
    } else {
                val s = "$rh API Failed"
                val logHolder = LogHolder.logger
                logHolder.tag("WorkspaceAPI")
                logHolder.error(s)
                rl.invoke(null, es)
    }
    return (a1)
}
20  -> return ZDAskZiaActionEntriesKt.sharedDetailsLazyContent(m as List<Pair<ZdHoleSource?, BlackbirdNode>>,n as List<Pair<kotlin.Pair<String, String>, kotlin.Function0<kotlin.Unit>>>,o2 as Function1<Int,Unit>,input as LazyListScope)
21  -> {run{val lpscc4=m as ApiClient3;val vdc=n as Function2<Any?, Any?, Any?>;val rc=o2 as RequestConfig;val ar=input as ApiResponse
// onResponse sees every response before any decoding starts.
lpscc4.onResponse.invoke(ar)
        ar.getKind()
        val s = "{}"
        // A success uses its raw body and anything else uses its JSON. Either way, null falls back
        // to "{}", so decoding never starts from null.
        if (ar is InsightsSuccess) {
            val b1 = JsonConfig.json
            val c2 = ar.body
            val s1 = c2 ?: s
            vdc.invoke(b1.decodeFromString(InsightsPayload.serializer(), s1), rc)
        } else {
            val b1 = JsonConfig.json
            val c2 = ar.getJson()
            val s1 = c2?.toString() ?: s
            vdc.invoke(b1.decodeFromString(InsightsPayload.serializer(), s1), rc)
        }
    return a1
        }}
22  ->{run{val s=m as State<*>;val a=n as AskZiaState;val vpa=o2 as AskZiaViewProvider
val ya=input as LazyListScope
                // The list is read from the State once; the count, the key lambda and the content
                // lambda all capture that same snapshot.
                val value = s.getValue() as List<*>
                val or = ApiInputDescriptorInit(0)
                val size = value.size
                val q1 = KeyLambda(19, or, value)
                val jq = IndexedListGetter(value, 2)
                val qr = ComposableItemRenderer(value, a, vpa, 0)
                val s1 = androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, qr)
                (ya as ProviderFactory3).lazyItems(size, q1, jq, s1)
                return a1}}
23  -> return ZDAskZiaDashboardPickerDialogKt.dashboardPickerContent(m as List<*>,n as Long?,o2 as Function1<Long?,Unit>,input as LazyListScope)
24   -> {
    val hy= m as NlpRequestSender
                val ref= n as Ref.ObjectRef<Any?>
                val yx= o2 as (ZiaConversationApiResponse) -> Unit
                val qs= input as ZiaConversationApiResponse
                // The callback fires only when the response's request is still the pending one,
                // and the pending slot is cleared either way.
                if (hy.pendingRequest == ref.element) {
                    yx.invoke(qs)
                }
                hy.pendingRequest = null
                return a1}
25   -> {run{val hy=m as NlpRequestSender;val mz=n as NlpRequest
val yx=o2 as (ZiaConversationApiResponse) -> Unit
val qs=input as ZiaConversationApiResponse
// Same rule as branch 24, except the request is compared directly instead of through a Ref.
if(hy.pendingRequest==mz)yx.invoke(qs)
hy.pendingRequest=null
return a1}}
26   -> {run{val iy=m as FolderItem
                val function0=n as Function0<Unit>
                val fm=o2 as Function1<FolderItem,Unit>
                val iy1=input as FolderItem
                // Choosing the item that is already current runs function0; any other item goes to
                // fm.
                if (iy1 == iy) {
                    function0.invoke()
                } else {
                    fm.invoke(iy1)
                }

                return (a1)}
            }
27   -> return ZDAskZiaScreenKt.onQueryTextChange(m as ZDAskZiaViewModel,n as OfflineValue<Boolean?>,o2 as OfflineValue<Boolean?>,input as String)
28  -> return ZDAskZiaScreenKt.conversationEntryRowCallbacks(m as Function1<ReportDraft,Unit>,n as Function1<WebSocketEventModel,Unit>,o2 as Function1<String?,Unit>,input as ReportDraft)

else -> {
    val function = m as Function0<Unit>
    val q = n as OfflineValue<Boolean>
    val q1 = o2 as OfflineValue<Boolean>
    val b1 = input as Boolean
    // The input is always stored in q. True then runs the callback, and false sets q1 to true
    // instead.
    q.value = b1
    if (b1) {
        function.invoke()
    } else {
        q1.value = true
    }
    return a1
                    }
                }
            }

}
