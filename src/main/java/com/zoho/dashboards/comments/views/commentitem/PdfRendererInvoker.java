/*
 * Defers renderer creation: the three values captured at construction are passed, in constructor
 * order, to ZDPDFViewerKt$PdfViewer$renderer$2$1.createRenderer on every invoke(), and that call's
 * result is returned as is, with nothing cached between calls.
 */
package com.zoho.dashboards.comments.views.commentitem;

import kotlin.jvm.functions.Function0;

import unnamed.h06;
import unnamed.h25;
import unnamed.ni1;
import kotlinx.coroutines.CoroutineScope;

public final class PdfRendererInvoker implements Function0 {
    public final h06 $document;
    public final CoroutineScope $renderConfig;
    public final h25 $pageInfo;

    public PdfRendererInvoker(h06 pdfDocument, CoroutineScope coroutineScope, h25 dataStore) {
        this.$document = pdfDocument;
        this.$renderConfig = coroutineScope;
        this.$pageInfo = dataStore;
    }

    @Override
    public final Object invoke() {
        return ZDPDFViewerKt$PdfViewer$renderer$2$1.createRenderer(this.$document, this.$renderConfig, this.$pageInfo);
    }
}
