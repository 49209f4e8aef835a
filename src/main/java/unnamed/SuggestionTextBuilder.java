/*
 * An AnnotatedString is built from a list of span items for suggestion text. Each item's text is
 * appended and its start and end offsets recorded; a RichTextSegment then adds styles, links and a
 * click annotation over that range, and a RichTextIcon maps its key to a drawable resource
 * appended as inline content. The theme decides which of a theme color's two values applies.
 */
package unnamed;

import android.graphics.Color;

import com.zoho.dashboards.zdresources.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.AnnotatedString;

public abstract class SuggestionTextBuilder {
    public static final AnnotatedString buildText(AnnotatedTextSource source, boolean isDarkTheme, Composer composer, int changed) {
        // Bit 0 of changed marks isDarkTheme as defaulted, in which case it is read from the theme
        // composition local.
        if ((changed & 1) != 0) {
            x91 themeLocal = ThemeLocal.LOCAL;
            ThemeColors3 rawResourceKey = (ThemeColors3) ((Composer) composer).k(themeLocal);
            isDarkTheme = rawResourceKey.isDark;
        }
        final AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
        for (TextSpanItem spanItem : (List<TextSpanItem>) source.spans) {
            StringBuilder buffer = annotatedStringBuilder.buffer;
            // Offsets taken before and after the append bound this item's range; for example with
            // a 3-character buffer and text "there", styles cover 3 to 8.
            int length = buffer.length();
            annotatedStringBuilder.appendText(spanItem.getText());
            int length2 = buffer.length();
            Integer iconRes = null;
            // Styles, links and click annotations apply only to RichTextSegment items; icon items
            // get inline content instead.
            if (spanItem instanceof RichTextSegment) {
                final RichTextSegment richTextSegment = (RichTextSegment) spanItem;
                for (LinkAction it2 : (List<LinkAction>) richTextSegment.styles) {
                    if (it2 instanceof DefaultSpec) {
                        xz2 bold = xz2.u;
                        // Each style sets one argument position, and its trailing mask differs
                        // from 65535 only in that position's bit: 65531 is 0xFFFB, clearing bit 2
                        // for the third argument.
                        annotatedStringBuilder.addStyle(new SpanStyle(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531), length, length2);
                    } else if (it2 instanceof ItalicSpanStyle) {
                        rz2 italic = new rz2(1);
                        // 65527 is 0xFFF7, clearing bit 3 for the fourth argument, where the
                        // italic value sits.
                        annotatedStringBuilder.addStyle(new SpanStyle(0L, 0L, null, italic, null, null, null, 0L, null, null, null, 0L, null, null, 65527), length, length2);
                    } else if (it2 instanceof BoldSpanStyle) {
                        TextDecorationHolder textDecor = TextDecorationHolder.DEFAULT;
                        // 61439 is 0xEFFF, clearing bit 12 for the thirteenth argument, which
                        // receives the decoration.
                        annotatedStringBuilder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, textDecor, null, 61439), length, length2);
                    } else if (it2 instanceof HexColor) {
                        try {
                            int colorValue = Color.parseColor(((HexColor) it2).colorHex);
                            long color = androidx.compose.ui.graphics.ColorKt.Color(colorValue);
                            // 65534 clears bit 0, so the parsed color fills the first argument.
                            annotatedStringBuilder.addStyle(new SpanStyle(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), length, length2);
                        } catch (IllegalArgumentException e) {
                            // Unparsable colors are skipped.
                        }
                    } else if (it2 instanceof ThemeColorSpanStyle) {
                        ThemeColorSpanStyle themeColor = (ThemeColorSpanStyle) it2;
                        // The theme color goes in the twelfth argument, unlike HexColor's first,
                        // and 63487 (0xF7FF) clears bit 11 to match.
                        long color = PivotComponentsKt.toColorLong(isDarkTheme ? themeColor.darkColor : themeColor.lightColor);
                        annotatedStringBuilder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, color, null, null, 63487), length, length2);
                    } else if (it2 instanceof WebLinkAction) {
                        String url = ((WebLinkAction) it2).url;
                        // The link covers the same range as the styles, so tapping the text opens
                        // url.
                        annotatedStringBuilder.addLink(new androidx.compose.ui.text.LinkAnnotation.Url(url, null, null), length, length2);
                    }
                }
                ClickAction clickAction = richTextSegment.clickAction;

                if (clickAction != null) {
                    // This helper takes the action string between the two offsets, not after them.
                    annotatedStringBuilder.addStringAnnotation("CLICK", length, clickAction.getAction(), length2);
                    ClickHandler clickHandler = new ClickHandler(clickAction);
                }
            } else if (spanItem instanceof RichTextIcon) {
                String iconKey = ((RichTextIcon) spanItem).iconId;
                // The switch on hashCode narrows the key and each case confirms it with equals, so
                // a hash collision cannot pick the wrong icon.
                switch (iconKey.hashCode()) {
                    case -1987797635:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_percentage")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___percentage;
                        }

                        break;
                    case -1403763732:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_url")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___url;
                        }

                        break;
                    case 1198105068:
                        if (iconKey.equals("zd_ask_zia_suggestion_data_type_decisionbox")) {
                        }

                        break;
                    case -1120095209:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_decimalnumber")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___decimal_number;
                        }

                        break;
                    case -1001072667:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_positivenumber")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___positive_number;
                        }

                        break;
                    case -674880357:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_autonumber")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___auto_number;
                        }

                        break;
                    case -600920681:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_multilinetext")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___multiline_text;
                        }

                        break;
                    case -567525167:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_date")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___date;
                        }

                        break;
                    case -412148007:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_email")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___e_mail;
                        }

                        break;
                    case 373714860:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_number")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___number;
                        }

                        break;
                    case 824571828:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_currency")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___currency;
                        }

                        break;
                    case 1107564212:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_plaintext")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___plain_text;
                        }

                        break;
                    case 1381498755:
                        if (!iconKey.equals("zd_ask_zia_suggestion_data_type_geolocation")) {
                        } else {
                            iconRes = R.drawable.zd_data_type___geo_location;
                        }

                        break;
                    default:
                        break;
                }

                // Keys matching no case leave iconRes null, and then nothing is appended.
                if (iconRes != null) {
                    // The drawable resource id, as a decimal string, is the alternate text of the
                    // inline icon.
                    ApiBridge.appendInlineContent(annotatedStringBuilder, "ZD_TEXT_INLINE_ICON_ID", iconRes.toString());
                }
            }
        }
        return annotatedStringBuilder.build();
    }
}
