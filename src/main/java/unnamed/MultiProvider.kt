package unnamed

import com.google.android.libraries.places.internal.zzbaq
import com.zoho.dashboards.zdapp.home.ZDHomeActivity
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity
import com.zoho.dashboards.zdapp.launcher.ZDLauncherProducerProvider
import com.zoho.dashboards.zdapp.launcher.ZDLauncherViewModel
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkDomainMatcher
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentViewModel
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity
import com.zoho.dashboards.zdfeature.home.viewmodel.ZDHomeProducerProvider
import com.zoho.dashboards.zdfeature.settings.ZDScreenshotOrgPolicy
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceNameProvider
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsViewModel
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.NoSuchElementException

/**
 * The variant chooses the branch in each `when` below. Any value not listed there takes the else
 * branch.
 */
public class MultiProvider(@JvmField val variant: Int) : ProviderFactory3, PrimitiveFactory, ZDHomeProducerProvider,
    ZDLauncherProducerProvider, ZDDeepLinkDomainMatcher, ZDScreenshotOrgPolicy, ZDDefaultWorkspaceNameProvider {

    /**
     * Shared instances for each variant. None of 5 to 9 is matched by a `when` here, so they
     * always take the else branches.
     */
    companion object {
        @JvmField val defaultProvider = MultiProvider(7)

        @JvmField val homeProvider = MultiProvider(5)

        @JvmField val launcherProvider: MultiProvider = MultiProvider(6)

        @JvmField val settingsProvider = MultiProvider(8)

        @JvmField val workspaceProvider = MultiProvider(9)

        /**
         * This helper and the ones below always throw and never return normally.
         */
        @JvmStatic
        public fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        public fun throwTypeBindingError(i: Int, o: Any?, o1: Any?) {
            // The message appends its parts in the order o, o1, i, with no separators.
            throw IllegalArgumentException(
                "Can not create TypeBindings for class " + o + o1 + i
            )
        }

        @JvmStatic
        public fun throwIndexOutOfBounds(i: Int, builder: StringBuilder) {
            throw IndexOutOfBoundsException(builder.append(i).toString())
        }

        @JvmStatic
        public fun throwUnsupported(o: Any?, s: String) {
            throw UnsupportedOperationException(
                StringBuilder(s).append(o).toString()
            )
        }

        @JvmStatic
        public fun throwNoSuchElementWithMessage(s: String) {
            throw NoSuchElementException(s)
        }

        @JvmStatic
        public fun throwIllegalArgument(s: String, o: Any?, o1: Any?, o2: Any?) {
            throw IllegalArgumentException(
                StringBuilder(s).append(o).append(o1).append(o2).toString()
            )
        }

        @JvmStatic
        public fun throwIllegalArgumentWithBuilder(builder: StringBuilder, o: Any?, o1: Any?) {
            // The builder is changed in place before the throw.
            builder.append(o)
            builder.append(o1)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        public fun throwInvalidWireType() {
            throw zzbaq("Protocol message tag had invalid wire type.")
        }

        @JvmStatic
        public fun throwIoException(o: Any?, s: String) {
            throw IOException(
                StringBuilder(s).append(o).toString()
            )
        }
    }

    public override fun createHome(ni: ProviderScope): HomeProducer {
        val producer = ZDHomeActivity.createHomeProducer(ni)
        return producer
    }

    public override fun create(ni: ProviderScope): LauncherProducer {
        return ZDLauncherActivity.createHomeDataManager(ni)
    }

    /**
     * Variants 0 and 1 ignore the stored span and build a fresh handle pair.
     */
    override fun computeSpan(j: TabResult): TextSpan {
        when (variant) {
            0 -> return IamHelper.createHandlePair(j, ArrangementStrategy.VARIANT_11)
            1 -> return IamHelper.createHandlePair(j, UtilityHub.modeTen)
            else -> {
                val currentSpan = j.span as TextSpan?
                val position = j.position as SpanPosition
                // With no stored span there is nothing to adjust, so a default pair is built.
                if (currentSpan == null) {
                    return IamHelper.createHandlePair(j, ArrangementStrategy.VARIANT_11)
                }
                var span: TextSpan = currentSpan
                var previous: SpanEdge = span.end
                var start: SpanEdge = span.start
                val moved: SpanEdge
                val end: SpanEdge
                // When reversed, the start edge moves. The old start becomes `previous` so the
                // change check below compares the edge that actually moved. The end edge is kept.
                if (j.reversed) {
                    moved = IamHelper.adjustOffsetForCrossing(j, position, start)
                    end = previous
                    previous = start
                    start = moved
                } else {
                    moved = IamHelper.adjustOffsetForCrossing(j, position, previous)
                    end = moved
                }
                // If the moved edge equals the old one, the stored span is returned unchanged.
                if (moved != previous) {
                    val status = j.crossStatus()
                    // Crossed when the status says CROSSED, or when it says COLLAPSED and start
                    // lies past end.
                    val crossed = status == CrossStatus.CROSSED ||
                        j.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset
                    span = TextSpan(start, end, crossed)
                    val info = j.position as SpanPosition
                    val first = span.start
                    val last = span.end
                    // The span is empty when both edges meet, also across two neighbouring texts.
                    val isEmpty = if (first.selectableId == last.selectableId) {
                        first.offset == last.offset
                    } else {
                        // Across two texts, the span counts as empty when one edge sits at offset
                        // 0 and the other at the full length of the position's text. For example,
                        // with a 5-character text, not crossed: first at 5 and last at 0.
                        val handlesCrossed = span.handlesCrossed
                        (if (handlesCrossed) first else last).offset == 0 &&
                            (info.layout as TextLayoutInfo).input.text.value.length ==
                            (if (handlesCrossed) last else first).offset
                    }
                    if (isEmpty) {
                        // An empty span is widened to the next or previous text break.
                        val storedSpan = j.span as TextSpan?
                        val text = (info.layout as TextLayoutInfo).input.text.value
                        // Widening is skipped when there is no stored span or the text is empty.
                        if (storedSpan != null && text.length != 0) {
                            val reversed = j.reversed
                            val fullText = (info.layout as TextLayoutInfo).input.text.value
                            val offset = info.offset
                            val length = fullText.length
                            // At offset 0 only a following break exists. A reversed drag moves the
                            // start there, which leaves the handles crossed.
                            if (offset == 0) {
                                val index = TextBreakUtils.findFollowingBreak(0, fullText)
                                span = if (reversed) {
                                    span.copy(start = IamHelper.withOffset(first, info, index), handlesCrossed = true)
                                } else {
                                    span.copy(end = IamHelper.withOffset(last, info, index), handlesCrossed = false)
                                }
                            } else if (offset == length) {
                                val index = TextBreakUtils.findPrecedingBreak(length, fullText)
                                span = if (reversed) {
                                    span.copy(start = IamHelper.withOffset(first, info, index), handlesCrossed = false)
                                } else {
                                    span.copy(end = IamHelper.withOffset(last, info, index), handlesCrossed = true)
                                }
                            } else {
                                // Inside the text, the direction comes from reversed xor the
                                // stored crossing. For example, reversed with stored not crossed
                                // looks for the preceding break. The stored crossing flag is kept.
                                val storedCrossed = storedSpan.handlesCrossed
                                val index = if (reversed xor storedCrossed) {
                                    TextBreakUtils.findPrecedingBreak(offset, fullText)
                                } else {
                                    TextBreakUtils.findFollowingBreak(offset, fullText)
                                }
                                span = if (reversed) {
                                    span.copy(start = IamHelper.withOffset(first, info, index), handlesCrossed = storedCrossed)
                                } else {
                                    span.copy(end = IamHelper.withOffset(last, info, index), handlesCrossed = storedCrossed)
                                }
                            }
                        }
                    }
                }
                return span
            }
        }
    }

    public override fun create(): CollectableFlow<String?> {
        when (variant) {
            // Only variant 25 reads the name from the activity. Every other variant uses the view
            // model.
            25 -> return ZDSettingsActivity.workspaceNameFlow()
            else -> return ZDSettingsViewModel.workspaceNameFlow()
        }
    }

    @Throws(GeneralSecurityException::class)
    public override fun getPrimitive(j: ThemeTintFirebaseHelper): CommonUtils? {
        // Only this exact type URL is parsed.
        if ((j.options as String) == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                val ej = XChaChaKeyMessage.parseFrom(j.client as ByteStrings2, ProtoRegistry.empty())
                // Any key version other than 0 is rejected with GeneralSecurityException rather
                // than null.
                if (ej.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val fq = VariantConverter.fromKeyType(j.logger as KeyType)
                val bs = ej.getKey().toByteArray()
                return XChaChaKeyBuilder.create(fq, ApiClient2(Bytes.of(bs), 0), j.tokenTask as Int?)
            } catch (ew: ProtocolException2) {
                // A parse failure is logged and gives null instead of throwing.
                CryptoLog.fail("Parsing XChaCha20Poly1305Key failed")
                return null
            }
        }
        // Null is returned only if this call returns.
        Errors.illegalArgument("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        return null
    }

    public override fun isSameDomain(s: String): Boolean {
        return ZDLauncherViewModel.acceptAnyString(s)
    }

    public override fun isScreenshotDisabledByOrg(): Boolean {
        when (variant) {
            // Variants 21 to 23 each select their own source. All others use the companion
            // default.
            21 -> return ZDPrivacyConsentViewModel.alwaysFalse()
            22 -> return ZDPrivacyConsentViewModel.Companion.returnFalse()
            23 -> return ZDPrivacySecurityViewModel.isScreenshotBlocked()
            else -> return ZDPrivacySecurityViewModel.Companion.isScreenshotBlockedDefault()
        }
    }

}
