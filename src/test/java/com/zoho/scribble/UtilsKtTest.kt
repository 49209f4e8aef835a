/*
 * Writes lists of colour ints under one preference key and reads them back, checking that values
 * and order survive. It also checks that an empty list reads back empty rather than as the list
 * saved before it.
 */
package com.zoho.scribble

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The annotator's recent colours read back as they were saved, an empty list included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsKtTest {

    @Test
    fun savedRecentColoursReadBackAsSaved() {
        val context = RuntimeEnvironment.getApplication()
        // One negative int and one small positive one, so the round trip must keep the sign.
        putSharedPreferencesStringSet(context, "recentColors", listOf(-16777216, 255))
        assertEquals(listOf(-16777216, 255), getSharedPreferencesStringSet(context, "recentColors"))
        // Overwrites the same key, so a stale value would show in the next assert.
        putSharedPreferencesStringSet(context, "recentColors", emptyList<Int>())
        assertEquals(emptyList<Int>(), getSharedPreferencesStringSet(context, "recentColors"))
    }
}
