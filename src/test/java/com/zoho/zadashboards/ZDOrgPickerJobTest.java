package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdfeature.home.R;
import org.junit.Test;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The home's organisation picker: with a second organisation on the local server, Harbor Labs, holding one
 * workspace, Harbor Fleet (made through the server's POST /org and POST /workspaces before the start), picking it in the
 * home's organisation menu lists Harbor Fleet and none of Northwind Trading's workspaces, and picking Northwind Trading
 * lists those again without Harbor Fleet. Writes target/start/orgpicker.png.
 */
public class ZDOrgPickerJobTest extends StartedAppTest {
    @Test
    public void pickingAnOrganisationListsItsWorkspaces() throws Exception {
        String harbor = send("POST", "/zd/org", null, "{\"orgName\":\"Harbor Labs\"}").get("orgId").getAsString();
        send("POST", "/zd/workspaces", harbor, "{\"workspaceName\":\"Harbor Fleet\"}");
        Activity home = ZDStartTest.signInToHome();
        List<String> texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains("Sales Analytics") && !texts.contains("Harbor Fleet"));
        assertTrue(pick(home, "Harbor Labs"));
        texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        ZDStartTest.show(home, texts, "orgpicker");
        assertTrue(texts.contains("Harbor Fleet"));
        assertFalse(texts.contains("Sales Analytics") || texts.contains("Support Desk"));
        assertTrue(pick(home, "Northwind Trading"));
        texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains("Sales Analytics") && texts.contains("Support Desk") && !texts.contains("Harbor Fleet"));
    }

    /** Opens the home's organisation menu and picks the organisation named NAME. */
    private static boolean pick(Activity home, String name) throws Exception {
        if (!ZDStartTest.click(home.getWindow().getDecorView(), home.getString(R.string.zd_home_cd_organization))) return false;
        ZDStartTest.run(4);
        return ZDFavouriteJobTest.click(null, name);
    }

    /** Sends CONFIG to the local server's PATH by METHOD (in organisation ORG_ID when given) and returns the answer's data. */
    static JsonObject send(String method, String path, String orgId, String config) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("zd.local.server") + path + "?CONFIG="
                + URLEncoder.encode(config, StandardCharsets.UTF_8.name())).openConnection();
        post.setRequestMethod(method);
        if (orgId != null) post.setRequestProperty("ZANALYTICS-ORGID", orgId);
        assertEquals(200, post.getResponseCode());
        try (Reader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
