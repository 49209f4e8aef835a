/*
 * Builds a Ktor pipeline whose ordered phases are copied from one of Ktor's client pipelines. The
 * static initializer stores each pipeline's phase objects in fields, and descriptorsFor selects
 * one group in Ktor's order. The Pipeline superclass receives that array as its phase list, and
 * its order is the order in which interceptors run.
 */
package unnamed;

import io.ktor.client.request.HttpRequestPipeline;
import io.ktor.client.request.HttpSendPipeline;
import io.ktor.client.statement.HttpReceivePipeline;
import io.ktor.client.statement.HttpResponsePipeline;
import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

/**
 * Ktor's four client pipelines in one class, chosen by mode (0 receive, 1 request, 2 response,
 * 3 send); the keys are Ktor's own phase objects, which pipelines match by identity. active is
 * always true, so the pipeline runs in development mode.
 */
public final class SyncPhase extends Pipeline<Object, Object> {
    public final boolean active;
    public final int mode;
    /**
     * Assigned once in the static initializer and shared by every instance, so all SyncPhase
     * pipelines built with the same mode hold the same phase objects.
     */
    public static final PipelinePhase defaultBefore;
    public static final PipelinePhase defaultState;
    public static final PipelinePhase defaultAfter;
    public static final PipelinePhase layoutBefore;
    public static final PipelinePhase layoutState;
    public static final PipelinePhase layoutTransform;
    public static final PipelinePhase layoutRender;
    public static final PipelinePhase layoutSend;
    public static final PipelinePhase networkReceive;
    public static final PipelinePhase networkParse;
    public static final PipelinePhase networkTransform;
    public static final PipelinePhase networkState;
    public static final PipelinePhase networkAfter;
    public static final PipelinePhase syncBefore;
    public static final PipelinePhase syncState;
    public static final PipelinePhase syncMonitoring;
    public static final PipelinePhase syncEngine;
    public static final PipelinePhase syncReceive;

    static {
        // Every group has its own key objects even where names repeat, so layoutBefore and
        // syncBefore are different references.
        defaultBefore = HttpReceivePipeline.Phases.getBefore();
        defaultState = HttpReceivePipeline.Phases.getState();
        defaultAfter = HttpReceivePipeline.Phases.getAfter();
        layoutBefore = HttpRequestPipeline.Phases.getBefore();
        layoutState = HttpRequestPipeline.Phases.getState();
        layoutTransform = HttpRequestPipeline.Phases.getTransform();
        layoutRender = HttpRequestPipeline.Phases.getRender();
        layoutSend = HttpRequestPipeline.Phases.getSend();
        networkReceive = HttpResponsePipeline.Phases.getReceive();
        networkParse = HttpResponsePipeline.Phases.getParse();
        networkTransform = HttpResponsePipeline.Phases.getTransform();
        networkState = HttpResponsePipeline.Phases.getState();
        networkAfter = HttpResponsePipeline.Phases.getAfter();
        syncBefore = HttpSendPipeline.Phases.getBefore();
        syncState = HttpSendPipeline.Phases.getState();
        syncMonitoring = HttpSendPipeline.Phases.getMonitoring();
        syncEngine = HttpSendPipeline.Phases.getEngine();
        syncReceive = HttpSendPipeline.Phases.getReceive();
    }

    public SyncPhase(int i) {
        // The phases must exist before the superclass constructor runs, so they come from a static
        // helper instead of instance state.
        super(SyncPhase.descriptorsFor(i));
        this.mode = i;
        this.active = true;
    }

    private static PipelinePhase[] descriptorsFor(int i) {
        PipelinePhase[] pluginKeyArray;
        // Any value other than 1, 2 or 3, including negatives, falls through to the receive group;
        // for example, mode 7 yields the three receive phases.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // The receive group has three phases; each of the other groups has five.
                    pluginKeyArray = new PipelinePhase[]{defaultBefore, defaultState, defaultAfter};
                    return pluginKeyArray;
                }
                // For mode 3 the phases run in the order before, state, monitoring, engine,
                // receive.
                pluginKeyArray = new PipelinePhase[]{syncBefore, syncState, syncMonitoring, syncEngine, syncReceive};
            } else {
                pluginKeyArray = new PipelinePhase[]{networkReceive, networkParse, networkTransform, networkState, networkAfter};
            }
        } else {
            pluginKeyArray = new PipelinePhase[]{layoutBefore, layoutState, layoutTransform, layoutRender, layoutSend};
        }
        return pluginKeyArray;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.active;
    }
}
