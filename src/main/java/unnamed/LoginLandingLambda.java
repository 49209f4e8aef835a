/*
 * Two-argument callback that receives a Composer and a changed-flags Integer. It renders part of
 * the login landing screen from its captured content, logo size, skip flag and three actions.
 * switchId 0 draws the action section, and any other value draws the landscape content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingContentData;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginLandingLambda implements Function2 {
  public final int switchId;

  public final ZDLoginLandingContentData contentData;

  public final float logoSize;

  public final boolean showSkip;

  public final Function0 onPrimary;

  public final Function0 onSecondary;

  public final Function0 onBack;

  /**
   * Passed unchanged to the screen function, next to the changed value from each call.
   */
  public final int changedFlags;

  public LoginLandingLambda(
      ZDLoginLandingContentData contentData,
      float logoSize,
      boolean showSkip,
      Function0 onPrimary,
      Function0 onSecondary,
      Function0 onBack,
      int changedFlags,
      final int switchId) {
    this.switchId = switchId;
    this.contentData = contentData;
    this.logoSize = logoSize;
    this.showSkip = showSkip;
    this.onPrimary = onPrimary;
    this.onSecondary = onSecondary;
    this.onBack = onBack;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    switch (this.switchId) {
      case 0: {
        Composer composerArg = (Composer) composer;
        // Unboxes the second argument, so a null or non-Integer value throws before anything is
        // drawn.
        int changedValue = (Integer) changed;
        return ZDLoginLandingScreenKt.invokeActionSection(
            this.contentData, this.logoSize, this.showSkip, this.onPrimary, this.onSecondary,
            this.onBack, this.changedFlags, composerArg, changedValue);
      }
      // Covers every switchId except 0, so an unexpected id still draws the landscape content.
      default: {
        Composer composerArg = (Composer) composer;
        int changedValue = (Integer) changed;
        return ZDLoginLandingScreenKt.invokeLandscapeContent(
            this.contentData, this.logoSize, this.showSkip, this.onPrimary, this.onSecondary,
            this.onBack, this.changedFlags, composerArg, changedValue);
      }
    }
  }
}
