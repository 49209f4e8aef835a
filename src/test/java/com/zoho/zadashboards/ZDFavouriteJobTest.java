package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.*;
import androidx.compose.ui.text.AnnotatedString;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdfeature.home.R;
import org.junit.*;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The home's favourite job (B4) from the item menus of the home's workspaces: "Favourite" on Support Desk (not a
 * favourite) makes it one on the local server, and on Sales Analytics (a favourite, and the default) unmakes it, which
 * leaves the default alone. The favourites tab (B1) lists what the sync stored: the server's favourites after sign-in
 * (Sales Analytics, and Harbor Fleet, made a favourite on the server before the start), and the favourites after the
 * changes. Writes target/start/favourite.png.
 */
public class ZDFavouriteJobTest extends StartedAppTest {
    @Test
    public void favouriteAndUnfavouriteFromTheHomeAreKeptByTheServer() throws Exception {
        String fleet = ZDOrgPickerJobTest.send("POST", "/zd/workspaces", "6001", "{\"workspaceName\":\"Harbor Fleet\"}").get("workspaceId").getAsString();
        ZDOrgPickerJobTest.send("PUT", "/zd/workspace/" + fleet + "/favourite", "6001", "{}");
        Activity home = ZDStartTest.signInToHome();
        String more = home.getString(R.string.zd_home_cd_more_options), favourite = home.getString(R.string.zd_home_menu_favorites);
        String favourites = home.getString(R.string.zd_home_cd_nav_favourites), workspaces = home.getString(R.string.zd_home_cd_nav_workspaces);
        assertTrue(click(null, favourites));
        List<String> texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains("Sales Analytics") && texts.contains("Harbor Fleet") && !texts.contains("Support Desk"));
        assertTrue(click(null, workspaces));
        // Support Desk's item menu (a popup: a window of its own), "Favourite": the server keeps it (the list the home's
        // sync reads marks it a favourite).
        assertTrue(click("Support Desk", more));
        assertTrue(click(null, favourite));
        assertTrue(isFavouriteOnServer("Support Desk"));
        // Then Sales Analytics' menu (its row offered again once the first change ended), "Favourite" again: unfavourited.
        assertTrue(click("Sales Analytics", more));
        assertTrue(click(null, favourite));
        assertFalse(isFavouriteOnServer("Sales Analytics"));
        assertTrue(isFavouriteOnServer("Support Desk"));
        // Unfavouriting the default workspace tells of the favourite and leaves the default (in the app's database).
        texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains(home.getString(R.string.zd_home_snackbar_favourite_removed_item, "Sales Analytics")));
        assertTrue(kotlinx.coroutines.BuildersKt.<unnamed.WorkspaceEntity2>runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> unnamed.DataManagerHolder.INSTANCE
                .getDataScope().getWorkspaceRepository().getWorkspaceDao().findById(1001L, c)).isDefault);
        assertTrue(click(null, favourites));
        texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        ZDStartTest.show(home, texts, "favourite");
        assertTrue(texts.contains("Support Desk") && texts.contains("Harbor Fleet") && !texts.contains("Sales Analytics"));
    }

    /**
     * Clicks, in any of the app's windows and under the Compose node described as OWNER (null: anywhere), the node whose
     * text or description is TARGET, through its nearest clickable ancestor unless that is disabled; then runs 3 s.
     */
    static boolean click(String owner, String target) throws Exception {
        for (View root : ZDStartTest.windows()) for (SemanticsOwner o : owners(root, new ArrayList<>())) {
            if (click(o.getUnmergedRootSemanticsNode(), owner, target, owner == null, null)) {
                ZDStartTest.run(12);
                return true;
            }
        }
        return false;
    }

    private static List<SemanticsOwner> owners(View view, List<SemanticsOwner> out) {
        if (view instanceof ViewRootForTest) out.add(((ViewRootForTest) view).getSemanticsOwner());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) owners(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static boolean click(SemanticsNode node, String owner, String target, boolean inside, SemanticsNode clickable) {
        SemanticsConfiguration c = node.getConfig();
        List<String> said = new ArrayList<>();
        if (c.contains(SemanticsProperties.INSTANCE.getContentDescription())) said.addAll(c.get(SemanticsProperties.INSTANCE.getContentDescription()));
        if (c.contains(SemanticsProperties.INSTANCE.getText())) for (AnnotatedString t : c.get(SemanticsProperties.INSTANCE.getText())) said.add(t.getText());
        if (SemanticsConfigurationKt.getOrNull(c, SemanticsActions.INSTANCE.getOnClick()) != null) clickable = node;
        if (inside && said.contains(target) && clickable != null) {
            if (clickable.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) return false;
            ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(clickable.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (click(child, owner, target, inside || said.contains(owner), clickable)) return true;
        return false;
    }

    /** Whether the local server's workspace list (GET /workspace, which the home's sync reads) marks NAME a favourite. */
    static boolean isFavouriteOnServer(String name) throws Exception {
        try (Reader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd/workspace").openStream(), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
            for (String list : new String[]{"myWorkspaceList", "sharedWorkspaceList"}) for (JsonElement w : data.getAsJsonArray(list)) {
                if (w.getAsJsonObject().get("workspaceName").getAsString().equals(name)) return w.getAsJsonObject().get("isFavorite").getAsBoolean();
            }
        }
        return false;
    }
}
