package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.*;
import androidx.compose.ui.text.AnnotatedString;
import com.zoho.dashboards.zdfeature.home.R;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import java.util.ArrayList;
import java.util.List;

/**
 * The home's sort and search: sorting by name, ascending and then descending, reorders the local server's
 * workspaces; the search button opens the search overlay, and typing "Support" there lists Support Desk and no longer
 * Sales Analytics (the search runs on the home's own list). Writes target/start/search.png.
 */
public class ZDSearchJobTest extends StartedAppTest {
    @Test
    public void sortingReordersAndTypingInTheSearchFindsTheHomeItems() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        // The sort menu first: name ascending, then name descending, reorders the home's workspaces.
        assertTrue(sortByName(home, R.string.zd_sort_ascending) && before(home, "Sales Analytics", "Support Desk"));
        assertTrue(sortByName(home, R.string.zd_sort_descending) && before(home, "Support Desk", "Sales Analytics"));
        assertTrue(ZDStartTest.click(home.getWindow().getDecorView(), home.getString(R.string.zd_home_cd_search)));
        ZDStartTest.run(8);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = null;
        for (SemanticsNode n : nodes(ZDStartTest.windows(), new ArrayList<>())) if (setText == null) setText = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
        assertTrue(setText.getAction().invoke(new AnnotatedString("Support", new ArrayList<>(), new ArrayList<>())));
        ZDStartTest.run(8);
        // The texts inside the search overlay (the node tagged zd_home_search_overlay).
        List<String> found = new ArrayList<>();
        for (SemanticsNode n : nodes(ZDStartTest.windows(), new ArrayList<>())) if ("zd_home_search_overlay".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) {
            for (SemanticsNode in : nodes(n, new ArrayList<>())) {
                List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(in.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (text != null) for (AnnotatedString t : text) found.add(t.getText());
            }
        }
        ZDStartTest.show(home, found, "search");
        assertTrue(found.contains("Support Desk") && !found.contains("Sales Analytics"));
    }

    /** Opens the home's sort menu and chooses Name, then the direction the string DIRECTION names. */
    private static boolean sortByName(Activity home, int direction) throws Exception {
        if (!ZDStartTest.click(home.getWindow().getDecorView(), home.getString(R.string.zd_home_cd_sort))) return false;
        ZDStartTest.run(4);
        return ZDFavouriteJobTest.click(null, home.getString(R.string.zd_home_sort_name)) && ZDFavouriteJobTest.click(null, home.getString(direction));
    }

    private static boolean before(Activity home, String first, String second) {
        List<String> texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        return texts.contains(first) && texts.indexOf(first) < texts.indexOf(second);
    }

    /** The Compose semantics nodes in X (a list of windows, a view or a node), in tree order. */
    private static List<SemanticsNode> nodes(Object x, List<SemanticsNode> out) {
        if (x instanceof List) for (Object o : (List<?>) x) nodes(o, out);
        if (x instanceof ViewRootForTest) nodes(((ViewRootForTest) x).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (x instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++) nodes(((ViewGroup) x).getChildAt(i), out);
        if (x instanceof SemanticsNode) out.add((SemanticsNode) x);
        if (x instanceof SemanticsNode) for (SemanticsNode child : ((SemanticsNode) x).getChildren()) nodes(child, out);
        return out;
    }
}
