/*
 * An integer variant picks each instance's behaviour: adjust maps it to a Compose selection
 * adjustment, the no-argument create picks a settings name flow, and isScreenshotDisabledByOrg
 * switches on it. The companion holds five preset instances and static helpers that always throw,
 * building their messages by plain concatenation of the arguments. createHome assembles a
 * HomeDataManager from ZDService's dependencies and home config, so ZDService must be initialised
 * before it is called. getPrimitive turns a Tink proto key serialization into an XChaCha20Poly1305
 * key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException.InvalidWireTypeException as zzbaq
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import java.io.IOException
import kotlinx.coroutines.flow.map
import java.security.GeneralSecurityException
import java.util.NoSuchElementException
import kotlinx.coroutines.CoroutineScope
import com.google.crypto.tink.proto.OutputPrefixType

public class MultiProvider(@JvmField val variant: Int) : SelectionAdjustment {

    companion object {
        /**
         * Variants 5 through 9 of these presets all fall into the else branches of adjust and the
         * no-argument create, so each adjusts as CharacterWithWordAccelerate and yields an empty
         * name flow.
         */
        @JvmField val defaultProvider = MultiProvider(7)

        @JvmField val homeProvider = MultiProvider(5)

        @JvmField val launcherProvider: MultiProvider = MultiProvider(6)

        @JvmField val settingsProvider = MultiProvider(8)

        @JvmField val workspaceProvider = MultiProvider(9)

        /**
         * None of these helpers returns normally, and none puts separators between the pieces of
         * its message.
         */
        @JvmStatic
        public fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        public fun throwTypeBindingError(i: Int, o: Any?, o1: Any?) {
            // The message ends with o, then o1, then i, so o="A", o1="B", i=3 gives "Can not
            // create TypeBindings for class AB3".
            throw IllegalArgumentException(
                "Can not create TypeBindings for class " + o + o1 + i
            )
        }

        @JvmStatic
        public fun throwIndexOutOfBounds(i: Int, builder: StringBuilder) {
            // The caller's builder is changed before the throw, so a builder holding "Index: "
            // with i=4 yields "Index: 4".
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
            // The message is s followed by o, o1 and o2, and a null argument appends as "null".
            throw IllegalArgumentException(
                StringBuilder(s).append(o).append(o1).append(o2).toString()
            )
        }

        @JvmStatic
        public fun throwIllegalArgumentWithBuilder(builder: StringBuilder, o: Any?, o1: Any?) {
            // These appends change the builder the caller passed in, not a copy.
            builder.append(o)
            builder.append(o1)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        public fun throwInvalidWireType() {
            // zzbaq is the imported alias of the shaded protobuf InvalidWireTypeException.
            throw zzbaq("Protocol message tag had invalid wire type.")
        }

        @JvmStatic
        public fun throwIoException(o: Any?, s: String) {
            throw IOException(
                StringBuilder(s).append(o).toString()
            )
        }
    }

    // The home screen's producer, as ZDHomeActivity's own ZDHomeProducerProvider lambda builds it.
    public fun createHome(ni: CoroutineScope): HomeProducer {
        // Dependencies are read before the config check, so both ZDService calls run even when the
        // check then fails.
        val dependencies = ZDService.dependencies()
        // A null homeConfig makes error() throw IllegalStateException, and no producer is built.
        val config = ZDService.homeConfig
            ?: error("ZDService not initialized. Call initialize(...) before homeDataManager().")
        // HomeRemoteSource always gets a fresh getAppDataManager(ni). The manager's own slot takes
        // dependencies.appDataManager and calls getAppDataManager(ni) only when that is null.
        val producer = HomeDataManager(
            ni,
            false,
            dependencies.launcherSession,
            dependencies.fileClient,
            HomeRepository(
                ni,
                HomeRemoteSource(ni, dependencies.launcherSession, dependencies.adminClient, dependencies.getAppDataManager(ni)),
                dependencies.homeCache,
            ),
            config,
            dependencies.appDataManager ?: dependencies.getAppDataManager(ni),
            dependencies.cache,
        )
        return producer
    }

    // The launcher's producer, as ZDLauncherActivity's own ZDLauncherProducerProvider lambda gives it.
    public fun create(ni: CoroutineScope): LauncherProducer {
        // The scope is handed on unchanged, and the variant takes no part.
        return ZDService.homeDataManager(ni)
    }

    /**
     * Variant 0 adjusts a selection to word boundaries, 1 to paragraph boundaries, any other to characters with the
     * word acceleration: Compose foundation's SelectionAdjustment Word / Paragraph / CharacterWithWordAccelerate,
     * whose adjust this class copied (the boundary functions are ArrangementStrategy's getWordBoundary and UtilityHub's
     * getParagraphBoundary).
     */
    override fun adjust(j: SelectionLayout): Selection {
        when (variant) {
            0 -> return SelectionAdjustment.Word.adjust(j)
            1 -> return SelectionAdjustment.Paragraph.adjust(j)
            else -> return SelectionAdjustment.CharacterWithWordAccelerate.adjust(j)
        }
    }

    public fun create(): kotlinx.coroutines.flow.Flow<String> {
        when (variant) {
            // Only variant 25 reads the name from the activity (ZDSettingsActivity's provider: the stored settings'
            // name flow). Every other variant is the view model's default, an empty flow.
            25 -> return DataManagerHolder.settingsDataSource().store.observe(0L).map { it }
            else -> return kotlinx.coroutines.flow.emptyFlow()
        }
    }

    // Tink's XChaCha20Poly1305 key parsing (XChaCha20Poly1305ProtoSerialization.parseKey) over a proto key serialization.
    @Throws(GeneralSecurityException::class)
    public fun getPrimitive(j: com.google.crypto.tink.internal.ProtoKeySerialization): com.google.crypto.tink.Key? {
        // The type URL must match by exact string equality; any other URL skips parsing and goes
        // straight to the illegalArgument call below.
        if (j.getTypeUrl() == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                // Parsing uses the empty extension registry, and malformed bytes raise
                // InvalidProtocolBufferException, which the catch below turns into a logged null.
                val ej = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(j.getValue(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry())
                if (ej.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // TINK and CRUNCHY keep their names and RAW becomes NO_PREFIX. Any other prefix
                // throws GeneralSecurityException, which the catch does not handle, so it reaches
                // the caller, as the version check's exception does.
                val fq = when (j.getOutputPrefixType()) {
                    OutputPrefixType.TINK -> com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.TINK
                    OutputPrefixType.CRUNCHY -> com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.CRUNCHY
                    OutputPrefixType.RAW -> com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.NO_PREFIX
                    else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + j.getOutputPrefixType().number)
                }
                val bs = ej.getKeyValue().toByteArray()
                // The id requirement comes unchanged from the serialization, and the raw key bytes
                // are wrapped as SecretBytes under InsecureSecretKeyAccess.
                return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(fq, com.google.crypto.tink.util.SecretBytes.copyFrom(bs, com.google.crypto.tink.InsecureSecretKeyAccess.get()), j.getIdRequirementOrNull())
            } catch (ew: com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException) {
                CryptoLog.fail("Parsing XChaCha20Poly1305Key failed")
                return null
            }
        }
        // Reached only for a different type URL; null is returned if this call comes back.
        Errors.illegalArgument("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        return null
    }

    public fun isSameDomain(s: String?): Boolean {
        // ZDLauncherViewModel's default matcher: every host counts as the app's own domain.
        return true
    }

    /**
     * All four branches return false, so the result is false for every variant.
     */
    public fun isScreenshotDisabledByOrg(): Boolean {
        when (variant) {
            21 -> return false
            22 -> return false
            23 -> return false
            // Each is a view model's default org policy, `ZDScreenshotOrgPolicy { false }`.
            else -> return false
        }
    }

}
