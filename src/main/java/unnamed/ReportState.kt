package unnamed

/**
 * The state of one report screen, as its producer ([ReportActions.reportState]) emits it:
 * [ReportLoading], [ReportIdle] (nothing asked for yet), [ReportPrepared] (the report is ready) or [ZDReportError]. The screen
 * tells the states apart by type. It stands under [SerializerHolder15], the name the screen's
 * helpers take it by.
 */
abstract class ReportState : SerializerHolder15()

/** No load has been asked for yet (a dashboard card starts its first load from this state). */
data object ReportIdle : ReportState()

/** The report screen reads its state under this name too. */
typealias ReportUiState = ReportState

/**
 * A report that is loaded and prepared: [payload] is what the report view renders.
 */
@kotlinx.serialization.Serializable
data class ReportPrepared(@kotlinx.serialization.Polymorphic val payload: ReportPayload) : ReportState() {
    /** The same payload, under the names the screen and the view model read it by. */
    val preparedReport: ReportPayload
        get() = payload

    val report: ReportPayload
        get() = payload
}

typealias ReportLoadedState = ReportPrepared
typealias ReportLoaded = ReportPrepared
typealias ReportReadyState = ReportPrepared
typealias PreparedReportLoaded = ReportPrepared
