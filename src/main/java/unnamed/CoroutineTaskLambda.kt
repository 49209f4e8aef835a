/*
 * Runs about thirty unrelated suspend blocks, covering HTTP execution, scrolling, gestures,
 * snackbar timing, navigation, chat actions and folder events, through one hand-written
 * suspend-lambda state machine. The constructor's caseId picks the block that invokeSuspend runs,
 * and the block reads its inputs from arg and captured. label records the suspension point a block
 * stopped at, so the next invokeSuspend call knows what the incoming result means. create or
 * invoke must start a fresh copy before any resume. A resume whose label a case does not expect
 * ends in Throwers.illegalState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(io.ktor.utils.io.InternalAPI::class, androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassifier
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import unnamed.ApiUnit as ApiLoading
import unnamed.FolderEvent.ClearSearch
import unnamed.FolderFilterState as FilterState
import unnamed.FolderSearchState as SearchState
import unnamed.FolderEvent.FilterTextChanged
import unnamed.FolderEvent.LoadMore
import unnamed.FolderEvent.Refresh
import unnamed.FolderEvent.Reload
import unnamed.FolderEvent.SaveWidget
import unnamed.FolderEvent.SearchInFolder
import unnamed.FolderEvent.SelectNode
import unnamed.FolderEvent.ToggleExpanded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.seekBack
import androidx.activity.BackEventCompat
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

/**
 * Suspend lambda shared by several coroutine blocks; [caseId] selects the block that runs.
 */
internal class CoroutineTaskLambda(
	var arg: Any?,
	val captured: Any?,
	completion: Continuation<Any?>?,
	val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

	/**
	 * Resume point of the running block. It is 0 before the first step, and each block sets it
	 * just before a suspending call. A later invokeSuspend reads it to decide whether the passed
	 * Result is that call's value. Values a case does not list lead to the illegal-state error.
	 */
	var label: Int = 0

	/**
	 * Leaves arg null. create uses this constructor for blocks whose arg comes from the invocation
	 * argument, or for block 12, which needs no arg.
	 */
	constructor(captured: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, captured, completion, caseId)

	/**
	 * Calls the suspend [block] with this lambda as its continuation: its value, or
	 * COROUTINE_SUSPENDED, in which case the value later comes back through invokeSuspend.
	 */
	private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

	/**
	 * Builds a fresh instance for each start, so every run has its own label and arg. Blocks 5, 7,
	 * 10, 16 and 18 take the invocation value as arg; for example, invoking a case-10 lambda with
	 * a scope gives a copy whose arg is that scope. Block 12 starts with arg null, and every other
	 * block copies this instance's arg and ignores value.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val continuation = completion as Continuation<Any?>
		val task = when (caseId) {
			5, 7, 10, 16, 18 -> {
				val lambda = CoroutineTaskLambda(captured, continuation, caseId)
				lambda.arg = value
				lambda
			}
			12 -> CoroutineTaskLambda(captured, continuation, 12)
			else -> CoroutineTaskLambda(arg, captured, continuation, caseId)
		}
		// The cast holds because generic continuation types are erased at run time.
		return task as Continuation<Unit>
	}

	/**
	 * p2 must be the caller's Continuation. The fresh copy is run once with a successful Unit
	 * result, and the return is either the block's value or COROUTINE_SUSPENDED.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1, p2 as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(Result.success(Unit))

	/**
	 * Body of block 23: arg is an assistant action and captured is the view model. Most action
	 * types set a distinct label from 1 to 18 and delegate to a suspend helper, returning Unit if
	 * it finished and COROUTINE_SUSPENDED otherwise. InputChanged, TokensSelected and
	 * MentionSelected update the UI state inline.
	 */
	private fun handleAssistantAction(result: Result<Any?>): Any? {
		val vm = captured as DashboardRepository3
		val suspended = COROUTINE_SUSPENDED
		val state = label
		if (state == 0) {
			// On the first entry this rethrows if the coroutine was started with a failure.
			result.getOrThrow()
			val action = arg as AssistantAction
			if (action is SubmitRequested) {
				label = 1
				// If the call finished without suspending, the action is done. Otherwise control
				// falls through to the shared return of COROUTINE_SUSPENDED after the branches.
				if (call { vm.restoreState() } !== suspended) {
					return Unit
				}
			} else if (action is RetryRequested) {
				label = 2
				if (AssistantViewModel.retry(vm, this) !== suspended) {
					return Unit
				}
			} else if (action is RefreshRequested) {
				label = 3
				if (vm.refresh(this) !== suspended) {
					return Unit
				}
			} else if (action is GreetingRequested) {
				label = 4
				val messages = vm.messagesFlow
				// A greeting is appended only when nothing is loading and the last message is
				// neither a greeting nor a loading placeholder, so repeated requests never stack
				// greetings. The parser is reset and the pending reply cleared first.
				if (!(vm.uiState.value as AssistantUiState).isLoading
					&& (messages.value as List<*>).lastOrNull() !is GreetingMessage
					&& (messages.value as List<*>).lastOrNull() !is LoadingMessage
				) {
					vm.commandParser.reset()
					vm.pendingReply = null
					val welcomeText = vm.config.welcomeText
					val text = com.zoho.dashboards.common.AppDelegate.applicationContext.getString(welcomeText.resId)
					if (vm.addMessage(GreetingMessage(text), this) === suspended) {
						return suspended
					}
				}
				return Unit
			} else if (action is RegenerateRequested) {
				label = 5
				if (AssistantViewModel.regenerate(vm, this) !== suspended) {
					return Unit
				}
			} else if (action is StopRequested) {
				label = 6
				if (call { vm.cancelPending() } !== suspended) {
					return Unit
				}
			} else {
				val isInput = action is InputChanged
				val empty = emptyList<Any?>()
				if (isInput) {
					val input = (action as InputChanged).input
					label = 7
					val uiState = vm.uiState
					// Retries the copy until compareAndSet succeeds, so an update made
					// concurrently to uiState is not overwritten with a stale copy.
					do {
						val current = uiState.value
						val updated = AssistantUiState.copyOf(
							current as AssistantUiState, false, null, null, false, false, false, null, null, input, 255
						)
					} while (!uiState.compareAndSet(current, updated))
					val parser = vm.commandParser
					val catalog = parser.catalog
					val matches = ArrayList<Any?>()
					val text = input.text
					// The prefix is lowercased with Locale.ROOT to look up the command group. This
					// keeps the lookup independent of the device language.
					val prefixKey = parser.prefix.lowercase(Locale.ROOT)
					val group = parser.registry.groups.get(prefixKey) as CommandGroup?
					val trimmed = TextHelpers.trimmed(input.textBeforeCursor()).toString()
					val hasMention = trimmed.contains('@')
					var outcome: SuggestionResult = NoSuggestions
					run resolve@{
						// Text of two characters or fewer with no '@' yields no suggestions and
						// clears the parser's selected items; for example, "ab" ends here as
						// NoSuggestions.
						if (!hasMention && trimmed.length <= 2) {
							parser.selectedItems = null
						} else {
							// Text that CommandSyntax.isCommand rejects also yields NoSuggestions
							// and clears the selection.
							if (!CommandSyntax.isCommand(text)) {
								parser.selectedItems = null
							} else {
								val afterMention = TextHelpers.substringAfterChar('@', trimmed, "")
								run mention@{
									// For a mention still being typed, the catalog is searched
									// with the trimmed text, and a non-empty result becomes
									// CommandSuggestions. If the text after '@' contains a space,
									// comma or quote, the mention counts as finished and the
									// keyword path below runs instead. For example, "@sal"
									// searches, but "@sales q" does not.
									if (hasMention) {
										for (i in 0 until afterMention.length) {
											val ch = afterMention[i]
											if (ch == ' ' || ch == ',' || ch == '"' || ch == '\'') {
												return@mention
											}
										}
										val found = catalog.search(trimmed)
										if (!found.isEmpty()) {
											outcome = CommandSuggestions(found)
										}
										return@resolve
									}
								}
								// Text containing "open" or "list" in any case skips the keyword
								// path, so candidates stay empty and the outcome depends only on
								// the checks after it.
								val isListing = TextHelpers.containsIgnoringCase(text, "open", true)
									|| TextHelpers.containsIgnoringCase(text, "list", true)
								val candidates: List<*>
								// The keyword path applies only when the text starts with the
								// parser prefix.
								if (text.startsWith(parser.prefix, false) && !isListing) {
									// A trailing '@' makes the prefix be recomputed from the text
									// through StringSlices.slice before the keyword is cut out.
									if (text.last() == '@') {
										parser.prefix = StringSlices.slice(1, 0, text)
									}
									val keyword = text.substring(parser.prefix.length)
									var hasSeparator = false
									for (i in 0 until afterMention.length) {
										val ch = afterMention[i]
										if (ch == ' ' || ch == ',' || ch == '"' || ch == '\'') {
											hasSeparator = true
											break
										}
									}
									// A mention without a separator searches the catalog directly.
									// Any other text is matched against the group's keyword maps.
									if (hasMention && !hasSeparator) {
										candidates = catalog.search(trimmed)
									} else {
										// For each keyword map of the group, every key starting
										// with the lowercased keyword contributes its token list
										// to matches. For example, keyword "sa" takes the lists
										// under "sales" and "sample". candidates stays empty here,
										// so the outcome comes from matches.
										val keywordMatches = ArrayList<Any?>()
										if (group != null) {
											val keywordMaps = group.keywordMaps
											if (keywordMaps != null) {
												for (map in keywordMaps as List<Map<String, Any?>>) {
													val entries = ArrayList<Any?>()
													for (key in map.keys) {
														val lowered = keyword.lowercase(Locale.ROOT)
														if (key.startsWith(lowered, false)) {
															val tokens = map.get(key) as List<*>?
															if (tokens != null) {
																entries.add(tokens)
															}
														}
													}
													if (!entries.isEmpty()) {
														keywordMatches.addAll(entries)
													}
												}
											}
										}
										matches.addAll(keywordMatches)
										candidates = empty
									}
								} else {
									candidates = empty
								}
								// Outcome precedence: non-empty candidates become
								// CommandSuggestions. With no matches and no trailing '@', the
								// outcome is RemoteLookup. Any matches become MentionSuggestions.
								// No matches with a trailing '@' keeps NoSuggestions.
								if (!(candidates as Collection<*>).isEmpty()) {
									outcome = CommandSuggestions(candidates)
								} else if (matches.isEmpty() && text.last() != '@') {
									outcome = RemoteLookup
								} else if (!matches.isEmpty()) {
									val metadata = if (group != null) group.metadata else null
									val suggestions = ArrayList<Any?>()
									for (tokens in matches as ArrayList<List<*>>) {
										// Together with the check inside the variant loop, this
										// caps the list at 30 suggestions however many matches
										// there are.
										if (suggestions.size >= 30) {
											break
										}
										val iterable = tokens as Iterable<*>
										// Look for a token that offers more than one option
										var multiOption: Any? = null
										val iterator = iterable.iterator()
										while (iterator.hasNext()) {
											val candidate = iterator.next()
											val candidateOptions = (candidate as CommandToken).options
											if ((if (candidateOptions != null) candidateOptions.size else 0) > 1) {
												multiOption = candidate
												break
											}
										}
										if (multiOption != null) {
											val variants = ArrayList<Any?>()
											val options = ArrayList<String>()
											val tokenIterator = iterable.iterator()
											var index = 0
											// Finds the index of the first token with a non-empty
											// option list, which is the token that is split into
											// variants. index is -1 only when no token has
											// options, and then the list is kept whole.
											while (true) {
												if (!tokenIterator.hasNext()) {
													index = -1
													break
												}
												val token = tokenIterator.next() as CommandToken
												val tokenOptions = token.options
												if (tokenOptions != null && !(tokenOptions as Collection<*>).isEmpty()) {
													options.addAll(token.options as Collection<String>)
													break
												}
												index++
											}
											if (options.size == 0) {
												variants.add(tokens)
											} else {
												// One variant per option of the first token that has options
												for (option in options) {
													val copies = ArrayList<Any?>(((iterable as? Collection<*>)?.size ?: 10))
													for (token in iterable as Iterable<CommandToken>) {
														copies.add(ItemCopies.duplicate(token))
													}
													val variant = ArrayList<Any?>(copies)
													variant.set(
														index,
														CommandToken.copyOf(
															variant.get(index) as CommandToken,
															listOf(option), null, null, null, 4094
														)
													)
													variants.add(variant)
												}
											}
											for (variant in variants as ArrayList<List<*>>) {
												if (suggestions.size >= 30) {
													break
												}
												suggestions.add(parser.buildSuggestion(variant, metadata))
											}
										} else {
											suggestions.add(parser.buildSuggestion(tokens, metadata))
										}
									}
									outcome = MentionSuggestions(suggestions)
								}
							}
						}
					}
					// NoSuggestions writes an empty list into the third suggestion slot.
					// MentionSuggestions and CommandSuggestions each fill one of the two
					// suggestion slots, empty the other, and set the flag that follows them to
					// true.
					val done: Any?
					if (outcome is NoSuggestions) {
						do {
							val current = uiState.value
						} while (!uiState.compareAndSet(
								current,
								AssistantUiState.copyOf(
									current as AssistantUiState, false, null, empty, false, false, false, null, null, null, 499
								)
							))
						done = Unit
					} else if (outcome is MentionSuggestions) {
						val items = (outcome as MentionSuggestions).items
						do {
							val current = uiState.value
						} while (!uiState.compareAndSet(
								current,
								AssistantUiState.copyOf(
									current as AssistantUiState, false, items, empty, true, false, false, null, null, null, 497
								)
							))
						done = Unit
					} else if (outcome is CommandSuggestions) {
						val items = (outcome as CommandSuggestions).items
						do {
							val current = uiState.value
							val updated = AssistantUiState.copyOf(
								current as AssistantUiState, false, empty, items, true, false, false, null, null, null, 497
							)
						} while (!uiState.compareAndSet(current, updated))
						done = Unit
					} else {
						if (outcome !is RemoteLookup) {
							Throwers.noWhenBranch()
							return null
						}
						// RemoteLookup hands the input to vm.updateResults. Its
						// COROUTINE_SUSPENDED is passed on, and any other result counts as Unit.
						var fetched = call { vm.updateResults(input) }
						if (fetched !== COROUTINE_SUSPENDED) {
							fetched = Unit
						}
						done = fetched
					}
					if (done !== suspended) {
						return Unit
					}
				} else {
					// TokensSelected rewrites the input as the prefix, then the token labels
					// joined with no separator, then one space, then the text after the cursor.
					// The cursor goes to the end of that command. For example, prefix "/" and
					// labels "show" and "sales" with "x" after the cursor give "/showsales x" with
					// the cursor at 11.
					if (action is TokensSelected) {
						val selection = action.selection
						label = 8
						val parser = vm.commandParser
						val uiState = vm.uiState
						val input = (uiState.value as AssistantUiState).input
						val tokens = selection.tokens
						val beforeCursor = input.textBeforeCursor()
						val fullText = input.text
						// coerceIn keeps the cursor inside the text, so substring cannot throw on
						// a cursor past the end.
						val afterCursor = fullText.substring(input.cursor.coerceIn(0, fullText.length))
						if (beforeCursor.length >= parser.prefix.length) {
							beforeCursor.substring(parser.prefix.length)
						}
						val builder = StringBuilder()
						val iterable = tokens as Iterable<*>
						for (token in iterable as Iterable<CommandToken>) {
							builder.append(token.label)
						}
						val labels = builder.append(" ").toString()
						val command = parser.prefix + labels
						val newText = command + afterCursor
						val cursor = command.length
						var firstWithOptions: Any? = null
						for (item in iterable) {
							if ((item as CommandToken).options != null) {
								firstWithOptions = item
								break
							}
						}
						val selected = firstWithOptions as CommandToken?
						parser.selectedItems = tokens
						do {
							val current = uiState.value
							val currentState = current as AssistantUiState
						} while (!uiState.compareAndSet(
								current,
								AssistantUiState.copyOf(
									currentState, false, null, null, false, false, false, null, null,
									TextInput.copyOf(currentState.input, newText, cursor, false, null, 28), 247
								)
							))
						return Unit
					}
					if (action is TopicSelected) {
						val topic = action.topic
						label = 9
						if (AssistantViewModel.selectTopic(vm, topic, this) !== suspended) {
							return Unit
						}
					} else if (action is MentionSelected) {
						val mention = action.mention
						label = 10
						val parser = vm.commandParser
						// The mention is registered in both catalog maps under the lowercased
						// "@name". The text before the cursor is cut at the '@' that
						// TextHelpers.indexOfChar finds and replaced by the tag plus a space. For
						// example, "show @sa" with mention "sales" becomes "show @sales " with the
						// cursor at 12. With no '@' found, the whole text before the cursor is
						// replaced.
						val tag = "@" + mention.name
						val catalog = parser.catalog
						val mentionValues = catalog.mentionValues
						val locale = Locale.ROOT
						mentionValues.put(tag.lowercase(locale), mention.values)
						val mentionsByName = catalog.mentionsByName
						mentionsByName.put(tag.lowercase(locale), mention)
						val uiState = vm.uiState
						val input = (uiState.value as AssistantUiState).input
						val beforeCursor = input.textBeforeCursor()
						val fullText = input.text
						val afterCursor = fullText.substring(input.cursor.coerceIn(0, fullText.length))
						val atIndex = TextHelpers.indexOfChar(beforeCursor, '@', 0, 6)
						var replacement = tag + " "
						if (atIndex >= 0) {
							replacement = beforeCursor.substring(0, atIndex) + replacement
						}
						val newText = replacement + afterCursor
						val update = Pair(newText, replacement.length)
						do {
							val current = uiState.value
							val currentState = current as AssistantUiState
						} while (!uiState.compareAndSet(
								current,
								AssistantUiState.copyOf(
									currentState, false, null, empty, false, false, false, null, null,
									TextInput.copyOf(currentState.input, update.first, (update.second as Number).toInt(), false, null, 28),
									243
								)
							))
						return Unit
					} else if (action is ReportRequested) {
						val link = action.link
						val report = link.report
						val title = link.title
						label = 11
						if (AssistantViewModel.openReport(vm, report, title, this) !== suspended) {
							return Unit
						}
					} else if (action is QuerySubmitted) {
						val query = action.query
						label = 12
						if (vm.sendQuery(query, null, true, this) !== suspended) {
							return Unit
						}
					} else if (action is WidgetOpened) {
						val widget = action.widget
						label = 13
						if (AssistantViewModel.openWidget(vm, widget, this) !== suspended) {
							return Unit
						}
					} else if (action is SuggestionApplied) {
						val suggestion = action.suggestion
						label = 14
						if (AssistantViewModel.applySuggestion(vm, suggestion, this) !== suspended) {
							return Unit
						}
					} else {
						// SelectionChanged needs no suspension, so it returns at once without
						// setting a label.
						if (action is SelectionChanged) {
							vm.updateSelection(action.selection)
							return Unit
						}
						// Any action type not handled above goes to Throwers.noWhenBranch.
						if (action !is FeedbackGiven) {
							Throwers.noWhenBranch()
							return null
						}
						label = 18
						if (AssistantViewModel.handleFeedback(vm, action, this) !== suspended) {
							return Unit
						}
					}
				}
			}
			return suspended
		}
		// Resumed after one of the delegated calls. Only a failure from that call matters, and it
		// is rethrown here.
		if (state in 1..18) {
			result.getOrThrow()
			return Unit
		}
		Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
		return null
	}

	/**
	 * Every case has the same shape. On label 0 it checks the start result, reads its inputs, sets
	 * label, and makes the suspending call, returning COROUTINE_SUSPENDED if that call suspended.
	 * On re-entry with the matching label, the passed result is that call's value or failure.
	 */
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val suspended = COROUTINE_SUSPENDED
		when (caseId) {
			0 -> {
				val engine = arg as HttpClientEngine
				val state = label
				val response: Any?
				if (state != 0) {
					if (state == 1) {
						response = result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						response = null
					}
				} else {
					result.getOrThrow()
					// A missing Job is treated the same as an inactive one: the request is refused
					// with ClientEngineClosedException before it reaches execute.
					val job = engine.coroutineContext[Job]
					if (if (job != null) !job.isActive else true) {
						throw ClientEngineClosedException()
					}
					val request = captured as HttpRequestData
					label = 1
					response = call { engine.execute(request) }
				}
				// Returns the engine's response directly, or COROUTINE_SUSPENDED, in which case
				// the response arrives on the label-1 resume.
				return response
			}
			1 -> {
				val activity = arg as IZAImageAnnotationActivity
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					// The file name comes from the launching intent; !! throws if the "fileName"
					// extra is absent.
					val fileName = activity.intent.getStringExtra("fileName")!!
					val file = File(activity.cacheDir, fileName)
					val stream = FileOutputStream(file)
					// The annotated bitmap is written as PNG into the cache directory, where the
					// quality argument has no effect. The file is fully written and closed before
					// the main-thread block that receives it runs.
					activity.scribblingView.getBitmapOfZAImageAnnotation().compress(Bitmap.CompressFormat.PNG, 100, stream)
					stream.flush()
					stream.close()
					val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default
					val mainDispatcher = kotlinx.coroutines.Dispatchers.Main
					// ContextTaskLambda case 5 runs on the Main dispatcher with the activity, file
					// name, captured callback and file.
					val block = ContextTaskLambda(activity, fileName, captured as AnnotationCallback, file, null, 5) as suspend CoroutineScope.() -> Any?
					label = 1
					if (call { withContext(mainDispatcher, block) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
			2 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val holder = arg as ScrollableState
					// Runs ScrollBlockLambda case 1 for the captured target inside the state's
					// exclusive scroll.
					val block = ScrollBlockLambda(captured as ScrollTarget, null, 1) as suspend ScrollScope.() -> Unit
					label = 1
					if (call { holder.scroll(block = block) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
			3 -> {
				val state = label
				if (state != 0) {
					if (state != 1) {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val scope = arg as GestureScope
					val handler = captured as GestureHandler
					label = 1
					if (GestureDetection.detect(scope, handler, this) === suspended) {
						return suspended
					}
				}
				// This block has no normal end. If the detection call returns,
				// KotlinNothingValueException is thrown, so it ends only by suspending or by an
				// exception.
				throw KotlinNothingValueException()
				return null
			}
			4 -> {
				val state = label
				if (state != 0) {
					if (state != 1) {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val source = arg as Flow<Any?>
					// Collects the flow into FlowCollectorLambda case 4 for the captured target.
					// As in block 3, a normal return from collect ends in
					// KotlinNothingValueException.
					val collector = FlowCollectorLambda(captured as StateCollectorTarget, 4) as FlowCollector<Any?>
					label = 1
					if (call { source.collect(collector) } === suspended) {
						return suspended
					}
				}
				throw KotlinNothingValueException()
				return null
			}
			5 -> {
				// Drag-event loop. Label 1 waits on events.receive, and label 2 waits on
				// processEvent. After a label-2 resume, control drops into the else branch, which
				// checks that the scope is still active and receives the next event. The scope is
				// written back into arg before each suspension so the resume can find it.
				val animator = captured as DragAnimator
				val state = label
				val scope: CoroutineScope
				var event: Any?
				if (state == 0) {
					result.getOrThrow()
					scope = arg as CoroutineScope
				} else if (state != 1 && state != 2) {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				} else {
					scope = arg as CoroutineScope
				}
				try {
					if (state == 1) {
						event = result.getOrThrow()
					} else {
						if (state == 2) {
							result.getOrThrow()
						}
						// When the scope is no longer active, currentTask is cleared and the loop
						// ends normally.
						if (!scope.coroutineContext.isActive) {
							animator.currentTask = null
							return Unit
						}
						val events = animator.events
						arg = scope
						label = 1
						event = events.receive(this)
						if (event === suspended) {
							return suspended
						}
					}
					do {
						val dragEvent = event as DragEvent
						// The touch slop of 6 and the step of 1 are converted from
						// density-independent units to pixels for every event, so a density change
						// takes effect on the next event.
						val slop = animator.density.toPx(6.0F)
						val step = animator.density.toPx(1.0F)
						val controller = animator.scrollController
						arg = scope
						label = 2
						if (DragAnimator.processEvent(animator, controller, dragEvent, slop, step, this) === suspended) {
							break
						}
						if (!scope.coroutineContext.isActive) {
							animator.currentTask = null
							return Unit
						}
						val events = animator.events
						arg = scope
						label = 1
						event = events.receive(this)
					} while (event !== suspended)
				} catch (e: Throwable) {
					// A failure or cancellation also clears currentTask before it is rethrown.
					animator.currentTask = null
					throw e
				}
				return suspended
			}
			6 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val controller = (arg as ScrollableNode).controller
					val priority = androidx.compose.foundation.MutatePriority.UserInput
					val block = captured as Function2<Any?, Any?, Any?>
					label = 1
					// The captured block runs under the controller's scroll with UserInput
					// priority.
					if (controller.scroll(priority, block, this) === suspended) {
						return suspended
					}
				}
				return Unit
			}
			7 -> {
				val state = label
				val job: Job
				var value: Any? = null
				if (state != 0) {
					if (state != 1) {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					job = arg as Job
					try {
						value = result.getOrThrow()
					} catch (e: Throwable) {
						job.cancel(null)
						throw e
					}
				} else {
					result.getOrThrow()
					// Starts a child job from SuspendFunctionLambda case 13 and keeps it in arg
					// while the awaitable is awaited.
					job = (arg as CoroutineScope).launch(block = SuspendFunctionLambda(2, null, 13) as suspend CoroutineScope.() -> Unit)
					try {
						val awaitable = captured as AwaitableValue
						arg = job
						label = 1
						value = call { awaitable.await() }
						if (value === suspended) {
							return suspended
						}
					} catch (e: Throwable) {
						job.cancel(null)
						throw e
					}
				}
				// The child job is cancelled after the await returns or fails, so it never
				// outlives this block. The awaited value is returned.
				job.cancel(null)
				return value
			}
			8 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						return result.getOrThrow()
					}
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				result.getOrThrow()
				val block = arg as Function2<Any?, Any?, Any?>
				val pointerScope = captured as PointerScope
				label = 1
				// Calls the block with the pointer scope and returns its result directly,
				// including COROUTINE_SUSPENDED. The label-1 resume then returns that value.
				return block.invoke(pointerScope, this)
			}
			9 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						return result.getOrThrow()
					}
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				result.getOrThrow()
				val classifier = arg as TextClassifier?
				if (classifier != null) {
					val block = captured as Function2<Any?, Any?, Any?>
					label = 1
					return block.invoke(classifier, this)
				}
				return null
			}
			10 -> {
				val node = captured as ClickableNode
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val scope = arg as CoroutineScope
					val interactions: FlowSource = node.interactionSource.getInteractions()
					// Collects the node's interactions with InteractionCollector tag 3, which
					// receives the node and the launching scope.
					val collector = InteractionCollector(3, node, scope)
					label = 1
					if (interactions.collect(collector, this) === suspended) {
						return suspended
					}
				}
				return Unit
			}
			11 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val request = arg as FlingRequest
					// A reverse request flips the sign. For example, reverse with velocity v
					// flings with VelocityMath.scale(-1, v).
					val direction = if (request.reverse) -1.0F else 1.0F
					val controller = (captured as ScrollingNode).controller
					val velocity = VelocityMath.scale(direction, request.velocity)
					label = 1
					if (controller.fling(velocity, false, this) === suspended) {
						return suspended
					}
				}
				return Unit
			}
			12 -> {
				// Worker loop. It needs activeCount above 0 at the start, and otherwise fails with
				// "Check failed.". Each pass checks that the scope is active, receives one item,
				// runs the handler, and decrements activeCount. The loop returns Unit when the
				// count reaches 0; for example, a count of 2 that nobody raises handles two items.
				val worker = captured as ChannelWorker
				val state = label
				if (state != 0) {
					if (state != 1) {
						if (state != 2) {
							Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						result.getOrThrow()
					} else {
						// Resumed with a received item; label 1 kept the handler in arg. arg is
						// cleared before the handler runs.
						val handler = arg as Function2<Any?, Any?, Any?>
						val item = result.getOrThrow()
						arg = null
						label = 2
						if (handler.invoke(item, this) === suspended) {
							return suspended
						}
					}
					if ((worker.activeCount.ref as AtomicInteger).decrementAndGet() == 0) {
						return Unit
					}
				} else {
					result.getOrThrow()
					if ((worker.activeCount.ref as AtomicInteger).get() <= 0) {
						Throwers.illegalState("Check failed.")
						return null
					}
				}
				while (true) {
					worker.scope.coroutineContext.ensureActive()
					val handler = worker.handler as Function2<Any?, Any?, Any?>
					val channel = worker.channel
					arg = handler
					label = 1
					val item = call { channel.receive() }
					if (item === suspended) {
						break
					}
					arg = null
					label = 2
					if (handler.invoke(item, this) === suspended) {
						break
					}
					if ((worker.activeCount.ref as AtomicInteger).decrementAndGet() == 0) {
						return Unit
					}
				}
				return suspended
			}
			13 -> {
				val request = arg as SnackbarData?
				val state = label
				if (state == 0) {
					result.getOrThrow()
					if (request == null) {
						return Unit
					}
					val duration = request.visuals.duration
					// With no accessibility manager the base timeout is used as is. Otherwise the
					// manager may lengthen it for content with icons and text but no controls.
					val helper = captured as AccessibilityManager?
					var timeout = Long.MAX_VALUE
					val baseTimeout: Long = when (duration) {
						// Indefinite waits Long.MAX_VALUE, so the snackbar is dismissed only if
						// some other path ends this wait. Long waits 10000 ms and Short waits 4000
						// ms.
						SnackbarDuration.Indefinite -> Long.MAX_VALUE
						SnackbarDuration.Long -> 10000L
						SnackbarDuration.Short -> 4000L
						else -> {
							Throwers.noWhenBranch()
							return null
						}
					}
					if (helper != null) {
						timeout = helper.calculateRecommendedTimeoutMillis(baseTimeout, true, true, false)
					} else {
						timeout = baseTimeout
					}
					label = 1
					if (call { delay(timeout) } === suspended) {
						return suspended
					}
				} else {
					if (state != 1) {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				}
				// The label-0 path returns early on null, so request is non-null here.
				request!!.dismiss()
				return Unit
			}
			14 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val animator = (arg as AnimationHolder).animator as Animatable<Float, *>
					val spec = captured as AnimationSpec<Float>
					label = 1
					// Animates the holder's animator back to 0 with the captured spec.
					if (call { animator.animateTo(0.0F, spec) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
			15 -> {
				val state = label
				if (state != 0) {
					if (state != 1) {
						if (state == 2) {
							result.getOrThrow()
							return Unit
						}
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val job = arg as Job
					label = 1
					// The sheet is hidden only after the job has finished. Label 1 is the join and
					// label 2 is the hide.
					if (call { job.join() } === suspended) {
						return suspended
					}
				}
				val hideable = captured as SheetState
				label = 2
				if (call { hideable.hide() } !== suspended) {
					return Unit
				}
				return suspended
			}
			16 -> {
				val navigator = captured as ThreePaneScaffoldNavigator<*>
				val state = label
				if (state == 0) {
					result.getOrThrow()
				} else if (state == 3) {
					result.getOrThrow()
					return Unit
				} else if (state != 1 && state != 2) {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				try {
					if (state == 2) {
						result.getOrThrow()
						return Unit
					}
					if (state == 1) {
						result.getOrThrow()
					} else {
						val source = arg as Flow<Any?>
						// Each back event seeks the navigator back, using the event progress
						// mapped through PopUntilScaffoldKt.defaultBounds.
						val collector = FlowCollector<Any?> { event -> navigator.seekBack(BackNavigationBehavior.PopUntilScaffoldValueChange, PopUntilScaffoldKt.defaultBounds.transform((event as BackEventCompat).progress)) }
						label = 1
						if (call { source.collect(collector) } === suspended) {
							return suspended
						}
					}
					label = 2
					// When the back-event flow completes, the back gesture is committed with
					// navigateBack.
					navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
					return Unit
				} catch (e: CancellationException) {
					// On cancellation the navigator is restored outside of the cancelled context
				}
				// Seeking back to 0 runs under NonCancellable, so the navigator is restored even
				// though the collecting coroutine was cancelled. Label 3 waits for it.
				val nonCancellable = NonCancellable
				val block: suspend CoroutineScope.() -> Any? = { navigator.seekBack(BackNavigationBehavior.PopUntilScaffoldValueChange, 0f) }
				label = 3
				if (call { withContext(nonCancellable, block) } !== suspended) {
					return Unit
				}
				return suspended
			}
			17 -> {
				val onFinished = captured as Function0<Any?>
				val state = label
				if (state == 0) {
					result.getOrThrow()
				} else if (state != 1) {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				try {
					val changes: Any?
					if (state == 1) {
						changes = result.getOrThrow()
					} else {
						val tracker = arg as ChangeTracker
						label = 1
						changes = ChangeTracker.awaitChanges(tracker, this)
						if (changes === suspended) {
							return suspended
						}
					}
					val changedSet = changes as Set<*>
				} catch (e: Throwable) {
					// onFinished runs exactly once, whether the wait for changes succeeds or
					// fails.
					onFinished.invoke()
					throw e
				}
				onFinished.invoke()
				return Unit
			}
			18 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val value = arg
					val sink = captured as FlowCollector<Any?>
					label = 1
					// Emits the value captured at creation, which is the invocation argument for
					// block 18, to the captured collector.
					if (call { sink.emit(value) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
			19 -> {
				val runner = arg as Recomposer
				val view = captured as View
				val state = label
				if (state == 0) {
					result.getOrThrow()
				} else if (state != 1) {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				try {
					if (state == 1) {
						result.getOrThrow()
					} else {
						label = 1
						// Waits until the recomposer has shut down.
						if (call { runner.join() } === suspended) {
							return suspended
						}
					}
				} catch (e: Throwable) {
					// The tag is cleared only while the view still holds this recomposer as its
					// composition context, so a context installed later is left in place. The same
					// check runs after a normal finish.
					if (view.compositionContext === runner) {
						view.setTag(com.zoho.zadashboards.R.id.androidx_compose_ui_view_composition_context, null)
					}
					throw e
				}
				if (view.compositionContext === runner) {
					view.setTag(com.zoho.zadashboards.R.id.androidx_compose_ui_view_composition_context, null)
				}
				return Unit
			}
			20 -> {
				val state = label
				if (state != 0) {
					if (state != 1) {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// A null string skips both the delay and the callback.
					if (arg as String? == null) {
						return Unit
					}
					label = 1
					if (call { delay(1500L) } === suspended) {
						return suspended
					}
				}
				((captured as State<*>).value as Function0<*>).invoke()
				return Unit
			}
			21 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val controller = arg as PanelController
					val panel = captured as PanelStateImpl
					label = 1
					// Toggles the controller with true; label 1 waits for it.
					if (PanelController.toggle(controller, true, this) === suspended) {
						return suspended
					}
				}
				return Unit
			}
			22 -> {
				val pages: State<*> = captured as State<*>
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					// Scrolls only when there are at least two pages. For example, three pages
					// scroll to index 2.
					if ((pages.value as List<*>).size > 1) {
						val controller = arg as PagerState
						val lastIndex = (pages.value as List<*>).size - 1
						label = 1
						if (call { controller.scrollToPage(lastIndex) } === suspended) {
							return suspended
						}
					}
				}
				return Unit
			}
			23 -> return handleAssistantAction(result)
			24 -> {
				val vm = arg as DashboardRepository3
				val state = label
				if (state != 0) {
					if (state != 1) {
						if (state == 2) {
							result.getOrThrow()
							return Unit
						}
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					label = 1
					// The session is cleared before the prompt's entry is emitted, so the new
					// entry cannot land in the old session.
					if (call { vm.clearSession() } === suspended) return suspended
				}
				val message = AskZiaQueryChatEntry((captured as ChatPrompt).text)
				label = 2
				if (call { vm.emitItem(message) } === suspended) return suspended
				return Unit
			}
			25 -> {
				val source = arg as WidgetSource
				val state = label
				var viewResponse: Any? = null
				var dataResponse: Any? = null
				var isViewResponse = false
				if (state == 0) {
					result.getOrThrow()
					val widget = source as TitledChartItemPlaceholder
					// Saved reports are fetched as a view by their saved id, and unsaved ones as
					// data for the widget's query. Label 1 is the view fetch and label 2 is the
					// data fetch.
					val isSaved = (widget.detailState.value as ChatState).hasSavedReport
					val vm = captured as DashboardRepository3
					val viewId = vm.spaceId
					val repository = vm.backendApi
					if (!isSaved) {
						val orgId = vm.accountId
						val boxedViewId: Long? = viewId
						val query = widget.queryText()
						label = 2
						dataResponse = repository.fetchData(orgId, boxedViewId, query, this)
						if (dataResponse === suspended) {
							return suspended
						}
					} else {
						val orgId = vm.accountId
						val boxedViewId: Long? = viewId
						// A saved report without an id ends the block with no request.
						val savedViewId = (widget.detailState.value as ChatState).savedReportId?.toString() ?: return Unit
						label = 1
						viewResponse = repository.fetchView(orgId, boxedViewId, savedViewId, this)
						if (viewResponse === suspended) {
							return suspended
						}
						isViewResponse = true
					}
				} else if (state == 1) {
					viewResponse = result.getOrThrow()
					isViewResponse = true
				} else if (state == 2) {
					dataResponse = result.getOrThrow()
				} else {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				if (isViewResponse) {
					val response = viewResponse as ApiResult
					if (response is ApiSuccess) {
						val data = (response.data as JsonObject)["data"]
						var viewList: JsonElement? = null
						var firstView: JsonElement? = null
						val viewObject: JsonObject?
						if (data != null
							&& data.jsonObject["viewList"].also { viewList = it } != null
							&& viewList!!.jsonArray.getOrNull(0).also { firstView = it } != null
						) {
							viewObject = firstView!!.jsonObject
						} else {
							viewObject = null
						}
						val json = if (viewObject != null) viewObject.toString() else "{}"
						(source as TitledChartItemPlaceholder).reportState.value = ApiSuccess(json)
						return Unit
					}
					(source as TitledChartItemPlaceholder).loadReport(null)
					return Unit
				}
				val response = dataResponse as ApiResult
				if (response is ApiSuccess) {
					(source as TitledChartItemPlaceholder).loadReport(response.data as JsonElement)
				} else {
					(source as TitledChartItemPlaceholder).loadReport(null)
				}
				return Unit
			}
			26 -> {
				val event = arg as FolderEvent
				val vm = captured as FolderViewModel
				val state = label
				if (state == 0) {
					result.getOrThrow()
					// ClearSearch empties the search text, then reloads (label 1). Reload,
					// LoadMore, Refresh and SaveWidget delegate to the view model with labels 2 to
					// 5.
					if (event == ClearSearch) {
						label = 1
						val screen = vm.screenState
						do {
							val current = screen.value
							val old = current as FolderScreenState
						} while (!screen.compareAndSet(
								current,
								FolderScreenState.copyOf(
									old, null, null, SearchState.copyOf(old.search, null, null, null, "", null, null, 2035), 3
								)
							))
						if (call { vm.reload() } !== suspended) {
							return Unit
						}
					} else {
						// SearchInFolder only records the folder id and query in the search state;
						// it does not reload.
						if (event is SearchInFolder) {
							val folderId = event.folderId
							val query = event.query
							val screen = vm.screenState
							do {
								val current = screen.value
								val old = current as FolderScreenState
								val search = old.search
								val boxedFolderId: Long? = folderId
							} while (!screen.compareAndSet(
									current,
									FolderScreenState.copyOf(
										old, null, null, SearchState.copyOf(search, null, null, boxedFolderId, query, null, null, 1011), 3
									)
								))
							return Unit
						}
						if (event == Reload) {
							label = 2
							if (call { vm.reload() } !== suspended) {
								return Unit
							}
						} else if (event == LoadMore) {
							label = 3
							if (call { vm.loadMore() } !== suspended) {
								return Unit
							}
						} else {
							if (event is FilterTextChanged) {
								val text = event.text
								val screen = vm.screenState
								do {
									val current = screen.value
									val old = current as FolderScreenState
									val filter = old.filter
								} while (!screen.compareAndSet(
										current,
										FolderScreenState.copyOf(
											old, FilterState.copyOf(filter, false, false, text, null, null, null, null, 59), null, null, 6
										)
									))
								// The filter text is stored in the screen state before applyFilter
								// runs.
								vm.applyFilter()
								return Unit
							}
							if (event is ToggleExpanded) {
								val nodeId = event.nodeId
								val expanded = vm.expandedIds
								val nodes = vm.nodes.value as List<*>
								val expandedSet = expanded.value as Set<*>
								val ids = (expandedSet as Iterable<Any?>).toMutableSet()
								// Collapsing removes the node and every descendant found through
								// groupByParent. For example, with {1, 2, 5} expanded, where 2 is
								// a child of 1 and 5 a child of 2, toggling 1 leaves {}.
								if (ids.contains(nodeId)) {
									// Collapsing a node also collapses everything below it
									ids.remove(nodeId)
									val children = ZDBookmarkTreeHelper.groupByParent(nodes)
									val descendants = LinkedHashSet<Any?>()
									ZDBookmarkTreeHelper.collectDescendants(children, descendants, nodeId)
									val iterator = descendants.iterator()
									while (iterator.hasNext()) {
										ids.remove((iterator.next() as Number).toLong())
									}
								} else {
									// A node is expanded only if some node names it as parent, so
									// toggling a leaf leaves the set unchanged.
									val iterable = nodes as Iterable<*>
									if (iterable !is Collection<*> || !iterable.isEmpty()) {
										for (item in iterable) {
											val parentId = (item as FolderMeta).parentFolderId
											if (parentId == null || parentId != nodeId) {
												continue
											}
											ids.add(nodeId)
											break
										}
									}
								}
								// The new expanded set is published before the filter state is
								// rewritten and applyFilter runs.
								expanded.value = ids as Set<Long>
								val screen = vm.screenState
								do {
									val current = screen.value
									val old = current as FolderScreenState
								} while (!screen.compareAndSet(
										current,
										FolderScreenState.copyOf(
											old, FilterState.copyOf(old.filter, false, false, null, null, null, null, null, 63), null, null, 6
										)
									))
								vm.applyFilter()
								return Unit
							}
							if (event is SelectNode) {
								val nodeId = event.nodeId
								val nodes = vm.nodes.value as List<*> as Iterable<*>
								// An id that matches no node is ignored; the filter and screen
								// state are left unchanged.
								if (nodes is Collection<*> && nodes.isEmpty()) {
									return Unit
								}
								val iterator = nodes.iterator()
								do {
									if (!iterator.hasNext()) {
										return Unit
									}
								} while ((iterator.next() as FolderMeta).id != nodeId)
								val screen = vm.screenState
								do {
									val current = screen.value
									val old = current as FolderScreenState
								} while (!screen.compareAndSet(
										current,
										FolderScreenState.copyOf(
											old, FilterState.copyOf(old.filter, false, false, null, null, null, nodeId, null, 31), null, null, 6
										)
									))
								vm.applyFilter()
								return Unit
							}
							if (event == Refresh) {
								label = 4
								if (call { FolderViewModel.refresh(vm, true) } !== suspended) {
									return Unit
								}
							} else {
								if (event !is SaveWidget) {
									Throwers.noWhenBranch()
									return null
								}
								val target = event.target
								val widget = event.widget
								val replace = event.replace
								label = 5
								if (call { FolderViewModel.saveWidget(vm, target, widget, replace) } !== suspended) {
									return Unit
								}
							}
						}
					}
					return suspended
				}
				// Labels 1 to 5 are the suspending folder calls. On resume only their failure
				// matters.
				if (state == 1 || state == 2 || state == 3 || state == 4 || state == 5) {
					result.getOrThrow()
					return Unit
				}
				Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			27 -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					val events = (arg as ScrollEventBus).events as MutableSharedFlow<Any?>
					// Emits a ScrollEvent carrying the captured Long?, which may be null, into the
					// bus's shared flow.
					val scrollEvent = ScrollEvent(captured as Long?)
					label = 1
					if (call { events.emit(scrollEvent) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
			28 -> {
				val form = arg as FormViewModel
				val lock = form.submitLock as Mutex
				val state = label
				val loading = ApiLoading
				if (state == 0) {
					result.getOrThrow()
					// If another submission holds the lock, this one returns at once, so only one
					// submission runs at a time.
					if (!lock.tryLock()) {
						return Unit
					}
				} else if (state != 1) {
					Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				try {
					val response: Any?
					if (state == 1) {
						response = result.getOrThrow()
					} else {
						val formState = form.formState as MutableStateFlow<Any?>
						do {
							val current = formState.value
							// The form is set to the loading state before submit is invoked.
							val updated = FormState.copyOf(current as FormState, null, false, loading, null, false, 55)
						} while (!formState.compareAndSet(current, updated))
						val submit = captured as Function1<Any?, Any?>
						label = 1
						response = submit.invoke(this)
						if (response === suspended) {
							return suspended
						}
					}
					val apiResult = response as ApiResult
					// A failure is shown through showError. Success or the loading value needs
					// nothing more, and any other result throws NoWhenBranchMatchedException.
					if (apiResult is ApiFailure) {
						FormViewModel.showError(form, apiResult.error)
					} else if (apiResult !is ApiSuccess && apiResult != loading) {
						throw NoWhenBranchMatchedException()
					}
				} catch (e: Throwable) {
					// The lock is released whether submit succeeds or throws, so later submissions
					// are not blocked.
					lock.unlock(null)
					throw e
				}
				lock.unlock(null)
				return Unit
			}
			else -> {
				val state = label
				if (state != 0) {
					if (state == 1) {
						result.getOrThrow()
					} else {
						Throwers.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					result.getOrThrow()
					// arg is the home repository; its fifth field holds its event flow.
					val emitter = (arg as ThemeTintFirebaseHelper).fifth as MutableSharedFlow<Any?>
					// Emits the captured event unchanged; label 1 waits while the shared flow
					// suspends the emitter.
					val uiEvent = captured
					label = 1
					if (call { emitter.emit(uiEvent) } === suspended) {
						return suspended
					}
				}
				return Unit
			}
		}
	}
}
