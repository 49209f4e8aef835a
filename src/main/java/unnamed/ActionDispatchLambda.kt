/*
 * Implements one Function1 whose behaviour is fixed by the integer kind given at construction.
 * invoke casts the captured target and the argument to the types that kind expects, then runs that
 * branch only. The branches are unrelated: serial descriptor building, closing a response body,
 * drag and scroll deltas, semantics and pane titles, copying graphics layer values, Room helpers,
 * a Sankey layout call into a web script, and snapshot watch tracking. No state is kept between
 * calls except what the branches write back into the target. A target or argument of the wrong
 * type for the kind throws ClassCastException at the cast.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed




import androidx.room.DatabaseConfiguration
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import android.util.Log
import android.view.MotionEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.zdfeature.filter.ui.editor.isOptionSelected
import kotlin.math.roundToInt
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import androidx.room.RoomDatabase
import kotlinx.serialization.PolymorphicSerializer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Shared Function1 body: [kind] selects which behaviour runs against the captured [target].
class ActionDispatchLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The second argument is neither stored nor read; this constructor always builds kind 2 around
     * m.
     */
    constructor(m: ek5, wm: wm6) : this(m, 2)

    /**
     * Most kinds return Unit. Kinds 3, 5, 13, 14, 15, 17, 19, 20, 21, 22, 25 and 26 return a
     * computed value. Any kind not matched by 0 to 28, negative ones included, runs the final
     * branch.
     */
    override operator fun invoke(n: Any?): Any? {
        when (kind) {
            0 -> {
                val m = target as zi2
                val mw = n as ClassSerialDescriptorBuilder
                // Replaces the builder's annotations with the list held in m.c_2, using an
                // unchecked cast.
                mw.annotations = m.c_2 as List<Annotation>
                return Unit
            }
            1 -> {
                // A null body is skipped by the safe call, and Unit is returned either way.
                val m = target as ResponseBody?
                m?.close()
                return Unit
            }
            2 -> {
                val m = target as ek5
                val floatValue = n as Float
                val b = m.b
                // Divides the delta by b.n() and rounds it; a zero divisor gives 0 instead of a
                // division. For example, a delta of 25.0f with b.n() == 10 gives 2.5, which
                // roundToInt rounds to 3.
                val b1 = (if (b.n() != 0) floatValue / b.n() else 0.0f).roundToInt()
                // The rounded step is added to the current value read from b.d.n, and the sum goes
                // through b.j before b.q.f receives it.
                val j = b.j((b.d.n as cn5).e() + b1)
                b.q.f(j)
                return Unit
            }
            3 -> {
                val m = target as q86
                val f1 = n as Float
                // Delegates to the function held in m.a and converts its Number result to Float.
                return ((m.a as Function1<Any?, Any?>).invoke(f1) as Number).toFloat()
            }
            4 -> {
                val m = target as ThreePaneScaffoldRole?
                val uz = n as uz1
                br6.r(uz)
                // Only the three known roles get a title resource. Any other role, or null, leaves
                // ha null, and no title is set.
                val ha =
                    when (m) {
                        ThreePaneScaffoldRole.Primary -> ha7(com.zoho.zadashboards.R.string.m3_adaptive_default_pane_title_primary)
                        ThreePaneScaffoldRole.Secondary -> ha7(com.zoho.zadashboards.R.string.m3_adaptive_default_pane_title_secondary)
                        ThreePaneScaffoldRole.Tertiary -> ha7(com.zoho.zadashboards.R.string.m3_adaptive_default_pane_title_tertiary)
                        else -> null
                    }
                if (ha != null) {
                    val a1 = ha.a
                    uz.currentValueOf(LocalConfiguration)
                    // The title text is resolved from the resources of the current LocalContext
                    // and passed to br6.k together with the receiver.
                    br6.k(uz, uz.currentValueOf(LocalContext).resources.getString(a1))
                }
                return Unit
            }
            5 -> {
                val m = target as PluginGeneratedSerialDescriptor
                val intValue = n as Int
                // Formats an element as "name: serialName", with the name taken from m.e at the
                // same index. An index out of range throws from the lookup.
                return m.e[intValue] + ": " + m.getElementDescriptor(intValue).serialName
            }
            6 -> {
                val m = target as fv5
                val event = n as MotionEvent
                // Forwards the raw event, and returns Unit whatever onTouchEvent does with it.
                m.onTouchEvent(event)
                return Unit
            }
            7 -> {
                val m = target as PolymorphicSerializer<*>
                val mw = n as ClassSerialDescriptorBuilder
                // The polymorphic descriptor has two elements: "type" as a string and "value" as a
                // contextual descriptor named after the base class. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>"; a null simpleName is written as the
                // text "null".
                mw.element("type", StringSerializer.descriptor)
                mw.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + m.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                mw.annotations = emptyList()
                return Unit
            }
            8 -> {
                val m = target as y52
                val aa = n as aa3
                // One float, read from m.o, is passed to both yd.k and yd.l.
                val floatValue = ((m.o as co).d() as Number).toFloat()
                val yd = aa as yd6
                yd.k(floatValue)
                yd.l(floatValue)
                yd.r(m.l)
                return Unit
            }
            9 -> {
                val m = target as w26
                val er = n as SemanticsPropertyReceiver
                // Progress range info is added only for a positive value; 0 or less leaves the
                // semantics untouched. The range is fixed at 0 to 1 with 0 steps.
                if (((m.a as i36).a.d() as Number).toFloat() > 0.0f) {
                    br6.l(
                        er,
                        ProgressBarRangeInfo(((m.a as i36).a.d() as Number).toFloat(), 0.0f..1.0f, 0),
                    )
                }
                return Unit
            }
            10 -> {
                ((target as ng1) as k91).b(n)
                return Unit
            }
            11 -> {
                val m = target as Recomposer
                val e = n as Throwable?
                val e1 = CancellationException("Recomposer effect job completed", e)
                // Under the lock m.c: when a runner job d exists, the state moves to ShuttingDown,
                // d is cancelled with e1, m.r is cleared, and vl5 runs once d finishes. Without a
                // job, e1 is stored in m.e and the state goes straight to ShutDown.
                synchronized(m.c) {
                    val d = m.d
                    if (d != null) {
                        m.u.j(x66.ShuttingDown)
                        d.cancel(e1)
                        m.r = null
                        d.invokeOnCompletion(vl5(5, m, e))
                    } else {
                        m.e = e1
                        m.u.j(x66.ShutDown)
                    }
                }
                return Unit
            }
            12 -> {
                (target as d76).a(n as kd2?)
                return Unit
            }
            13 -> {
                val m = target as m4c
                val q = n as MutableState<Any?>
                // Only a t37 state gives a result: o is m.n applied to the value (a null value
                // stays null), and v comes from q.b(). Any other MutableState reaches h.j, and if
                // that returns, the result is null.
                val fn: fn5?
                if (q is t37) {
                    val o =
                        if (q.value != null) {
                            val value = q.value
                            (m.n as Function1<Any?, Any?>).invoke(value)
                        } else {
                            null
                        }
                    val v = q.b()
                    fn = fn5(o, v)
                } else {
                    h.j("Failed requirement.")
                    fn = null
                }
                return fn
            }
            14 -> {
                return ReportHelperFunctions.resolveXAxisTickImageUrl(target as ReportDataModal?, n as String?)
            }
            15 -> {
                return ReportPresenter.onWorkspaceNameLoaded(target as ReportPresenter, n as String?)
            }
            16 -> {
                val m = target as ff6
                val database = n as SupportSQLiteDatabase
                // Keeps the opened database in m.h_2 for later use by m.
                m.h_2 = database
                return Unit
            }
            17 -> {
                val m = target as RoomDatabase
                val wr = n as DatabaseConfiguration
                // Lets the database build its own open helper from the given configuration and
                // returns it.
                return m.createOpenHelper(wr)
            }
            18 -> {
                // Gathers three arguments for the script function doPackLayout: the Sankey node
                // and link data, an extent [[0, 0], [width, height]], and the node options.
                // booleanValue is passed on to the callback.
                val m = target as SlotHolder
                val booleanValue = n as Boolean
                val n1 = m.second as SankeyChartHost
                val l1 = n1.renderer as ChartRenderer
                val data = JSONObject()
                // Without a data set or a valid value column the JSON object itself is passed on, not its text.
                val o: Any =
                    run dataInFormat@{
                        try {
                            val config = l1.config
                            val g = l1.labelFormatter
                            val dataSet = config.dataSet
                            val sankeySeries = config.plotOptions.optionsByType[ChartType.SANKEY] as SankeySeries
                            if (dataSet == null) {
                                return@dataInFormat data
                            }
                            val valueIndex = sankeySeries.valueIndex
                            if (valueIndex < 0) {
                                return@dataInFormat data
                            }
                            val list = dataSet.seriesOf(ChartType.SANKEY)
                            val size = list.size
                            // Each visible series overwrites "nodes" and "links", so when several
                            // series are visible, only the arrays of the last one remain.
                            for (i in 0 until size) {
                                val vq2 = list[i] as DataSeries
                                if (!vq2.visible) {
                                    continue
                                }

                                val jSONArray = JSONArray()
                                val jSONArray2 = JSONArray()
                                // hashMap gives each distinct node name the next index in
                                // first-seen order, which is also its position in jSONArray; links
                                // refer to nodes by that index. For example, points A→B then B→C
                                // give nodes [A, B, C] with indexes 0, 1 and 2, and links 0→1 and
                                // 1→2.
                                val hashMap = HashMap<String, Int>()
                                val pointCount = vq2.points.size
                                var index = -1
                                for (i10 in 0 until pointCount) {
                                    val dataPoint = vq2.pointAt(i10)
                                    if (!dataPoint.enabled) {
                                        continue
                                    }
                                    val string = g.sourceOf(dataPoint) as? String
                                    val string2 = g.targetOf(dataPoint) as? String
                                    // The value is parsed from its text, so text that is not a
                                    // number throws NumberFormatException. The catch below takes
                                    // it, and the rest of the build stops there.
                                    val doubleValue =
                                        ListUtils.valueAt(valueIndex, dataPoint.values).toString().toDouble()
                                    // A point with a missing source or target, or a NaN value,
                                    // adds neither nodes nor a link.
                                    if (!(string == null || string2 == null || doubleValue.isNaN())) {
                                        if (!hashMap.containsKey(string)) {
                                            val jSONObject = JSONObject()
                                            jSONObject.put("name", string)
                                            jSONArray.put(jSONObject)
                                            hashMap[string] = ++index
                                        }
                                        if (!hashMap.containsKey(string2)) {
                                            val jSONObject2 = JSONObject()
                                            jSONObject2.put("name", string2)
                                            jSONArray.put(jSONObject2)
                                            hashMap[string2] = ++index
                                        }
                                        val jSONObject3 = JSONObject()
                                        jSONObject3.put("source", hashMap[string])
                                        jSONObject3.put("target", hashMap[string2])
                                        jSONObject3.put("value", doubleValue)
                                        // index is the point's position in the series, so skipped
                                        // points still count toward it.
                                        jSONObject3.put("index", i10)
                                        jSONArray2.put(jSONObject3)
                                    }
                                }
                                data.put("nodes", jSONArray)
                                data.put("links", jSONArray2)
                            }
                        } catch (e4: Exception) {
                            // After an exception, whatever data was filled so far is still turned
                            // into text below.
                            Log.e("SankeyWebDataManager", "error getDataInFormat " + e4)
                        }
                        data.toString()
                    }
                val list = ArrayList<Any>()
                val chartConfig = l1.config
                val zoomPanController = l1.zoomPanController
                val sankeySeries4 = chartConfig.plotOptions.optionsByType[ChartType.SANKEY] as SankeySeries?
                val list1 = ArrayList<Any>()
                val integer = 0
                list1.add(integer)
                list1.add(integer)
                val list2 = ArrayList<Any>()
                // The bounds are truncated to whole pixels; for example, a width of 320.7 becomes
                // 320.
                list2.add(zoomPanController.bounds.width.toInt())
                list2.add(zoomPanController.bounds.height.toInt())
                list.add(list1)
                list.add(list2)

                val jSONObject4 = JSONObject()
                // A missing sankey entry passes the default options as a JSON object, not as text.
                val o2: Any =
                    run sankeyOptions@{
                        try {
                            val sankeySeries = l1.config.plotOptions.optionsByType[ChartType.SANKEY] as SankeySeries?
                            if (sankeySeries == null) {
                                // With no Sankey options, width and padding default to 0 with
                                // justified alignment.
                                jSONObject4.put("nodeWidth", 0)
                                jSONObject4.put("nodePadding", 0)
                                jSONObject4.put("align", TextAlignment.JUSTIFY)
                                return@sankeyOptions jSONObject4
                            }
                            jSONObject4.put("nodeWidth", sankeySeries.nodeWidth)
                            jSONObject4.put("nodePadding", sankeySeries.nodePadding)
                            jSONObject4.put("align", sankeySeries.align)
                        } catch (e6: Exception) {
                            Log.e("SankeyWebDataManager", "error getSankeyOptions " + e6)
                        }
                        jSONObject4.toString()
                    }

                // The script receives the arguments in this order: data, extent, options.
                val os = arrayOf(o, list, o2)
                val m1 = m.first as WebScriptRunner
                m1.callFunction("doPackLayout", os, PackLayoutCallback(booleanValue, n1))
                return Unit
            }
            19 -> {
                // SaveableStateHolder's canBeSaved: the parent registry's answer (cachedState).
                val n1 = (target as SavedValueRegistry).cachedState
                // When there is no cached map, every value counts as savable.
                return if (n1 != null) n1.containsKey(n) else true
            }
            20 -> {
                val m = target as ScrollState
                val floatValue = n as Float
                val a1 = m.a
                // Adds the delta and the carried fraction m.g to the current value, then clamps
                // the sum to the range 0 to m.f. Only the whole part is applied, and the remainder
                // is kept in m.g for the next call. For example, value 10, m.g 0.3 and delta 2.5
                // give 12.8, so 13 is set, m.g becomes -0.2, and 2.5 is returned.
                val f1 = a1.e() + floatValue + m.g
                val f2 = f1.coerceIn(0.0f, m.f.e().toFloat())
                // i is 1 when clamping left the target unchanged. For example, value 98 with
                // maximum 100 and delta 5 clamps 103 to 100, so 100 is set and 2.0 is returned
                // instead of 5.
                val i = if (f1 == f2) 1 else 0
                val f3 = f2 - a1.e()
                val round = Math.round(f3)
                a1.f(a1.e() + round)
                m.g = f3 - round
                return if (i == 0) f3 else floatValue
            }
            21 -> {
                val m = target as un6
                val ib = n as ib5
                // Computes a new ib5 from m.k, the incoming ib.a and m.j; the argument is not
                // modified.
                val d = m.d(m.k, ib.a, m.j)
                return ib5(d)
            }
            22 -> {
                return isOptionSelected(target as ListState<*>, n as FilterOption)
            }
            23 -> {
                val m = target as j12
                val zu = n as zu5
                val c = zu.c
                val d = m.d as nk7
                // Acts only when d.k() holds, d.n().a.m is non-empty and d.d?.d() is non-null. In
                // that case m.f runs first, and zu.a() is called after it.
                val i =
                    if (d.k() && d.n().a.m.length != 0 && d.d?.d() != null) {
                        m.f(d.n(), c, false, my0.z)
                        1
                    } else {
                        0
                    }
                if (i != 0) {
                    zu.a()
                }
                return Unit
            }
            24 -> {
                val m = target as bf6
                br6.m(n as SemanticsPropertyReceiver, m.a)
                return Unit
            }
            25 -> {
                // Appends the supplier's current value, which may be null, to the list and always
                // returns true.
                val m = target as MetricsSupplier
                (n as MutableList<Any?>).add(m.invoke() as Float?)
                return true
            }
            26 -> {
                val m = target as SerialDescriptorImpl
                val intValue = n as Int
                // Uses the same "name: serialName" format as kind 5, but takes the name from
                // getElementName.
                return m.getElementName(intValue) + ": " + m.getElementDescriptor(intValue).serialName
            }
            27 -> {
                val m = target as mt6
                val aa = n as aa3
                val a1 = m.a
                val yd = aa as yd6
                // yd.m receives yd.E.c() scaled by m.a; the remaining values are copied from m as
                // they are.
                yd.m(yd.E.c() * a1)
                yd.n(m.b)
                yd.e(m.c)
                yd.d(m.d)
                yd.q(m.e)
                return Unit
            }
            28 -> {
                val m = target as cz6
                val aa = n as aa3
                val z1 = m.z
                val yd = aa as yd6
                yd.k(z1)
                yd.l(m.A)
                yd.b(m.B)
                yd.t(m.C)
                yd.w(m.D)
                yd.m(m.E)
                yd.g(m.F)
                yd.i(m.G)
                yd.j(m.H)
                val f1 = m.I
                // Fields without a setter are written directly. Each one sets its own bit in the
                // mask yd.l only when the value changes, so an unchanged value leaves the mask as
                // it is.
                if (yd.x != f1) {
                    yd.l = yd.l or 0x800
                    yd.x = f1
                }
                yd.r(m.J)
                yd.n(m.K)
                yd.e(m.L)
                yd.f(m.M)
                yd.d(m.N)
                yd.q(m.O)
                val i = m.P
                if (yd.B != i) {
                    yd.l = yd.l or 0x8000
                    yd.B = i
                }
                val i1 = m.Q
                if (yd.I != i1) {
                    yd.l = yd.l or 0x80000
                    yd.I = i1
                }
                val jz = m.R
                if (yd.H != jz) {
                    yd.l = yd.l or 0x40000
                    yd.H = jz
                }
                val h1 = m.S
                if (yd.D != h1) {
                    yd.l = yd.l or 0x100000
                    yd.D = h1
                }

                return Unit
            }
            else -> {
                // Records n as watched. The first object is kept alone in
                // workingSoleWatchedObject; the second moves both objects into a new j15 set and
                // clears the single slot; any later object is added to the set.
                val m = target as SingleSubscriptionSnapshotFlowManager
                // Throws NullPointerException when m.q is null.
                val q = m.q!!
                if (m.q != q) {
                    xw5.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val p = m.workingWatchSet
                val n1 = m.workingSoleWatchedObject
                if (p == null) {
                    if (n1 == null) {
                        m.workingSoleWatchedObject = n
                    } else {
                        xk6.a
                        val j = j15()
                        j.d(n1)
                        j.d(n)
                        m.workingWatchSet = j
                        m.workingSoleWatchedObject = null
                    }
                } else {
                    if (n1 != null) {
                        // A set alongside a leftover single object is reported through xw5.b, and
                        // n is still added to the set.
                        xw5.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    p.d(n)
                }
                return Unit
            }
        }
    }
}
