/*
 * Fills a lazy list from a DiagnosticInfo state in a fixed sequence of calls. It always adds a top
 * section first and a trailing spacer last. Between them it adds optional sections for bulk edit,
 * header data, the content model, extra items and a footer, each only when its state field is
 * present or set. The content model's entries are added as items only while the boolean
 * scrollState is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;

public final class LazyContentRenderer implements Function1 {
    public final DiagnosticInfo state;
    public final Function2 content;
    public final MutableState header;
    public final Function0 placeholder;
    public final MutableState scrollState;
    public final HostModel itemProvider;
    public final Function1 itemFactory;
    public final List items;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function0 footer;

    public LazyContentRenderer(
            DiagnosticInfo state,
            Function2 content,
            MutableState header,
            Function0 placeholder,
            MutableState scrollState,
            HostModel itemProvider,
            Function1 itemFactory,
            List items,
            boolean flagOne,
            boolean flagTwo,
            Function0 footer
    ) {
        this.state = state;
        this.content = content;
        this.header = header;
        this.placeholder = placeholder;
        this.scrollState = scrollState;
        this.itemProvider = itemProvider;
        this.itemFactory = itemFactory;
        this.items = items;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope composeScope = (LazyListScope) scope;

        composeScope.getClass();

        LambdaDispatcher2 topSection = new LambdaDispatcher2(this.state, 15);

        LazyListScope.addSection(composeScope, null,
                new ComposableLambda2(topSection, true, -793979887), 3);

        // The bulk-edit section gets the same content lambda that the footer section gets later.
        BulkEditModel bulkEdit = this.state.bulkEdit;
        Function2 content = this.content;
        if (bulkEdit != null) {
            ComposableLambdaWrapper wrapper = new ComposableLambdaWrapper(28, bulkEdit, content);
            LazyListScope.addSection(composeScope, null, new ComposableLambda2(wrapper, true, -749009622), 3);
        }

        // Only the presence of headerData is checked here; the section itself uses the header
        // state and the placeholder.
        if (this.state.headerData != null) {
            ComposableLambdaWrapper row = new ComposableLambdaWrapper(29, this.header, this.placeholder);

            LazyListScope.addSection(composeScope, null, new ComposableLambda2(row, true, -1638860948), 3);
        }

        ContentModel contentData = this.state.contentModel;
        HostModel itemProvider = this.itemProvider;
        if (contentData != null) {
            State scrollState = this.scrollState;
            TabIconContent layoutContent = new TabIconContent(0, contentData, scrollState);
            LazyListScope.addSection(composeScope, null,
                    new ComposableLambda2(layoutContent, true, -548194576), 3);
            // The state is read while the list is being built. When it is false, only the content
            // model's own section is added and its entries are skipped.
            if ((Boolean) scrollState.getValue()) {

                ArrayList contentItems = contentData.entries;
                ItemKeyLambda keyLambda = new ItemKeyLambda(6);
                // The scope is cast to ContentBuilder to reach addItem, so a scope of any other
                // type throws ClassCastException.
                ContentBuilder builder = (ContentBuilder) composeScope;
                // One item per entry: the dispatcher, the action and ItemsContent all hold this
                // same entries list, and count is its size.
                int count = contentItems.size();
                DispatchingLambda4 dispatcher = new DispatchingLambda4(21, keyLambda, contentItems);
                ListContentAction action = new ListContentAction(contentItems, 1);
                ItemsContent itemsContent = new ItemsContent(contentItems, contentData, itemProvider, this.itemFactory);
                ComposableLambda2 wrapper = new ComposableLambda2(itemsContent, true, 802480018);
                builder.addItem(count, dispatcher, action, wrapper);
            }
        }

        Collection extra = this.state.extraItems;
        // An empty collection counts as absent, so no extra-items section is added.
        if (extra != null && !extra.isEmpty()) {

            TabIconContent item = new TabIconContent(1, extra, itemProvider);
            LazyListScope.addSection(composeScope, null, new ComposableLambda2(item, true, 529440443), 3);
        }

        if (this.state.showFooter) {
            ContentLambda footerSection = new ContentLambda(
                    this.items, this.flagOne, this.flagTwo, this.footer, content);
            LazyListScope.addSection(composeScope, null,
                    new ComposableLambda2(footerSection, true, -1271964189), 3);
        }

        // The trailing spacer is added on every call.
        LazyListScope.addSection(composeScope, null, StaticComposables.trailingSpacer, 3);
        return Unit.INSTANCE;
    }
}
