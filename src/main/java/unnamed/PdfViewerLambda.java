/*
 * Composable lazy-list item lambda for one PDF page slot. It captures the document URI, view
 * model, page index and count, page callback, zoom and scroll state, theme and context at
 * construction. On each invoke it forwards them to pdfPageContent together with the item scope,
 * item index, composer and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.net.Uri;

import com.zoho.dashboards.comments.views.commentitem.ZDPDFViewerKt;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class PdfViewerLambda implements Function4 {
  public final int pageCount;
  public final int pageIndex;
  public final Uri uri;
  public final Context context;
  public final PageCallback onPageChange;
  public final State scrollState;
  public final ThemeHolder theme;
  public final State zoomState;
  public final PdfViewerModel viewModel;

  public PdfViewerLambda(int $pageIndex, int $pageCount, PdfViewerModel $viewModel, ThemeHolder $theme, PageCallback $onPageChange, State $zoomState, State $scrollState, Context $context, Uri $uri) {
    this.uri = $uri;
    this.viewModel = $viewModel;
    this.pageIndex = $pageIndex;
    this.pageCount = $pageCount;
    this.onPageChange = $onPageChange;
    this.zoomState = $zoomState;
    this.scrollState = $scrollState;
    this.theme = $theme;
    this.context = $context;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    LazyItemScope $receiver = (LazyItemScope) p1;
    // Arguments arrive untyped, and p2 and p4 are unboxed from Integer, so a null in either slot
    // throws.
    int it = (Integer) p2;
    Composer $composer = (Composer) p3;
    int $changed = (Integer) p4;
    return ZDPDFViewerKt.pdfPageContent(uri, viewModel, pageIndex, pageCount, onPageChange, zoomState, scrollState, theme, context, $receiver, it, $composer, $changed);
  }
}
